/*
 * Robolectric tests for the sales screens: the home sales tab, the order list for everyone or for
 * one customer, the new-order editor, order detail and delete. Each test seeds customers, products
 * and orders through the API with the base-class helpers, then starts an activity. It waits for
 * the asynchronous list loads, then checks the rendered text, the screen the app moved to, and the
 * rows the server holds afterwards. Tests that only exercise local checks in the editor skip
 * signing in. They feed picker results straight into the activity instead.
 */
package cn.alnonor.customer.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.alnonor.customer.R;
import cn.alnonor.customer.okhttp.UrlConstant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 销售管理 tab, sales orders, a new order, its detail and deleting it (J30-J35). */
public class SalesJobsTest extends SalesTestBase {

    /**
     * The Long is passed as a Serializable extra, not unboxed to long, so null works. The test
     * that lists all orders passes null, and the one-customer test passes that customer's id.
     */
    private SalesListActivity orders(Long customerId) {
        return start(SalesListActivity.class, new Intent(app, SalesListActivity.class).putExtra("customerId", customerId));
    }

    @Test
    public void salesTabSumsEachCustomersOrders() {
        signIn();
        long wang = customer("王五");
        long cup = product("茶杯", 12.5);
        // Two orders for the same customer: 2 × 12.5 = 25 and 1 × 12.5 = 12.5. The tab row should
        // sum them to 37.5.
        sale(wang, cup, 2, 12.5);
        sale(wang, cup, 1, 12.5);

        // Tab index 2 is the sales tab.
        View sales = homeTab(start(HomeActivity.class), 2);
        XRecyclerView rv = list(sales);
        // The title counts customers, not orders: two orders from one customer give (1).
        waitFor(() -> text(sales, R.id.tv_title).equals("销售管理(1)"));
        assertEquals(List.of("王五"), names(rv));
        assertEquals("总金额：37.5元", text(row(rv, 0), R.id.tv_totalPrice));

        // Tapping a customer's row opens that customer's order list, with the customer id as the
        // extra.
        tapRow(rv, 0);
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

        // Passing null lists orders from every customer.
        SalesListActivity all = orders(null);
        XRecyclerView rv = list(all);
        waitFor(() -> all.tv_title.getText().toString().equals("销售管理(2)"));
        // The order saved later, 赵六's, comes first.
        assertEquals(List.of("赵六", "王五"), names(rv));
        assertEquals("总数量：2", text(row(rv, 0), R.id.tv_totalNum));
        // 赵六's order is 2 × 12.5, which gives 25.0.
        assertEquals("总金额：25.0元", text(row(rv, 0), R.id.tv_totalPrice));
        search(decor(all), "王");
        waitFor(() -> all.tv_title.getText().toString().equals("销售管理(1)"));
        assertEquals(List.of("王五"), names(rv));

        SalesListActivity one = orders(zhao);
        // A list for a single customer hides the search bar.
        assertEquals(View.GONE, one.findViewById(R.id.llyt_search).getVisibility());
        waitFor(() -> names(list(one)).equals(List.of("赵六")));
        one.btn_new.performClick();
        startNext(SalesEditActivity.class);
    }

    @Test
    public void newOrderWithPickedCustomerProductsAndQuantity() {
        signIn();
        customer("王五");
        product("茶杯", 12.5);
        product("茶壶", 30);
        SalesEditActivity edit = start(SalesEditActivity.class);
        View e = decor(edit);

        // Opens the customer picker. handBack then returns the tapped row's result to the editor.
        e.findViewById(R.id.tv_customerName).performClick();
        CustomerSelListActivity customers = startNext(CustomerSelListActivity.class);
        waitFor(() -> names(list(customers)).size() == 1);
        tapRow(list(customers), 0);
        handBack(edit, customers);
        assertEquals("王五", text(e, R.id.tv_customerName));

        e.findViewById(R.id.llyt_selProduct).performClick();
        ProductSelListActivity picker = startNext(ProductSelListActivity.class);
        // Ticks the first two product rows. The picker's button then returns both products.
        row(list(picker), 0).findViewById(R.id.iv_sel).performClick();
        row(list(picker), 1).findViewById(R.id.iv_sel).performClick();
        picker.btn_new.performClick();
        handBack(edit, picker);
        assertEquals(List.of("商品名称：茶壶", "商品名称：茶杯"), names(list(e)));

        // Row 1 is 茶杯 at quantity 1. Two taps on plus make it 3.
        tapRow(list(e), 1);
        Dialog quantity = dialog();
        quantity.findViewById(R.id.iv_plus).performClick();
        quantity.findViewById(R.id.iv_plus).performClick();
        quantity.findViewById(R.id.tv_sure).performClick();
        assertEquals("数量：3", text(row(list(e), 1), R.id.tv_num));
        // The totals are summed over all rows. Quantity: 3 + 1 = 4. Amount: 3 × 12.5 + 1 × 30 =
        // 37.5 + 30 = 67.5.
        assertEquals("总数量：4", text(e, R.id.tv_totalNum));
        assertEquals("总金额：67.5元", text(e, R.id.tv_totalPrice));

        // Saving finishes the editor. The server's newest order must then carry the same customer,
        // totals and two detail lines.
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
    public void pagedOrdersAndTabComeBackOnTheirFirstPageAndSkipNoPageAfterFailures() {
        signIn();
        long cup = product("茶杯", 12.5);
        // 21 customers, each with one order, so the list runs past a single page.
        for (int i = 1; i <= 21; i++) {
            sale(customer("客户" + i), cup, 1, 12.5);
        }
        SalesListActivity all = orders(null);
        pageThroughAndComeBack(all, list(all));
        HomeActivity home = start(HomeActivity.class);
        pageThroughAndComeBack(home, list(homeTab(home, 2)));
    }

    @Test
    public void aProductPickedTwiceTakesTheQuantityOnTheTappedRow() {
        // Starts without signing in, because this case never reaches the server.
        SalesEditActivity edit = start(SalesEditActivity.class);
        Intent cup = new Intent().putExtra("productJson", "[{\"id\":1,\"productName\":\"茶杯\",\"sellPrice\":12.5,\"productNum\":1}]");
        for (int i = 0; i < 2; i++) {
            edit.findViewById(R.id.llyt_selProduct).performClick();
            // In Robolectric's receiveResult, the 2 is the result code given to onActivityResult.
            // The request code comes from the intent the click started. The same product JSON goes
            // in twice, giving two rows.
            shadowOf(edit).receiveResult(shadowOf(app).getNextStartedActivity(), 2, cup);
        }
        // Only the tapped row, index 1, goes up to 2. The other row for the same product stays at
        // 1.
        tapRow(list(edit), 1);
        dialog().findViewById(R.id.iv_plus).performClick();
        dialog().findViewById(R.id.tv_sure).performClick();
        assertEquals("数量：1", text(row(list(edit), 0), R.id.tv_num));
        assertEquals("数量：2", text(row(list(edit), 1), R.id.tv_num));
    }

    @Test
    public void newOrderNeedsProductsAndCustomer() {
        SalesEditActivity edit = start(SalesEditActivity.class);
        // The product check comes before the customer check. With nothing added, the product
        // message shows first.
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
        // sale() sets receivable and actual payment both to 3 × 12.5 = 37.5, so the pair reads
        // 37.5/37.5.
        sale(customer("王五"), product("茶杯", 12.5), 3, 12.5);
        XRecyclerView rv = list(orders(null));
        waitFor(() -> names(rv).size() == 1);
        tapRow(rv, 0);
        choose("详情");
        View d = decor(startNext(SalesDetailActivity.class));
        waitFor(() -> text(d, R.id.tv_customerName).equals("王五"));
        // The order number is generated by the server. Only its prefix is checked.
        assertTrue(text(d, R.id.tv_orderNo).startsWith("XS"));
        assertEquals("37.5/37.5", text(d, R.id.tv_receivable));
        // The line rows also have a tv_totalPrice view. Reading within the summary's parent keeps
        // the check on the summary totals.
        View totals = (View) d.findViewById(R.id.tv_totalNum).getParent();
        assertEquals("总数量：3", text(totals, R.id.tv_totalNum));
        assertEquals("总价格：37.5", text(totals, R.id.tv_totalPrice));
        View line = row(list(d), 0);
        assertEquals("商品名称：茶杯", text(line, R.id.tv_name));
        // product() stores the spec as "S-" plus the name.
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
        XRecyclerView rv = list(orders(null));
        waitFor(() -> names(rv).size() == 2);
        // Row 0 is the order deleted below. The order number of row 1 is kept to check that the
        // right one survives.
        String kept = text(row(rv, 1), R.id.tv_orderNo);
        tapRow(rv, 0);
        choose("删除");
        confirm();
        waitFor(() -> names(rv).size() == 1);
        assertEquals(kept, text(row(rv, 0), R.id.tv_orderNo));
        JsonArray left = records(UrlConstant.SALES_GET_SALES_PAGE_LIST);
        // The server must hold exactly the one kept order, not just the screen.
        assertEquals(1, left.size());
        assertEquals(kept, left.get(0).getAsJsonObject().get("orderNo").getAsString());
    }

    @Test
    public void orderGoneFromServerToastsItsMessage() {
        signIn();
        sale(customer("王五"), product("茶杯", 12.5), 1, 12.5);
        XRecyclerView rv = list(orders(null));
        waitFor(() -> names(rv).size() == 1);
        long id = records(UrlConstant.SALES_GET_SALES_PAGE_LIST).get(0).getAsJsonObject().get("id").getAsLong();
        // Deletes the order on the server after the list has loaded, so the screen still shows it.
        api(UrlConstant.SALES_DELETE_SALES, "{\"id\":" + id + "}");

        tapRow(rv, 0);
        choose("详情");
        startNext(SalesDetailActivity.class);
        waitForToast("数据不存在");
        // Clears recorded toasts, so the second wait can only match a toast raised by the delete.
        ShadowToast.reset();
        tapRow(rv, 0);
        choose("删除");
        confirm();
        waitForToast("数据不存在");
        // A failed delete leaves the row in place.
        assertEquals(List.of("王五"), names(rv));
    }

    @Test
    public void anExpiredSessionOpensLoginWithoutTheLoadingDialog() {
        signIn();
        long wang = customer("王五");
        // Both the detail load and the save run on an expired session. Each must go to login with
        // no loading dialog left showing.
        expireSession();
        start(SalesDetailActivity.class, new Intent(app, SalesDetailActivity.class).putExtra("salesId", 1L));
        assertLoginWithoutDialog();

        SalesEditActivity edit = start(SalesEditActivity.class);
        edit.findViewById(R.id.tv_customerName).performClick();
        // Result code 1 carries the picked customer's id and name, the same way the product result
        // uses 2.
        shadowOf(edit).receiveResult(shadowOf(app).getNextStartedActivity(), 1,
                new Intent().putExtra("customerId", wang).putExtra("customerName", "王五"));
        edit.findViewById(R.id.llyt_selProduct).performClick();
        shadowOf(edit).receiveResult(shadowOf(app).getNextStartedActivity(), 2, new Intent()
                .putExtra("productJson", "[{\"id\":1,\"productName\":\"茶杯\",\"sellPrice\":12.5,\"productNum\":1}]"));
        edit.btn_new.performClick();
        assertLoginWithoutDialog();
    }
}
