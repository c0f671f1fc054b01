/*
 * Checks the customer form: adding a customer through text inputs, option choices, a date picker
 * and four list pickers, then reading the stored row back; editing one that was seeded through the
 * API; and the form's checks and its errors when the row vanishes. The home tab from openHome is
 * resumed after saving so its count and names must reflect the server.
 */
package cn.alnonor.customer.ui;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.alnonor.customer.R;
import cn.alnonor.customer.okhttp.UrlConstant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Add and edit a customer (J7), picking its category (J13), label (J17), company (J21) and product. */
public class CustomerEditActivityTest extends CustomerTestBase {

    @Test
    public void addCustomerPickingCategoryLabelCompanyAndProduct() {
        signIn();
        saveBaseData();
        openHome("客户资料(0)");
        // The customer tab's new button opens the form in add mode.
        tab.findViewById(R.id.btn_new).performClick();
        CustomerEditActivity edit = startNext(CustomerEditActivity.class);
        View form = decor(edit);
        assertEquals("新增客户", text(form, R.id.tv_title));
        type(form, R.id.edt_name, "张三");
        type(form, R.id.edt_phone, "13800000000");
        type(form, R.id.edt_email, "zs@example.com");
        type(form, R.id.edt_contactPerson, "李四");
        type(form, R.id.edt_address, "北京");
        type(form, R.id.edt_remark, "老客户");
        form.findViewById(R.id.tv_sex).performClick();
        choose("女");
        form.findViewById(R.id.tv_star).performClick();
        choose("是");
        form.findViewById(R.id.tv_birthday).performClick();
        // The picked date must show zero-padded as 1990-05-06.
        pickTime(1990, 5, 6);
        assertEquals("1990-05-06", text(form, R.id.tv_birthday));
        // Each picker opens its list screen, the named row is chosen there, and the form must then
        // show that name.
        assertEquals("VIP", pick(edit, R.id.tv_category, CustomerCategoryListActivity.class, "VIP"));
        assertEquals("重要", pick(edit, R.id.tv_label, CustomerLabelListActivity.class, "重要"));
        assertEquals("蓝梦公司", pick(edit, R.id.tv_company, CustomerCompanyListActivity.class, "蓝梦公司"));
        assertEquals("茶叶", pick(edit, R.id.tv_product, ProductListActivity.class, "茶叶"));

        form.findViewById(R.id.btn_new).performClick();
        waitForToast("保存成功");
        assertTrue(edit.isFinishing());
        // The only customer is read back: 女 must be stored as sex 0, 是 as star 1, and each picker
        // as the picked row's id.
        assertFields(api(UrlConstant.CUSTOMER_GET_CUSTOMER_PAGE_LIST, "{\"pageIndex\":1,\"pageSize\":1}")
                        .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject(),
                "customerName", "张三", "customerCategoryId", vip, "customerLabelId", label, "customerCompanyId", company,
                "productId", product, "mobilePhone", "13800000000", "email", "zs@example.com", "contactPerson", "李四",
                "customerAddress", "北京", "remark", "老客户", "sex", 0, "star", 1, "birthday", "1990-05-06");
        // Resuming home reloads the tab, so its count must become 1.
        resume(home);
        waitFor(() -> text(tab, R.id.tv_title).equals("客户资料(1)"));
        assertEquals(List.of("张三"), names(homeList));
    }

    @Test
    public void editCustomer() {
        signIn();
        saveBaseData();
        // Seeding sex 1 and star 0 means the form must show 男 and 否.
        long id = create(UrlConstant.CUSTOMER_SAVE_CUSTOMER, "{\"customerName\":\"张三\",\"customerCategoryId\":" + vip
                + ",\"sex\":1,\"star\":0}", UrlConstant.CUSTOMER_GET_CUSTOMER_PAGE_LIST);
        openHome("客户资料(1)");
        tapRow(homeList, 0);
        choose("编辑");
        CustomerEditActivity edit = startNext(CustomerEditActivity.class);
        View form = decor(edit);
        waitFor(() -> text(form, R.id.edt_name).equals("张三"));
        assertEquals("编辑客户", text(form, R.id.tv_title));
        assertEquals("VIP", text(form, R.id.tv_category));
        assertEquals("男", text(form, R.id.tv_sex));
        assertEquals("否", text(form, R.id.tv_star));
        type(form, R.id.edt_name, "张三丰");
        form.findViewById(R.id.btn_new).performClick();
        waitForToast("保存成功");
        // Only the name changed; the seeded category, sex and star must survive the save.
        assertFields(detail(UrlConstant.CUSTOMER_GET_CUSTOMER_DETAIL, id),
                "customerName", "张三丰", "customerCategoryId", vip, "sex", 1, "star", 0);
        resume(home);
        waitFor(() -> names(homeList).equals(List.of("张三丰")));
    }

    @Test
    public void formChecksAndServerErrors() {
        signIn();
        // With an id of 0 the checks below run on an empty form.
        View form = decor(start(CustomerEditActivity.class, new Intent(app, CustomerEditActivity.class).putExtra("id", 0L)));
        form.findViewById(R.id.btn_new).performClick();
        assertEquals("客户名称不能为空", toast());
        type(form, R.id.edt_name, "张三");
        form.findViewById(R.id.btn_new).performClick();
        // The checks run in order: a name alone still fails on the missing category.
        assertEquals("客户分组不能为空", toast());

        saveBaseData();
        long id = create(UrlConstant.CUSTOMER_SAVE_CUSTOMER, "{\"customerName\":\"张三\",\"customerCategoryId\":" + vip
                + "}", UrlConstant.CUSTOMER_GET_CUSTOMER_PAGE_LIST);
        Intent intent = new Intent(app, CustomerEditActivity.class).putExtra("id", id);
        CustomerEditActivity edit = start(CustomerEditActivity.class, intent);
        waitFor(() -> text(edit, R.id.tv_category).equals("VIP"));
        // Deleted after the form has loaded, so the save hits a missing row.
        api(UrlConstant.CUSTOMER_DELETE_CUSTOMER, "{\"id\":" + id + "}");
        edit.findViewById(R.id.btn_new).performClick();
        waitForToast("数据不存在");
        assertFalse(edit.isFinishing());
        // Clearing recorded toasts makes the next wait match only the reopened form's message.
        ShadowToast.reset();
        start(CustomerEditActivity.class, intent);
        waitForToast("数据不存在");
    }
}
