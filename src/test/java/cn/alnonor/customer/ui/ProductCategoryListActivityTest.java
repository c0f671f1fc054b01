/*
 * Tests the product category list and edit screens against the test server. Categories are seeded
 * with category(), the list is opened for managing through manage(), and add, edit and delete go
 * through the row menu and the server's category page list. Further tests cover picking a category
 * from the product form and checking the saved product's category id. They also check that
 * returning after load more reloads only the first page, and the edit screen's errors.
 */
package cn.alnonor.customer.ui;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;

import cn.alnonor.customer.R;
import cn.alnonor.customer.okhttp.UrlConstant;

import static org.junit.Assert.assertEquals;

/** J40-J43: product categories, browsed, added, edited, deleted and picked from the product form. */
public class ProductCategoryListActivityTest extends FollowTestBase {

    /**
     * isGetId 0 opens the list for managing; the pick test reaches the list from the product form
     * instead.
     */
    private static Intent manage(android.content.Context app) {
        return new Intent(app, ProductCategoryListActivity.class).putExtra("isGetId", 0);
    }

    @Test
    public void browseShowsNameRemarkAndTotal() {
        signIn();
        category("饮料", "瓶装");
        category("零食", "");
        ProductCategoryListActivity a = start(ProductCategoryListActivity.class, manage(app));
        // A row shows the name alone when the remark is empty and the name, a space and the remark
        // otherwise. 零食 was saved last, so it is on top.
        waitRows(list(a), "零食", "饮料 瓶装");
        assertEquals("商品类别(2)", title(a));
    }

    @Test
    public void addThenEditThroughTheList() {
        signIn();
        ProductCategoryListActivity a = start(ProductCategoryListActivity.class, manage(app));
        waitFor(() -> title(a).equals("商品类别(0)"));
        click(a, R.id.btn_new);
        ProductCategoryEditActivity add = startNext(ProductCategoryEditActivity.class);
        assertEquals("新增商品类别", title(add));
        type(add, R.id.edt_name, "饮料");
        type(add, R.id.edt_remark, "瓶装");
        click(add, R.id.btn_new);
        waitFor(add::isFinishing);
        assertEquals("保存成功", toast());

        resume(a);
        XRecyclerView rv = list(a);
        waitRows(rv, "饮料 瓶装");
        tapRow(rv, 0);
        choose("编辑");
        ProductCategoryEditActivity edit = startNext(ProductCategoryEditActivity.class);
        assertEquals("修改商品类别", title(edit));
        waitFor(() -> text(edit, R.id.edt_name).equals("饮料"));
        type(edit, R.id.edt_name, "茶饮");
        click(edit, R.id.btn_new);
        waitFor(edit::isFinishing);
        // Only the name was retyped, so the remark 瓶装 must have been loaded into the form and
        // saved back unchanged.
        JsonObject row = api(UrlConstant.PRODUCT_GET_PRODUCT_CATEGORY_PAGE_LIST, "{\"pageIndex\":1,\"pageSize\":20}")
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("茶饮", row.get("categoryName").getAsString());
        assertEquals("瓶装", row.get("remark").getAsString());
    }

    @Test
    public void deleteAfterConfirm() {
        signIn();
        category("饮料", "");
        category("零食", "");
        ProductCategoryListActivity a = start(ProductCategoryListActivity.class, manage(app));
        waitRows(list(a), "零食", "饮料");
        // Row 0 is 零食, the newer category, so 饮料 is left.
        tapRow(list(a), 0);
        choose("删除");
        confirm();
        waitRows(list(a), "饮料");
        assertEquals(1, api(UrlConstant.PRODUCT_GET_PRODUCT_CATEGORY_PAGE_LIST, "{\"pageIndex\":1,\"pageSize\":20}")
                .getAsJsonObject("data").get("total").getAsInt());
    }

    @Test
    public void deleteOfACategoryGoneMeanwhileShowsTheServersMessage() {
        signIn();
        long id = category("饮料", "");
        ProductCategoryListActivity a = start(ProductCategoryListActivity.class, manage(app));
        waitRows(list(a), "饮料");
        // The category is deleted behind the list's back. The delete then gets the server's
        // message, and the row stays.
        api(UrlConstant.PRODUCT_DELETE_PRODUCT_CATEGORY, "{\"id\":" + id + "}");
        tapRow(list(a), 0);
        choose("删除");
        confirm();
        waitForToast("数据不存在");
        assertEquals(1, rows(list(a)).size());
    }

    @Test
    public void pickFromProductForm() {
        signIn();
        long id = category("饮料", "");
        ProductEditActivity form = start(ProductEditActivity.class);
        // The category is chosen in the list opened from tv_productCategory, and the form shows
        // its name.
        pick(form, R.id.tv_productCategory, ProductCategoryListActivity.class, "饮料");
        assertEquals("饮料", text(form, R.id.tv_productCategory));
        type(form, R.id.edt_name, "可乐");
        // Every required text field is filled and the price is left empty, and the save still
        // succeeds.
        type(form, R.id.edt_productCode, "C1");
        type(form, R.id.edt_productModel, "M1");
        type(form, R.id.edt_productSpec, "S1");
        type(form, R.id.edt_specsDesc, "D1");
        click(form, R.id.btn_new);
        waitFor(form::isFinishing);
        // The stored product carries the picked category's id, not just its shown name.
        assertEquals(id, api(UrlConstant.PRODUCT_GET_PRODUCT_PAGE_LIST, "{\"pageIndex\":1,\"pageSize\":20}").getAsJsonObject("data")
                .getAsJsonArray("records").get(0).getAsJsonObject().get("productCategoryId").getAsLong());
    }

    @Test
    public void returningAfterLoadMoreShowsTheFirstPageOnce() {
        signIn();
        // 21 categories overflow one 20-row page by one.
        for (int i = 1; i <= 21; i++) {
            category("类别" + i, "");
        }
        ProductCategoryListActivity a = start(ProductCategoryListActivity.class, manage(app));
        XRecyclerView rv = list(a);
        waitFor(() -> rows(rv).size() == 20);
        // Lets pending responses arrive so load more does not overlap the first load.
        waitForAnswers();
        loadMore(rv);
        waitFor(() -> rows(rv).size() == 21);
        // Resuming reloads, so the list must fall back to 20 rows headed by the newest, 类别21.
        resume(a);
        waitFor(() -> rows(rv).size() == 20 && rows(rv).get(0).equals("类别21"));
        waitForAnswers();
        // This is checked again once all answers are in, so a second page appended after the
        // reload would fail here.
        assertEquals(20, rows(rv).size());
    }

    @Test
    public void editErrors() {
        signIn();
        long id = category("饮料", "");
        ProductCategoryEditActivity add = start(ProductCategoryEditActivity.class);
        // Whitespace alone counts as an empty name.
        type(add, R.id.edt_name, "  ");
        click(add, R.id.btn_new);
        assertEquals("商品类别名称不能为空", toast());

        ProductCategoryEditActivity edit = start(ProductCategoryEditActivity.class,
                new Intent(app, ProductCategoryEditActivity.class).putExtra("productCategoryId", id));
        waitFor(() -> text(edit, R.id.edt_name).equals("饮料"));
        // The category is deleted while its edit screen is open, so saving gets the server's
        // message and the screen stays open.
        api(UrlConstant.PRODUCT_DELETE_PRODUCT_CATEGORY, "{\"id\":" + id + "}");
        click(edit, R.id.btn_new);
        waitForToast("数据不存在");
        assertEquals(false, edit.isFinishing());
    }
}
