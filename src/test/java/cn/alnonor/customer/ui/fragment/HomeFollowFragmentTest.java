/*
 * Robolectric test for the 跟进情况 tab. Follow-ups saved through the API must appear as one row per
 * customer, showing the latest status and time plus a follow-up count. Searching narrows the rows,
 * and a tapped row opens that customer's own follow-up records. The tab's new button opens the
 * follow-up editor.
 */
package cn.alnonor.customer.ui.fragment;

import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;

import cn.alnonor.customer.R;
import cn.alnonor.customer.ui.FollowEditActivity;
import cn.alnonor.customer.ui.FollowListActivity;
import cn.alnonor.customer.ui.FollowTestBase;
import cn.alnonor.customer.ui.HomeActivity;

import static org.junit.Assert.assertEquals;

/** J22 the 跟进情况 tab: one row per customer with the latest follow-up, search, row to that customer's records. */
public class HomeFollowFragmentTest extends FollowTestBase {

    @Test
    public void tabListsCustomersSearchesAndOpensTheirRecords() {
        signIn();
        long phone = status("电话");
        long zhang = customer("张三");
        // 张三 gets two follow-ups; the later one, 上门, is what the tab shows, with a count of 2.
        follow(zhang, phone, "2024-05-01 09:00:00", "");
        follow(zhang, status("上门"), "2024-05-03 10:00:00", "");
        follow(customer("李四"), phone, "2024-05-02 11:00:00", "");
        View tab = homeTab(start(HomeActivity.class), 1);
        XRecyclerView rv = list(tab);
        // Rows come out with the most recent follow-up first, so 张三 is ahead of 李四.
        waitRows(rv, "张三 上门 2024-05-03 10:00:00 跟进次数：2", "李四 电话 2024-05-02 11:00:00 跟进次数：1");
        assertEquals("跟进情况(2)", text(tab, R.id.tv_title));

        search(tab, "李");
        waitRows(rv, "李四 电话 2024-05-02 11:00:00 跟进次数：1");
        tapRow(rv, 0);
        FollowListActivity records = startNext(FollowListActivity.class);
        waitRows(list(records), "李四 电话 2024-05-02 11:00:00");

        tab.findViewById(R.id.btn_new).performClick();
        assertEquals("新增跟进", title(startNext(FollowEditActivity.class)));
    }
}
