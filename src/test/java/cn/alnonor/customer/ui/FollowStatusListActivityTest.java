/*
 * Exercises the follow-status list and edit screens. Statuses are seeded with status(), the list
 * is opened for managing, and add, edit and delete go through the row menu and the edit screen's
 * save button. page() reads the server's first page, so each change is confirmed where it was
 * stored as well as on screen. The last test covers the blank-name check and what the edit screen
 * does when its status was deleted meanwhile.
 */
package cn.alnonor.customer.ui;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.alnonor.customer.R;
import cn.alnonor.customer.enums.YesOrNoEnum;
import cn.alnonor.customer.okhttp.UrlConstant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J26-J28 follow statuses: browse, add/edit, delete (picking one, J29, runs in FollowEditActivityTest). */
public class FollowStatusListActivityTest extends FollowTestBase {

    /** The list as the function grid's 跟进状态 opens it. */
    private FollowStatusListActivity manage() {
        // isGetId NO opens the list for managing statuses rather than for returning a picked one.
        return start(FollowStatusListActivity.class,
                new Intent(app, FollowStatusListActivity.class).putExtra("isGetId", YesOrNoEnum.NO.getValue()));
    }

    private JsonObject page() {
        // First 20 statuses straight from the server; no test here saves more than two.
        return api(UrlConstant.FOLLOW_STATUS_GET_FOLLOW_STATUS_PAGE_LIST, "{\"pageIndex\":1,\"pageSize\":20}").getAsJsonObject("data");
    }

    @Test
    public void browseShowsNamesAndTotal() {
        signIn();
        status("电话");
        status("上门");
        FollowStatusListActivity a = manage();
        // 上门 was saved after 电话, so it is the top row.
        waitRows(list(a), "上门", "电话");
        assertEquals("跟进状态(2)", title(a));
    }

    @Test
    public void addThenEditThroughTheList() {
        signIn();
        FollowStatusListActivity a = manage();
        // Waiting for the zero count ensures the first load has finished before the new button is
        // tapped.
        waitFor(() -> title(a).equals("跟进状态(0)"));
        click(a, R.id.btn_new);
        FollowStatusEditActivity add = startNext(FollowStatusEditActivity.class);
        assertEquals("新增跟进状态", title(add));
        type(add, R.id.customer_class_edt_name, "电话");
        click(add, R.id.btn_new);
        waitFor(add::isFinishing);
        assertEquals("保存成功", toast());

        // Resuming the list after the edit screen finished makes it reload, so the new status
        // appears.
        resume(a);
        waitRows(list(a), "电话");
        tapRow(list(a), 0);
        choose("编辑");
        FollowStatusEditActivity edit = startNext(FollowStatusEditActivity.class);
        assertEquals("修改跟进状态", title(edit));
        waitFor(() -> text(edit, R.id.customer_class_edt_name).equals("电话"));
        type(edit, R.id.customer_class_edt_name, "微信");
        click(edit, R.id.btn_new);
        waitFor(edit::isFinishing);
        // The edit overwrote the one status instead of adding a second: the total stays 1 and the
        // name is now 微信.
        assertEquals(1, page().get("total").getAsInt());
        assertEquals("微信", page().getAsJsonArray("records").get(0).getAsJsonObject().get("statusName").getAsString());
    }

    @Test
    public void deleteAfterConfirm() {
        signIn();
        status("电话");
        status("上门");
        FollowStatusListActivity a = manage();
        waitRows(list(a), "上门", "电话");
        // Row 1 is the older 电话, so 上门 is left.
        tapRow(list(a), 1);
        choose("删除");
        confirm();
        waitRows(list(a), "上门");
        assertEquals(1, page().get("total").getAsInt());
    }

    @Test
    public void deleteOfAStatusGoneMeanwhileShowsTheServersMessage() {
        signIn();
        long id = status("电话");
        FollowStatusListActivity a = manage();
        waitRows(list(a), "电话");
        api(UrlConstant.FOLLOW_STATUS_DELETE_FOLLOW_STATUS, "{\"id\":" + id + "}");
        tapRow(list(a), 0);
        choose("删除");
        confirm();
        waitForToast("数据不存在");
        assertEquals(1, rows(list(a)).size());
    }

    @Test
    public void editChecksAndServerErrors() {
        signIn();
        long id = status("电话");
        FollowStatusEditActivity add = start(FollowStatusEditActivity.class);
        // A lone space counts as empty, so the name is trimmed before the check.
        type(add, R.id.customer_class_edt_name, " ");
        click(add, R.id.btn_new);
        assertEquals("跟进状态名称不能为空", toast());

        FollowStatusEditActivity edit = start(FollowStatusEditActivity.class,
                new Intent(app, FollowStatusEditActivity.class).putExtra("followStatusId", id));
        waitFor(() -> text(edit, R.id.customer_class_edt_name).equals("电话"));
        // The status is deleted while its edit screen is open, so saving gets the server's message
        // and the screen does not finish.
        api(UrlConstant.FOLLOW_STATUS_DELETE_FOLLOW_STATUS, "{\"id\":" + id + "}");
        click(edit, R.id.btn_new);
        waitForToast("数据不存在");
        assertFalse(edit.isFinishing());

        // The reset ensures the wait below can only match a toast from the newly opened screen,
        // whose load of the deleted id fails.
        ShadowToast.reset();
        start(FollowStatusEditActivity.class, new Intent(app, FollowStatusEditActivity.class).putExtra("followStatusId", id));
        waitForToast("数据不存在");
    }
}
