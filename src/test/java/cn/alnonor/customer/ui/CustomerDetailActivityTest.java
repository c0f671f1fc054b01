/*
 * Checks the customer detail screen: base data and a customer are saved through the API, the
 * detail is opened from the home tab's row menu, every shown field is compared and its button must
 * open the edit form on that customer. Two further tests open the detail for an id no row has and
 * after the session has expired.
 */
package cn.alnonor.customer.ui;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

import cn.alnonor.customer.R;
import cn.alnonor.customer.okhttp.UrlConstant;

import static org.junit.Assert.assertEquals;

/** Customer detail (J6). */
public class CustomerDetailActivityTest extends CustomerTestBase {

    @Test
    public void detailShowsTheCustomerAndOpensItsEditing() {
        signIn();
        saveBaseData();
        // The customer links the category, label, company and product ids that saveBaseData
        // stored.
        api(UrlConstant.CUSTOMER_SAVE_CUSTOMER, "{\"customerName\":\"张三\",\"customerCategoryId\":" + vip
                + ",\"customerLabelId\":" + label + ",\"customerCompanyId\":" + company + ",\"productId\":" + product
                + ",\"contactPerson\":\"李四\",\"mobilePhone\":\"13800000000\",\"email\":\"zs@example.com\",\"star\":1,"
                + "\"sex\":0,\"birthday\":\"1990-05-06\",\"customerAddress\":\"北京\",\"remark\":\"老客户\"}");
        openHome("客户资料(1)");
        tapRow(homeList, 0);
        choose("客户详情");
        View page = decor(startNext(CustomerDetailActivity.class));
        waitFor(() -> text(page, R.id.tv_name).equals("张三"));
        // ids and shown are paired by index; the saved star 1 must show 是 and sex 0 must show 女.
        int[] ids = {R.id.tv_title, R.id.tv_category, R.id.tv_label, R.id.tv_company, R.id.tv_product,
                R.id.tv_contactPerson, R.id.tv_phone, R.id.tv_email, R.id.tv_star, R.id.tv_sex, R.id.tv_birthday,
                R.id.tv_address, R.id.tv_remark};
        String[] shown = {"客户详情", "VIP", "重要", "蓝梦公司", "茶叶", "李四", "13800000000", "zs@example.com", "是",
                "女", "1990-05-06", "北京", "老客户"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], text(page, ids[i]));
        }

        page.findViewById(R.id.btn_new).performClick();
        View form = decor(startNext(CustomerEditActivity.class));
        waitFor(() -> text(form, R.id.edt_name).equals("张三"));
        assertEquals("编辑客户", text(form, R.id.tv_title));
    }

    @Test
    public void aCustomerGoneMeanwhileShowsTheServersMessage() {
        signIn();
        // 999999 stands for an id no saved row has, so loading must show the server's message.
        start(CustomerDetailActivity.class, new Intent(app, CustomerDetailActivity.class).putExtra("id", 999999L));
        waitForToast("数据不存在");
    }

    @Test
    public void anExpiredSessionOpensLoginWithoutTheLoadingDialog() {
        signIn();
        long id = customer("张三");
        // The session expires only after the customer exists, so the detail's load is what fails.
        expireSession();
        start(CustomerDetailActivity.class, new Intent(app, CustomerDetailActivity.class).putExtra("id", id));
        assertLoginWithoutDialog();
    }
}
