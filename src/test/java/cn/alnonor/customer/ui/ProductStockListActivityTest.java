/*
 * Tests the stock record list and the stock in/out form. stock() writes records straight through
 * the save endpoint, and stockOf() reads a product's stock back from its detail. The list is
 * opened through UIHelper with 0 for all products or a product id for one, and the form is reached
 * from the list's new button. The form's product is chosen through the product list, and the last
 * test walks the form's checks and an expired session.
 */
package cn.alnonor.customer.ui;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;

import java.util.List;

import cn.alnonor.customer.R;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.util.UIHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J44 stock records (all and per product) and J45 recording stock in/out with the product picker. */
public class ProductStockListActivityTest extends FollowTestBase {

    /**
     * A negative num records stock going out; the remark is always sent empty.
     */
    private void stock(long productId, int num) {
        api(UrlConstant.PRODUCT_STOCK_SAVE_PRODUCT_STOCK, "{\"productId\":" + productId + ",\"stockNum\":" + num + ",\"remark\":\"\"}");
    }

    private long stockOf(long productId) {
        return api(UrlConstant.PRODUCT_GET_PRODUCT_DETAIL, "{\"id\":" + productId + "}").getAsJsonObject("data").get("stock").getAsLong();
    }

    @Test
    public void browseAllAndOneProduct() {
        signIn();
        long category = category("饮料", "");
        long cola = product("可乐", category);
        stock(cola, 5);
        stock(product("雪碧", category), -2);
        // Id 0 lists every product's records; a product id limits the list to that product.
        UIHelper.showProductStockListActivity(app, 0L);
        ProductStockListActivity all = startNext(ProductStockListActivity.class);
        XRecyclerView rv = list(all);
        waitFor(() -> rows(rv).size() == 2);
        List<String> rows = rows(rv);
        // A row starts with the product, then 出库 or 入库 by the sign of the amount, then the amount
        // and the year; the rest of the time is not compared. The message argument prints the
        // whole row on failure.
        assertTrue(rows.get(0), rows.get(0).startsWith("商品名称：雪碧 出库 -2 20"));
        assertTrue(rows.get(1), rows.get(1).startsWith("商品名称：可乐 入库 5 20"));
        assertEquals("库存管理(2)", title(all));

        UIHelper.showProductStockListActivity(app, cola);
        ProductStockListActivity one = startNext(ProductStockListActivity.class);
        waitFor(() -> title(one).equals("库存管理(1)"));
        assertTrue(rows(list(one)).get(0).startsWith("商品名称：可乐 入库 5"));
    }

    @Test
    public void pagedRecordsComeBackOnTheFirstPageAndSkipNoPageAfterFailures() {
        signIn();
        long cola = product("可乐", category("饮料", ""));
        // 21 records of one product overflow the 20-row page by one.
        for (int i = 1; i <= 21; i++) {
            stock(cola, i);
        }
        UIHelper.showProductStockListActivity(app, 0L);
        ProductStockListActivity all = startNext(ProductStockListActivity.class);
        pageThroughAndComeBack(all, list(all));
    }

    @Test
    public void recordStockInPickingTheProduct() {
        signIn();
        long cola = product("可乐", category("饮料", ""));
        UIHelper.showProductStockListActivity(app, 0L);
        ProductStockListActivity stocks = startNext(ProductStockListActivity.class);
        waitFor(() -> title(stocks).equals("库存管理(0)"));
        click(stocks, R.id.btn_new);
        ProductStockEditActivity edit = startNext(ProductStockEditActivity.class);
        assertEquals("商品入库/出库", title(edit));
        pick(edit, R.id.tv_productName, ProductListActivity.class, "可乐");
        assertEquals("可乐", text(edit, R.id.tv_productName));
        type(edit, R.id.edt_num, "5");
        type(edit, R.id.edt_remark, "进货");
        click(edit, R.id.btn_new);
        waitFor(edit::isFinishing);
        assertEquals("保存成功", toast());
        // The saved 5 raised the product's stock from 0 to 5.
        assertEquals(5, stockOf(cola));

        resume(stocks);
        waitFor(() -> rows(list(stocks)).size() == 1);
        assertTrue(rows(list(stocks)).get(0).startsWith("商品名称：可乐 入库 5"));
    }

    @Test
    public void editChecksAndServerError() {
        signIn();
        long cola = product("可乐", category("饮料", ""));
        ProductStockEditActivity edit = start(ProductStockEditActivity.class);
        // The checks come in order: the product first, then an empty amount, zero, and an amount
        // that does not parse. A lone minus passes the empty check but fails parsing.
        type(edit, R.id.edt_num, "5");
        click(edit, R.id.btn_new);
        assertEquals("请选择商品", toast());
        pick(edit, R.id.tv_productName, ProductListActivity.class, "可乐");
        type(edit, R.id.edt_num, "");
        click(edit, R.id.btn_new);
        assertEquals("数量不能为空", toast());
        type(edit, R.id.edt_num, "0");
        click(edit, R.id.btn_new);
        waitForToast("数量不能为0");
        type(edit, R.id.edt_num, "-");
        click(edit, R.id.btn_new);
        assertEquals("数量格式不正确", toast());
        // None of the rejected saves changed the stock.
        assertEquals(0, stockOf(cola));

        // With the session expired, a valid save must lead to the login page without an error
        // dialog.
        expireSession();
        type(edit, R.id.edt_num, "5");
        click(edit, R.id.btn_new);
        assertLoginWithoutDialog();
    }
}
