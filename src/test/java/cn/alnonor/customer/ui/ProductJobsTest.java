package cn.alnonor.customer.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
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

    private ProductListActivity products() {
        return start(ProductListActivity.class, new Intent(app, ProductListActivity.class));
    }

    private ProductSelListActivity picker() {
        ProductSelListActivity picker = start(ProductSelListActivity.class, new Intent(app, ProductSelListActivity.class));
        awaitRequests();
        return picker;
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private JsonObject stored() {
        return records(UrlConstant.PRODUCT_GET_PRODUCT_PAGE_LIST).get(0).getAsJsonObject();
    }

    @Test
    public void productsListedAndSearched() {
        signIn();
        product("茶杯", 12.5);
        product("茶壶", 30);
        ProductListActivity list = products();
        View v = decor(list);
        waitFor(() -> list.tv_title.getText().toString().equals("商品管理(2)"));
        assertEquals(List.of("商品名称：茶壶", "商品名称：茶杯"), names(v));
        assertEquals("30.0元", text(row(v, 1), R.id.tv_price));
        assertEquals("商品编码：C-茶壶", text(row(v, 1), R.id.tv_productCode));
        assertEquals("库存：0", text(row(v, 1), R.id.tv_stock));

        type(v, R.id.edt_keyWord, "杯");
        v.findViewById(R.id.iv_search).performClick();
        waitFor(() -> list.tv_title.getText().toString().equals("商品管理(1)"));
        assertEquals(List.of("商品名称：茶杯"), names(v));
        v.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor(() -> list.tv_title.getText().toString().equals("商品管理(2)"));
        assertEquals("", text(v, R.id.edt_keyWord));
    }

    @Test
    public void productAddedWithPickedCategoryThenEdited() {
        signIn();
        create(UrlConstant.PRODUCT_SAVE_PRODUCT_CATEGORY, "{\"categoryName\":\"茶具\"}", UrlConstant.PRODUCT_GET_PRODUCT_CATEGORY_PAGE_LIST);
        products().btn_new.performClick();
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
        waitFor(() -> names(decor(categories)).size() == 1);
        row(decor(categories), 1).performClick();
        shadowOf(add).receiveResult(categories.getIntent(), shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        assertEquals("茶具", text(a, R.id.tv_productCategory));
        add.btn_new.performClick();
        waitFor(add::isFinishing);
        assertEquals("保存成功", toast());
        JsonObject cup = stored();
        assertEquals("茶杯", cup.get("productName").getAsString());
        assertEquals("茶具", cup.get("productCategoryName").getAsString());
        assertEquals("白瓷", cup.get("specsDesc").getAsString());

        View v = decor(products());
        waitFor(() -> names(v).size() == 1);
        row(v, 1).performClick();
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
        assertEquals(1, records(UrlConstant.PRODUCT_GET_PRODUCT_PAGE_LIST).size());
        assertEquals(15.0, stored().get("sellPrice").getAsDouble(), 0);
        assertEquals("茶具", stored().get("productCategoryName").getAsString());
    }

    @Test
    public void productFormChecksAndMissingProduct() {
        signIn();
        ProductEditActivity add = start(ProductEditActivity.class, new Intent(app, ProductEditActivity.class));
        View a = decor(add);
        String[] toasts = {"商品名称不能为空", "商品类别不能为空", "商品编码不能为空", "商品型号不能为空", "商品规格不能为空", "商品规格描述不能为空"};
        int[] fields = {R.id.edt_name, 0, R.id.edt_productCode, R.id.edt_productModel, R.id.edt_productSpec};
        for (int i = 0; i < toasts.length; i++) {
            add.btn_new.performClick();
            assertEquals(toasts[i], toast());
            if (i == 1) {
                a.findViewById(R.id.tv_productCategory).performClick();
                shadowOf(add).receiveResult(shadowOf(app).getNextStartedActivity(), 1,
                        new Intent().putExtra("productCategoryId", 5L).putExtra("productCategoryName", "茶具"));
            } else if (i < fields.length) {
                type(a, fields[i], "x");
            }
        }
        assertFalse(add.isFinishing());

        start(ProductEditActivity.class, new Intent(app, ProductEditActivity.class).putExtra("productId", Long.valueOf(999999)));
        waitFor(() -> "数据不存在".equals(toast()));
    }

    @Test
    public void productDeletedButNotOnCancel() {
        signIn();
        product("茶杯", 12.5);
        product("茶壶", 30);
        View v = decor(products());
        waitFor(() -> names(v).size() == 2);
        row(v, 1).performClick();
        choose("取消");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        row(v, 1).performClick();
        choose("删除");
        confirm();
        waitFor(() -> names(v).size() == 1);
        assertEquals(List.of("商品名称：茶杯"), names(v));
        assertEquals("茶杯", stored().get("productName").getAsString());
        assertEquals(1, records(UrlConstant.PRODUCT_GET_PRODUCT_PAGE_LIST).size());
    }

    @Test
    public void deletingAGoneProductToastsItsMessage() {
        signIn();
        long cup = product("茶杯", 12.5);
        View v = decor(products());
        waitFor(() -> names(v).size() == 1);
        api(UrlConstant.PRODUCT_DELETE_PRODUCT, "{\"id\":" + cup + "}");
        row(v, 1).performClick();
        choose("删除");
        confirm();
        waitFor(() -> "数据不存在".equals(toast()));
        assertEquals(List.of("商品名称：茶杯"), names(v));
    }

    @Test
    public void productPickedForACustomer() {
        signIn();
        product("茶杯", 12.5);
        long pot = product("茶壶", 30);
        CustomerEditActivity customer = start(CustomerEditActivity.class, new Intent(app, CustomerEditActivity.class));
        customer.findViewById(R.id.tv_product).performClick();
        ProductListActivity pick = startNext(ProductListActivity.class);
        waitFor(() -> names(decor(pick)).size() == 2);
        row(decor(pick), 1).performClick();
        assertTrue(pick.isFinishing());
        assertEquals(4, shadowOf(pick).getResultCode());
        assertEquals(pot, shadowOf(pick).getResultIntent().getExtras().getLong("productId"));
        shadowOf(customer).receiveResult(pick.getIntent(), 4, shadowOf(pick).getResultIntent());
        assertEquals("茶壶", text(decor(customer), R.id.tv_product));
    }

    @Test
    public void returningAfterLoadMoreShowsTheFirstPageOnce() {
        signIn();
        for (int i = 1; i <= 21; i++) {
            product("商品" + i, i);
        }
        ActivityController<ProductListActivity> list = Robolectric.buildActivity(ProductListActivity.class,
                new Intent(app, ProductListActivity.class)).setup();
        View v = decor(list.get());
        waitFor(() -> names(v).size() == 20);
        loadMore(v);
        waitFor(() -> names(v).size() == 21);
        list.pause().resume();
        awaitRequests();
        List<String> rows = names(v);
        assertEquals(20, rows.size());
        assertEquals("商品名称：商品21", rows.get(0));
        assertEquals("商品名称：商品2", rows.get(19));
    }

    @Test
    public void pickerReturnsTickedProducts() {
        signIn();
        product("茶杯", 12.5);
        product("茶壶", 30);
        product("水杯", 5);
        ProductSelListActivity picker = picker();
        View v = decor(picker);
        assertEquals("选择商品(3)", picker.tv_title.getText().toString());
        type(v, R.id.edt_keyWord, "杯");
        v.findViewById(R.id.iv_search).performClick();
        waitFor(() -> picker.tv_title.getText().toString().equals("选择商品(2)"));
        assertEquals(List.of("商品名称：水杯", "商品名称：茶杯"), names(v));
        row(v, 2).findViewById(R.id.iv_sel).performClick();
        picker.btn_new.performClick();
        assertTrue(picker.isFinishing());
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
        ProductSelListActivity picker = picker();
        picker.btn_new.performClick();
        assertEquals("请选择商品", toast());
        assertFalse(picker.isFinishing());
    }

    @Test
    public void pickerKeepsTheKeywordOnLoadMoreAndRefresh() {
        signIn();
        for (int i = 1; i <= 21; i++) {
            product("杯" + i, 1);
        }
        product("壶", 1);
        ProductSelListActivity picker = picker();
        View v = decor(picker);
        type(v, R.id.edt_keyWord, "杯");
        v.findViewById(R.id.iv_search).performClick();
        waitFor(() -> picker.tv_title.getText().toString().equals("选择商品(21)"));
        loadMore(v);
        awaitRequests();
        List<String> rows = names(v);
        assertEquals(21, rows.size());
        assertEquals("商品名称：杯1", rows.get(20));

        pull(v);
        awaitRequests();
        rows = names(v);
        assertEquals(20, rows.size());
        assertEquals("商品名称：杯21", rows.get(0));
    }
}
