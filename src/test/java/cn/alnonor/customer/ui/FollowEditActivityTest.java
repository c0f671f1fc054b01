/*
 * Checks the follow-up form: adding one through the customer and status pickers and the time
 * picker, reading the stored row back, then editing it from the follow list's row menu; and the
 * form's checks and its errors when the row vanishes. onlyFollow reads the server's follow list
 * and asserts exactly one row, so each read also proves an edit updated the row instead of adding
 * another.
 */
package cn.alnonor.customer.ui;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.alnonor.customer.R;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.util.UIHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J24 adding and editing a follow-up (customer and status pickers, J29, and the time picker). */
public class FollowEditActivityTest extends FollowTestBase {

    /**
     * Asks for up to 20 rows but asserts the total is 1 before returning the first.
     */
    private JsonObject onlyFollow() {
        JsonObject data = api(UrlConstant.FOLLOW_GET_FOLLOW_PAGE_LIST, "{\"pageIndex\":1,\"pageSize\":20}").getAsJsonObject("data");
        assertEquals(1, data.get("total").getAsInt());
        return data.getAsJsonArray("records").get(0).getAsJsonObject();
    }

    @Test
    public void addWithPickersThenEdit() {
        signIn();
        long zhang = customer("张三");
        long visit = status("上门");
        // A second status means picking 上门 must choose the right row among several.
        status("电话");
        UIHelper.showFollowListActivity(app, null);
        FollowListActivity list = startNext(FollowListActivity.class);
        click(list, R.id.btn_new);
        FollowEditActivity add = startNext(FollowEditActivity.class);
        assertEquals("新增跟进", title(add));
        pick(add, R.id.tv_customerName, CustomerSelListActivity.class, "张三");
        pick(add, R.id.tv_followStatus, FollowStatusListActivity.class, "上门");
        assertEquals("张三", text(add, R.id.tv_customerName));
        assertEquals("上门", text(add, R.id.tv_followStatus));

        click(add, R.id.tv_followTime);
        // The six picked parts must show as 2024-05-06 07:08:09, each padded to two digits.
        pickTime(2024, 5, 6, 7, 8, 9);
        assertEquals("2024-05-06 07:08:09", text(add, R.id.tv_followTime));
        type(add, R.id.edt_followContent, "带样品");
        click(add, R.id.btn_new);
        waitFor(add::isFinishing);
        // The save toast is read only once the form has finished.
        assertEquals("保存成功", toast());
        JsonObject saved = onlyFollow();
        assertEquals(zhang, saved.get("customerId").getAsLong());
        assertEquals(visit, saved.get("followStatusId").getAsLong());
        assertEquals("2024-05-06 07:08:09", saved.get("followTime").getAsString());
        assertEquals("带样品", saved.get("content").getAsString());

        resume(list);
        waitFor(() -> rows(list(list)).size() == 1);
        tapRow(list(list), 0);
        choose("编辑");
        FollowEditActivity edit = startNext(FollowEditActivity.class);
        assertEquals("编辑跟进", title(edit));
        waitFor(() -> text(edit, R.id.edt_followContent).equals("带样品"));
        assertEquals("张三", text(edit, R.id.tv_customerName));
        assertEquals("上门", text(edit, R.id.tv_followStatus));
        type(edit, R.id.edt_followContent, "已下单");
        click(edit, R.id.btn_new);
        waitFor(edit::isFinishing);
        assertEquals("已下单", onlyFollow().get("content").getAsString());
        // The status was not touched, so the edit must keep it.
        assertEquals(visit, onlyFollow().get("followStatusId").getAsLong());
    }

    @Test
    public void checksAndServerErrors() {
        signIn();
        long zhang = customer("张三");
        // A follow-up with status 电话 and content 初次 is seeded for the edit cases below.
        long id = follow(zhang, status("电话"), "2024-05-01 09:00:00", "初次");
        FollowEditActivity add = start(FollowEditActivity.class);
        // Checks run in order: customer first, then the follow status once a customer is picked.
        click(add, R.id.btn_new);
        assertEquals("客户不能为空", toast());
        pick(add, R.id.tv_customerName, CustomerSelListActivity.class, "张三");
        click(add, R.id.btn_new);
        assertEquals("跟进状态不能为空", toast());

        FollowEditActivity edit = start(FollowEditActivity.class, new Intent(app, FollowEditActivity.class).putExtra("id", id));
        waitFor(() -> text(edit, R.id.edt_followContent).equals("初次"));
        // Deleted after the form has loaded, so the save hits a missing row.
        api(UrlConstant.FOLLOW_DELETE_FOLLOW, "{\"id\":" + id + "}");
        click(edit, R.id.btn_new);
        waitForToast("数据不存在");
        assertFalse(edit.isFinishing());

        // Clearing recorded toasts makes the next wait match only the reopened form's message.
        ShadowToast.reset();
        start(FollowEditActivity.class, new Intent(app, FollowEditActivity.class).putExtra("id", id));
        waitForToast("数据不存在");
    }
}
