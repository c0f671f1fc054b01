package cn.alnonor.customer.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
        follow(zhang, phone, "2024-05-01 09:00:00", "");
        follow(zhang, status("上门"), "2024-05-03 10:00:00", "");
        follow(customer("李四"), phone, "2024-05-02 11:00:00", "");
        HomeActivity home = start(HomeActivity.class, new Intent(app, HomeActivity.class));
        ((ViewGroup) home.findViewById(R.id.tab_bottom)).getChildAt(1).performClick();
        View tab = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFollowFragment).findFirst().get().getView();
        XRecyclerView rv = tab.findViewById(R.id.rclv_list);
        waitRows(rv, "张三 上门 2024-05-03 10:00:00 跟进次数：2", "李四 电话 2024-05-02 11:00:00 跟进次数：1");
        assertEquals("跟进情况(2)", ((TextView) tab.findViewById(R.id.tv_title)).getText().toString());

        ((TextView) tab.findViewById(R.id.edt_keyWord)).setText("李");
        tab.findViewById(R.id.iv_search).performClick();
        waitRows(rv, "李四 电话 2024-05-02 11:00:00 跟进次数：1");
        tapRow(rv, 0);
        FollowListActivity records = next(FollowListActivity.class);
        waitRows(list(records), "李四 电话 2024-05-02 11:00:00");

        tab.findViewById(R.id.btn_new).performClick();
        assertEquals("新增跟进", title(next(FollowEditActivity.class)));
    }
}
