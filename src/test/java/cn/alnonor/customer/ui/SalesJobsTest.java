package cn.alnonor.customer.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.alnonor.customer.R;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.ui.fragment.HomeSalesFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 销售管理 tab, sales orders, a new order, its detail and deleting it (J30-J35). */
public class SalesJobsTest extends SalesTestBase {

    private SalesListActivity orders(Long customerId) {
        return start(SalesListActivity.class, new Intent(app, SalesListActivity.class).putExtra("customerId", customerId));
    }

    @Test
    public void salesTabSumsEachCustomersOrders() {
        signIn();
        long wang = customer("王五");
        long cup = product("茶杯", 12.5);
        sale(wang, cup, 2, 12.5);
        sale(wang, cup, 1, 12.5);

        HomeActivity home = start(HomeActivity.class, new Intent(app, HomeActivity.class));
        ((ViewGroup) home.findViewById(R.id.tab_bottom)).getChildAt(2).performClick();
        View tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            tab = f instanceof HomeSalesFragment ? f.getView() : tab;
        }
        View sales = tab;
        waitFor(() -> text(sales, R.id.tv_title).equals("销售管理(1)"));
        assertEquals(List.of("王五"), names(sales));
        assertEquals("总金额：37.5元", text(row(sales, 1), R.id.tv_totalPrice));

        row(sales, 1).performClick();
        assertEquals(wang, startNext(SalesListActivity.class).getIntent().getLongExtra("customerId", 0));
        sales.findViewById(R.id.btn_new).performClick();
        startNext(SalesEditActivity.class);
    }

    @Test
    public void ordersListedAllAndPerCustomer() {
        signIn();
        long wang = customer("王五");
        long zhao = customer("赵六");
        long cup = product("茶杯", 12.5);
        sale(wang, cup, 1, 12.5);
        sale(zhao, cup, 2, 12.5);

        SalesListActivity all = orders(null);
        View v = decor(all);
        waitFor(() -> all.tv_title.getText().toString().equals("销售管理(2)"));
        assertEquals(List.of("赵六", "王五"), names(v));
        assertEquals("总数量：2", text(row(v, 1), R.id.tv_totalNum));
        assertEquals("总金额：25.0元", text(row(v, 1), R.id.tv_totalPrice));
        ((EditText) v.findViewById(R.id.edt_keyWord)).setText("王");
        v.findViewById(R.id.iv_search).performClick();
        waitFor(() -> all.tv_title.getText().toString().equals("销售管理(1)"));
        assertEquals(List.of("王五"), names(v));

        SalesListActivity one = orders(zhao);
        View o = decor(one);
        assertEquals(View.GONE, o.findViewById(R.id.llyt_search).getVisibility());
        waitFor(() -> names(o).equals(List.of("赵六")));
        one.btn_new.performClick();
        startNext(SalesEditActivity.class);
    }

    @Test
    public void newOrderWithPickedCustomerProductsAndQuantity() {
        signIn();
        customer("王五");
        product("茶杯", 12.5);
        product("茶壶", 30);
        SalesEditActivity edit = start(SalesEditActivity.class, new Intent(app, SalesEditActivity.class));
        View e = decor(edit);

        e.findViewById(R.id.tv_customerName).performClick();
        CustomerSelListActivity customers = startNext(CustomerSelListActivity.class);
        waitFor(() -> names(decor(customers)).size() == 1);
        row(decor(customers), 1).performClick();
        shadowOf(edit).receiveResult(customers.getIntent(), shadowOf(customers).getResultCode(), shadowOf(customers).getResultIntent());
        assertEquals("王五", text(e, R.id.tv_customerName));

        e.findViewById(R.id.llyt_selProduct).performClick();
        ProductSelListActivity picker = startNext(ProductSelListActivity.class);
        awaitRequests();
        row(decor(picker), 1).findViewById(R.id.iv_sel).performClick();
        row(decor(picker), 2).findViewById(R.id.iv_sel).performClick();
        picker.btn_new.performClick();
        shadowOf(edit).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(List.of("商品名称：茶壶", "商品名称：茶杯"), names(e));

        row(e, 1).performClick();
        Dialog quantity = ShadowDialog.getLatestDialog();
        quantity.findViewById(R.id.iv_plus).performClick();
        quantity.findViewById(R.id.iv_plus).performClick();
        quantity.findViewById(R.id.tv_sure).performClick();
        assertEquals("数量：3", text(row(e, 1), R.id.tv_num));
        assertEquals("总数量：4", text(e, R.id.tv_totalNum));
        assertEquals("总金额：67.5元", text(e, R.id.tv_totalPrice));

        edit.btn_new.performClick();
        waitFor(edit::isFinishing);
        assertEquals("保存成功", toast());
        JsonObject order = records(UrlConstant.SALES_GET_SALES_PAGE_LIST).get(0).getAsJsonObject();
        assertEquals("王五", order.get("customerName").getAsString());
        assertEquals(4, order.get("totalNum").getAsInt());
        assertEquals(67.5, order.get("totalPrice").getAsDouble(), 0);
        assertEquals(2, order.getAsJsonArray("salesDetailList").size());
    }

    @Test
    public void newOrderNeedsProductsAndCustomer() {
        SalesEditActivity edit = start(SalesEditActivity.class, new Intent(app, SalesEditActivity.class));
        edit.btn_new.performClick();
        assertEquals("请添加商品", toast());
        edit.findViewById(R.id.llyt_selProduct).performClick();
        shadowOf(edit).receiveResult(shadowOf(app).getNextStartedActivity(), 2, new Intent()
                .putExtra("productJson", "[{\"id\":1,\"productName\":\"茶杯\",\"sellPrice\":12.5,\"productNum\":1}]"));
        edit.btn_new.performClick();
        assertEquals("请选择客户", toast());
    }

    @Test
    public void orderDetailShowsItsLinesAtUnitPrice() {
        signIn();
        sale(customer("王五"), product("茶杯", 12.5), 3, 12.5);
        View v = decor(orders(null));
        waitFor(() -> names(v).size() == 1);
        row(v, 1).performClick();
        choose("详情");
        View d = decor(startNext(SalesDetailActivity.class));
        waitFor(() -> text(d, R.id.tv_customerName).equals("王五"));
        assertTrue(text(d, R.id.tv_orderNo).startsWith("XS"));
        assertEquals("37.5/37.5", text(d, R.id.tv_receivable));
        View totals = (View) d.findViewById(R.id.tv_totalNum).getParent();
        assertEquals("总数量：3", text(totals, R.id.tv_totalNum));
        assertEquals("总价格：37.5", text(totals, R.id.tv_totalPrice));
        View line = row(d, 0);
        assertEquals("商品名称：茶杯", text(line, R.id.tv_name));
        assertEquals("商品规格：S-茶杯", text(line, R.id.tv_productSpec));
        assertEquals("单价：12.5元", text(line, R.id.tv_price));
        assertEquals("数量：3", text(line, R.id.tv_num));
        assertEquals("总金额：37.5元", text(line, R.id.tv_totalPrice));
    }

    @Test
    public void deletingAnOrderRemovesItsRow() {
        signIn();
        long wang = customer("王五");
        long cup = product("茶杯", 12.5);
        sale(wang, cup, 1, 12.5);
        sale(wang, cup, 2, 12.5);
        View v = decor(orders(null));
        waitFor(() -> names(v).size() == 2);
        String kept = text(row(v, 2), R.id.tv_orderNo);
        row(v, 1).performClick();
        choose("删除");
        confirm();
        waitFor(() -> names(v).size() == 1);
        assertEquals(kept, text(row(v, 1), R.id.tv_orderNo));
        JsonArray left = records(UrlConstant.SALES_GET_SALES_PAGE_LIST);
        assertEquals(1, left.size());
        assertEquals(kept, left.get(0).getAsJsonObject().get("orderNo").getAsString());
    }

    @Test
    public void orderGoneFromServerToastsItsMessage() {
        signIn();
        sale(customer("王五"), product("茶杯", 12.5), 1, 12.5);
        View v = decor(orders(null));
        waitFor(() -> names(v).size() == 1);
        long id = records(UrlConstant.SALES_GET_SALES_PAGE_LIST).get(0).getAsJsonObject().get("id").getAsLong();
        api(UrlConstant.SALES_DELETE_SALES, "{\"id\":" + id + "}");

        row(v, 1).performClick();
        choose("详情");
        startNext(SalesDetailActivity.class);
        waitFor(() -> "数据不存在".equals(toast()));
        ShadowToast.reset();
        row(v, 1).performClick();
        choose("删除");
        confirm();
        waitFor(() -> "数据不存在".equals(toast()));
        assertEquals(List.of("王五"), names(v));
    }
}
