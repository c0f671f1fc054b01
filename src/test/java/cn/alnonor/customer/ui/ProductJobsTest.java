/*
 * Covers the product screens. ProductListActivity is used for browsing, searching, deleting and
 * picking one product. ProductEditActivity is used for adding and editing, with category picking
 * and field checks. ProductSelListActivity is used for ticking several products. Products are
 * seeded through product(name, price), screens are read through their views and the names() and
 * row() helpers, and stored() confirms results from the server's product list.
 */
package cn.alnonor.customer.ui;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;

import java.util.List;

import cn.alnonor.customer.R;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.vo.ProductVO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Products: browse and search, add and edit, delete, pick one, pick several (J33, J36-J39). */
public class ProductJobsTest extends SalesTestBase {

    /**
     * First record of the server's product list; with one product stored, that is the product
     * under test.
     */
    private JsonObject stored() {
        return records(UrlConstant.PRODUCT_GET_PRODUCT_PAGE_LIST).get(0).getAsJsonObject();
    }

    @Test
    public void productsListedAndSearched() {
        signIn();
        product("茶杯", 12.5);
        product("茶壶", 30);
        ProductListActivity products = start(ProductListActivity.class);
        XRecyclerView rv = list(products);
        waitFor(() -> products.tv_title.getText().toString().equals("商品管理(2)"));
        assertEquals(List.of("商品名称：茶壶", "商品名称：茶杯"), names(rv));
        // 茶壶 was saved last, so it is row 0. Its price of 30 shows as the double 30.0 followed by
        // 元.
        assertEquals("30.0元", text(row(rv, 0), R.id.tv_price));
        assertEquals("商品编码：C-茶壶", text(row(rv, 0), R.id.tv_productCode));
        // No stock record exists yet, so the stock shows 0.
        assertEquals("库存：0", text(row(rv, 0), R.id.tv_stock));

        search(decor(products), "杯");
        waitFor(() -> products.tv_title.getText().toString().equals("商品管理(1)"));
        assertEquals(List.of("商品名称：茶杯"), names(rv));
        // Clearing the search empties the keyword field and brings both products back.
        clearSearch(decor(products));
        waitFor(() -> products.tv_title.getText().toString().equals("商品管理(2)"));
        assertEquals("", text(products, R.id.edt_keyWord));
    }

    @Test
    public void productAddedWithPickedCategoryThenEdited() {
        signIn();
        // One category with no remark, so the category list opened later holds a single row.
        create(UrlConstant.PRODUCT_SAVE_PRODUCT_CATEGORY, "{\"categoryName\":\"茶具\"}", UrlConstant.PRODUCT_GET_PRODUCT_CATEGORY_PAGE_LIST);
        start(ProductListActivity.class).btn_new.performClick();
        ProductEditActivity add = startNext(ProductEditActivity.class);
        View a = decor(add);
        assertEquals("新增商品", add.tv_title.getText().toString());
        type(a, R.id.edt_name, "茶杯");
        type(a, R.id.edt_productCode, "C1");
        type(a, R.id.edt_productModel, "M1");
        type(a, R.id.edt_productSpec, "250ml");
        type(a, R.id.edt_specsDesc, "白瓷");
        type(a, R.id.edt_sellPrice, "12.5");
        a.findViewById(R.id.tv_productCategory).performClick();
        ProductCategoryListActivity categories = startNext(ProductCategoryListActivity.class);
        waitFor(() -> names(list(categories)).size() == 1);
        tapRow(list(categories), 0);
        // The category screen's result goes back to the form, whose category field then reads 茶具.
        handBack(add, categories);
        assertEquals("茶具", text(a, R.id.tv_productCategory));
        add.btn_new.performClick();
        waitFor(add::isFinishing);
        assertEquals("保存成功", toast());
        JsonObject cup = stored();
        assertEquals("茶杯", cup.get("productName").getAsString());
        assertEquals("茶具", cup.get("productCategoryName").getAsString());
        assertEquals("白瓷", cup.get("specsDesc").getAsString());

        XRecyclerView rv = list(start(ProductListActivity.class));
        waitFor(() -> names(rv).size() == 1);
        tapRow(rv, 0);
        choose("编辑");
        ProductEditActivity edit = startNext(ProductEditActivity.class);
        View e = decor(edit);
        assertEquals("修改商品", edit.tv_title.getText().toString());
        waitFor(() -> text(e, R.id.edt_name).equals("茶杯"));
        assertEquals("茶具", text(e, R.id.tv_productCategory));
        assertEquals("12.5", text(e, R.id.edt_sellPrice));
        type(e, R.id.edt_sellPrice, "15");
        edit.btn_new.performClick();
        waitFor(edit::isFinishing);
        // The edit replaced the product rather than adding another: there is still one record, the
        // price is now 15.0 and the category is kept.
        assertEquals(1, records(UrlConstant.PRODUCT_GET_PRODUCT_PAGE_LIST).size());
        assertEquals(15.0, stored().get("sellPrice").getAsDouble(), 0);
        assertEquals("茶具", stored().get("productCategoryName").getAsString());
    }

    @Test
    public void productFormChecksAndMissingProduct() {
        signIn();
        ProductEditActivity add = start(ProductEditActivity.class);
        View a = decor(add);
        // Each press of save reports the first missing required field, in this order.
        String[] toasts = {"商品名称不能为空", "商品类别不能为空", "商品编码不能为空", "商品型号不能为空", "商品规格不能为空", "商品规格描述不能为空"};
        int[] fields = {R.id.edt_name, 0, R.id.edt_productCode, R.id.edt_productModel, R.id.edt_productSpec};
        // After each toast the loop fills that field, so the next press moves to the next check.
        // At i=1 there is no text field (the 0 entry), so the category is set by a delivered
        // picker result. At i=5 the index equals fields.length, so the spec description is filled
        // after the loop.
        for (int i = 0; i < toasts.length; i++) {
            add.btn_new.performClick();
            assertEquals(toasts[i], toast());
            if (i == 1) {
                a.findViewById(R.id.tv_productCategory).performClick();
                // Delivers a result with request code 1, id 5 and name 茶具, as the category screen
                // would; this save never gets past the price check.
                shadowOf(add).receiveResult(shadowOf(app).getNextStartedActivity(), 1,
                        new Intent().putExtra("productCategoryId", 5L).putExtra("productCategoryName", "茶具"));
            } else if (i < fields.length) {
                type(a, fields[i], "x");
            }
        }
        type(a, R.id.edt_specsDesc, "x");
        // A lone dot passes the empty check but is not a number, so the save stops at the price
        // format toast, without a dialog and without finishing.
        type(a, R.id.edt_sellPrice, ".");
        add.btn_new.performClick();
        assertEquals("价格格式不正确", toast());
        assertFalse(dialog() != null && dialog().isShowing());
        assertFalse(add.isFinishing());

        // No product has this id, so the form's load fails with the server's message.
        start(ProductEditActivity.class, new Intent(app, ProductEditActivity.class).putExtra("productId", Long.valueOf(999999)));
        waitForToast("数据不存在");
    }

    @Test
    public void productDeletedButNotOnCancel() {
        signIn();
        product("茶杯", 12.5);
        product("茶壶", 30);
        XRecyclerView rv = list(start(ProductListActivity.class));
        waitFor(() -> names(rv).size() == 2);
        tapRow(rv, 0);
        // Cancelling the row menu closes it and deletes nothing, as the single record left after
        // exactly one delete shows.
        choose("取消");
        assertFalse(dialog().isShowing());

        tapRow(rv, 0);
        // Row 0 is 茶壶, the newer product, so 茶杯 remains.
        choose("删除");
        confirm();
        waitFor(() -> names(rv).size() == 1);
        assertEquals(List.of("商品名称：茶杯"), names(rv));
        assertEquals("茶杯", stored().get("productName").getAsString());
        assertEquals(1, records(UrlConstant.PRODUCT_GET_PRODUCT_PAGE_LIST).size());
    }

    @Test
    public void deletingAGoneProductToastsItsMessage() {
        signIn();
        long cup = product("茶杯", 12.5);
        XRecyclerView rv = list(start(ProductListActivity.class));
        waitFor(() -> names(rv).size() == 1);
        // The product is deleted behind the list's back. The delete then gets the server's
        // message, and the row stays.
        api(UrlConstant.PRODUCT_DELETE_PRODUCT, "{\"id\":" + cup + "}");
        tapRow(rv, 0);
        choose("删除");
        confirm();
        waitForToast("数据不存在");
        assertEquals(List.of("商品名称：茶杯"), names(rv));
    }

    @Test
    public void productPickedForACustomer() {
        signIn();
        product("茶杯", 12.5);
        long pot = product("茶壶", 30);
        CustomerEditActivity customer = start(CustomerEditActivity.class);
        customer.findViewById(R.id.tv_product).performClick();
        ProductListActivity pick = startNext(ProductListActivity.class);
        waitFor(() -> names(list(pick)).size() == 2);
        // Row 0 is 茶壶, saved last. In pick mode a tap finishes the list at once with result code 4
        // and the product id as an extra.
        tapRow(list(pick), 0);
        assertTrue(pick.isFinishing());
        assertEquals(4, shadowOf(pick).getResultCode());
        assertEquals(pot, shadowOf(pick).getResultIntent().getExtras().getLong("productId"));
        handBack(customer, pick);
        assertEquals("茶壶", text(customer, R.id.tv_product));
    }

    @Test
    public void returningAfterLoadMoreShowsTheFirstPageOnce() {
        signIn();
        for (int i = 1; i <= 21; i++) {
            // Price i only gives each product a different price; 21 products overflow the 20-row
            // page by one.
            product("商品" + i, i);
        }
        ProductListActivity products = start(ProductListActivity.class);
        XRecyclerView rv = list(products);
        waitFor(() -> names(rv).size() == 20);
        loadMore(rv);
        waitFor(() -> names(rv).size() == 21);
        resume(products);
        waitForAnswers();
        List<String> rows = names(rv);
        assertEquals(20, rows.size());
        // After the resume the list is the first page again, 商品21 down to 商品2, and 商品1 from the
        // second page is gone.
        assertEquals("商品名称：商品21", rows.get(0));
        assertEquals("商品名称：商品2", rows.get(19));
        loadMoreAfterFailures(rv);
    }

    @Test
    public void pickerReturnsTickedProducts() {
        signIn();
        product("茶杯", 12.5);
        product("茶壶", 30);
        product("水杯", 5);
        ProductSelListActivity picker = start(ProductSelListActivity.class);
        assertEquals("选择商品(3)", picker.tv_title.getText().toString());
        search(decor(picker), "杯");
        waitFor(() -> picker.tv_title.getText().toString().equals("选择商品(2)"));
        XRecyclerView rv = list(picker);
        // Searching 杯 keeps 水杯 and 茶杯, newest first, so ticking row 1 ticks 茶杯.
        assertEquals(List.of("商品名称：水杯", "商品名称：茶杯"), names(rv));
        row(rv, 1).findViewById(R.id.iv_sel).performClick();
        resume(picker); // e.g. back from another app: the tick stays
        waitForAnswers();
        picker.btn_new.performClick();
        assertTrue(picker.isFinishing());
        // Result code 2 carries the ticked products as JSON under productJson, each with a count
        // of 1.
        assertEquals(2, shadowOf(picker).getResultCode());
        List<ProductVO> picked = new Gson().fromJson(shadowOf(picker).getResultIntent().getStringExtra("productJson"),
                new TypeToken<List<ProductVO>>() {
                }.getType());
        assertEquals(1, picked.size());
        assertEquals("茶杯", picked.get(0).productName);
        assertEquals(1, picked.get(0).productNum);
    }

    @Test
    public void pickerNeedsATick() {
        signIn();
        product("茶杯", 12.5);
        ProductSelListActivity picker = start(ProductSelListActivity.class);
        picker.btn_new.performClick();
        // Saving with nothing ticked is refused, and the picker stays open.
        assertEquals("请选择商品", toast());
        assertFalse(picker.isFinishing());
    }

    @Test
    public void pickerKeepsTheKeywordOnLoadMoreAndRefresh() {
        signIn();
        for (int i = 1; i <= 21; i++) {
            // 21 names contain 杯 and 壶 does not, so the search returns one full page plus one row.
            product("杯" + i, 1);
        }
        product("壶", 1);
        ProductSelListActivity picker = start(ProductSelListActivity.class);
        XRecyclerView rv = list(picker);
        search(decor(picker), "杯");
        waitFor(() -> picker.tv_title.getText().toString().equals("选择商品(21)"));
        loadMore(rv);
        waitForAnswers();
        List<String> rows = names(rv);
        assertEquals(21, rows.size());
        // The last row is 杯1. Had load more dropped the keyword, page two of all 22 products would
        // have added two rows, not one.
        assertEquals("商品名称：杯1", rows.get(20));

        // The pull refreshes page one of the same search: 20 rows headed by 杯21, with 壶 still
        // absent.
        pull(rv);
        waitForAnswers();
        rows = names(rv);
        assertEquals(20, rows.size());
        assertEquals("商品名称：杯21", rows.get(0));
    }
}
