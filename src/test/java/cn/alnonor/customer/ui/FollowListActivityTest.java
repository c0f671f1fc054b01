/*
 * Drives the follow-record list screen against the test server. Rows are seeded through the
 * inherited status, customer and follow helpers, the screen is opened through UIHelper, and each
 * test waits for the rendered rows or a toast before checking what the server stored. The tests
 * cover the all-records view with keyword search and the one-customer view. They also cover paging
 * and coming back to the first page, and deletion, both normally and when the record was already
 * removed on the server.
 */
package cn.alnonor.customer.ui;

import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;

import cn.alnonor.customer.R;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.util.UIHelper;

import static org.junit.Assert.assertEquals;

/** J23 follow records (all and per customer) and J25 deleting one. */
public class FollowListActivityTest extends FollowTestBase {
    /**
     * Id of 张三, set by twoCustomersFollowed so a test can later open the list for that one
     * customer; it is unset until that method runs.
     */
    private long zhang;

    /**
     * Seeds two customers with one record each under the same status. 李四's record is a day later,
     * so it is the top row of the list.
     */
    private void twoCustomersFollowed() {
        signIn();
        long phone = status("电话");
        zhang = customer("张三");
        follow(zhang, phone, "2024-05-01 09:00:00", "初次");
        follow(customer("李四"), phone, "2024-05-02 10:00:00", "回访");
    }

    @Test
    public void browseAllSearchAndOneCustomer() {
        twoCustomersFollowed();
        UIHelper.showFollowListActivity(app, null);
        FollowListActivity all = startNext(FollowListActivity.class);
        XRecyclerView rv = list(all);
        waitRows(rv, "李四 电话 2024-05-02 10:00:00", "张三 电话 2024-05-01 09:00:00");
        assertEquals("跟进管理(2)", title(all));
        // Searching 张 filters out 李四's row and leaves only 张三's.
        search(decor(all), "张");
        waitRows(rv, "张三 电话 2024-05-01 09:00:00");

        // A non-null customer id limits the list to that customer, and that view hides the search
        // bar.
        UIHelper.showFollowListActivity(app, zhang);
        FollowListActivity one = startNext(FollowListActivity.class);
        assertEquals(View.GONE, one.findViewById(R.id.llyt_search).getVisibility());
        waitRows(list(one), "张三 电话 2024-05-01 09:00:00");
    }

    @Test
    public void pagedRecordsAndTabComeBackOnTheirFirstPageAndSkipNoPageAfterFailures() {
        signIn();
        long phone = status("电话");
        // 21 records is one more than a 20-row page, so the last one only arrives through load
        // more.
        for (int i = 1; i <= 21; i++) {
            follow(customer("客户" + i), phone, String.format("2024-05-%02d 09:00:00", i), "");
        }
        UIHelper.showFollowListActivity(app, null);
        FollowListActivity all = startNext(FollowListActivity.class);
        pageThroughAndComeBack(all, list(all));
        HomeActivity home = start(HomeActivity.class);
        // The home screen's tab at index 1 shows the same records and must page the same way.
        pageThroughAndComeBack(home, list(homeTab(home, 1)));
    }

    @Test
    public void deleteAfterConfirm() {
        twoCustomersFollowed();
        UIHelper.showFollowListActivity(app, null);
        FollowListActivity a = startNext(FollowListActivity.class);
        // Row 0 is 李四's newer record, so deleting it leaves 张三's.
        waitFor(() -> rows(list(a)).size() == 2);
        tapRow(list(a), 0);
        choose("删除");
        confirm();
        waitRows(list(a), "张三 电话 2024-05-01 09:00:00");
        // The server's total confirms that the delete reached the server and did not just change
        // the list.
        assertEquals(1, api(UrlConstant.FOLLOW_GET_FOLLOW_PAGE_LIST, "{\"pageIndex\":1,\"pageSize\":20}")
                .getAsJsonObject("data").get("total").getAsInt());
    }

    @Test
    public void deleteOfARecordGoneMeanwhileShowsTheServersMessage() {
        signIn();
        long id = follow(customer("张三"), status("电话"), "2024-05-01 09:00:00", "");
        UIHelper.showFollowListActivity(app, null);
        FollowListActivity a = startNext(FollowListActivity.class);
        waitFor(() -> rows(list(a)).size() == 1);
        // The record is deleted behind the screen's back, so its row is still shown. The delete
        // then gets the server's message, and the row stays.
        api(UrlConstant.FOLLOW_DELETE_FOLLOW, "{\"id\":" + id + "}");
        tapRow(list(a), 0);
        choose("删除");
        confirm();
        waitForToast("数据不存在");
        assertEquals(1, rows(list(a)).size());
    }
}
