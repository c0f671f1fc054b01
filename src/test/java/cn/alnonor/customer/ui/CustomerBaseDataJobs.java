/*
 * Abstract JUnit base that gives every subclass the same five tests for a base-data screen pair: a
 * paged list screen and its add/edit form. The constructor unpacks position-based arrays into
 * fields, and each test reads them: texts hold the list title, add title, edit title and
 * empty-name toast; urls hold save, list and delete endpoints. Data is seeded and checked through
 * api calls to the test server, while the screens are driven through their views, so each test
 * sees both what is shown and what was stored.
 */
package cn.alnonor.customer.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.alnonor.customer.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The jobs the customer base-data screens share (categories, labels, companies): browse their list, add and edit
 * a row, delete one, and their checks and error paths. Each subclass names its screens, texts and form fields.
 */
public abstract class CustomerBaseDataJobs extends CustomerTestBase {
    private final Class<? extends Activity> listScreen, editScreen;
    private final String idExtra, listTitle, addTitle, editTitle, emptyName, saveUrl, listUrl, deleteUrl;
    /** The form's inputs (the name first) and the fields the server stores them in. */
    private final int[] inputs;
    private final String[] fields;

    /**
     * texts needs at least four entries and urls three, in the order unpacked below. inputs[i] is
     * expected in fields[i], so both arrays must be aligned, with the name first, because
     * addAndEdit builds the expected server row from that pairing.
     */
    protected CustomerBaseDataJobs(Class<? extends Activity> listScreen, Class<? extends Activity> editScreen,
                                   String idExtra, String[] texts, String[] urls, int[] inputs, String... fields) {
        this.listScreen = listScreen;
        this.editScreen = editScreen;
        this.idExtra = idExtra;
        listTitle = texts[0];
        addTitle = texts[1];
        editTitle = texts[2];
        emptyName = texts[3];
        saveUrl = urls[0];
        listUrl = urls[1];
        deleteUrl = urls[2];
        this.inputs = inputs;
        this.fields = fields;
    }

    /** The list in manage mode, as the 功能列表 grid opens it. */
    protected Activity openList() {
        return start(listScreen, new Intent(app, listScreen).putExtra("isGetId", 0));
    }

    @Test
    public void browse() {
        signIn();
        // Twenty-one rows make a full first page of 20 plus one row on the next page for browse to
        // check.
        saveRows(saveUrl, "", fields[0], "名", 21);
        Activity screen = openList();
        browse(screen, decor(screen), listTitle, saveUrl, fields[0], "名");
    }

    @Test
    public void addAndEdit() {
        signIn();
        Activity screen = openList();
        View page = decor(screen);
        XRecyclerView rows = list(page);
        // A fresh list must show a count of 0 and the empty-data text before anything is added.
        waitFor(() -> text(page, R.id.tv_title).equals(listTitle + "(0)") && shown(page, "暂无数据") != null);
        page.findViewById(R.id.btn_new).performClick();
        Activity add = startNext(editScreen);
        View form = decor(add);
        assertEquals(addTitle, text(form, R.id.tv_title));
        for (int i = 0; i < inputs.length; i++) {
            // Input i gets 值i, so fields[i] is expected to hold 值i on the server.
            type(form, inputs[i], "值" + i);
        }
        form.findViewById(R.id.btn_new).performClick();
        waitForToast("保存成功");
        assertTrue(add.isFinishing());
        // Resuming the list reloads it, which is how the new row appears.
        resume(screen);
        waitFor(() -> names(rows).equals(List.of("值0")));

        tapRow(rows, 0);
        choose("编辑");
        Activity edit = startNext(editScreen);
        View editForm = decor(edit);
        waitFor(() -> text(editForm, inputs[0]).equals("值0"));
        assertEquals(editTitle, text(editForm, R.id.tv_title));
        for (int i = 0; i < inputs.length; i++) {
            assertEquals("值" + i, text(editForm, inputs[i]));
        }
        // Only the name changes; the other inputs keep 值i, which the expected row below reflects.
        type(editForm, inputs[0], "新值");
        editForm.findViewById(R.id.btn_new).performClick();
        waitFor(edit::isFinishing);
        resume(screen);
        waitFor(() -> names(rows).equals(List.of("新值")));
        // Builds name/value pairs for assertFields: with fields typeName and remark, stored
        // becomes typeName, 新值, remark, 值1.
        Object[] stored = new Object[fields.length * 2];
        for (int i = 0; i < fields.length; i++) {
            stored[2 * i] = fields[i];
            stored[2 * i + 1] = i == 0 ? "新值" : "值" + i;
        }
        // A page size of 1 reads the only row, the one just edited.
        assertFields(api(listUrl, "{\"pageIndex\":1,\"pageSize\":1}").getAsJsonObject("data")
                .getAsJsonArray("records").get(0).getAsJsonObject(), stored);
    }

    @Test
    public void delete() {
        signIn();
        api(saveUrl, "{\"" + fields[0] + "\":\"VIP\"}");
        Activity screen = openList();
        waitFor(() -> text(screen, R.id.tv_title).equals(listTitle + "(1)"));
        tapRow(list(screen), 0);
        choose("删除");
        confirm();
        waitFor(() -> shown(decor(screen), "暂无数据") != null);
        // A server total of 0 shows the delete reached the server and not only the list.
        assertEquals(0, api(listUrl, "{\"pageIndex\":1,\"pageSize\":20}").getAsJsonObject("data").get("total").getAsInt());
    }

    @Test
    public void deleteOfARowGoneMeanwhileShowsTheServersMessage() {
        signIn();
        // create returns the new row's id, used to delete the row behind the screen's back.
        long id = create(saveUrl, "{\"" + fields[0] + "\":\"VIP\"}", listUrl);
        XRecyclerView rows = list(openList());
        waitFor(() -> names(rows).equals(List.of("VIP")));
        // The row is gone on the server while the list still shows it.
        api(deleteUrl, "{\"id\":" + id + "}");
        tapRow(rows, 0);
        choose("删除");
        confirm();
        waitForToast("数据不存在");
        // The failed delete must leave the shown rows unchanged.
        assertEquals(List.of("VIP"), names(rows));
    }

    @Test
    public void formChecksAndServerErrors() {
        signIn();
        Activity add = start(editScreen);
        add.findViewById(R.id.btn_new).performClick();
        // An empty form shows the subclass's empty-name toast and stays open.
        assertEquals(emptyName, toast());
        assertFalse(add.isFinishing());

        long id = create(saveUrl, "{\"" + fields[0] + "\":\"VIP\"}", listUrl);
        // The extra named by the subclass makes the edit screen load this row.
        Intent intent = new Intent(app, editScreen).putExtra(idExtra, id);
        Activity edit = start(editScreen, intent);
        waitFor(() -> text(edit, inputs[0]).equals("VIP"));
        // Deleted after the form has loaded, so the save hits a missing row.
        api(deleteUrl, "{\"id\":" + id + "}");
        edit.findViewById(R.id.btn_new).performClick();
        waitForToast("数据不存在");
        assertFalse(edit.isFinishing());
        // Clearing recorded toasts makes the next wait match only a toast from reopening the form,
        // which must report the missing row on load.
        ShadowToast.reset();
        start(editScreen, intent);
        waitForToast("数据不存在");
    }
}
