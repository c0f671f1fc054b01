/*
 * Runs the shared base-data tests against companies, with eleven form inputs paired in order with
 * eleven server fields, so edt_bankAccount is stored as bankNo and edt_phone1 to edt_phone3 as
 * mobilePhone1 to mobilePhone3. It adds one test for the list's search and the phone and address
 * each row shows.
 */
package cn.alnonor.customer.ui;

import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;

import java.util.List;

import cn.alnonor.customer.R;
import cn.alnonor.customer.okhttp.UrlConstant;

import static org.junit.Assert.assertEquals;

/** Companies: browse and search (J18), add/edit (J19), delete (J20); picking one (J21) is in CustomerEditActivityTest. */
public class CustomerCompanyTest extends CustomerBaseDataJobs {
    public CustomerCompanyTest() {
        super(CustomerCompanyListActivity.class, CustomerCompanyEditActivity.class, "customerCompanyId",
                new String[]{"公司管理", "新增公司信息", "修改公司信息", "公司名称不能为空"},
                new String[]{UrlConstant.CUSTOMER_COMPANY_SAVE_CUSTOMER_COMPANY,
                        UrlConstant.CUSTOMER_COMPANY_GET_CUSTOMER_COMPANY_PAGE_LIST,
                        UrlConstant.CUSTOMER_COMPANY_DELETE_CUSTOMER_COMPANY},
                new int[]{R.id.edt_companyName, R.id.edt_businessLicense, R.id.edt_bankName, R.id.edt_bankAccount,
                        R.id.edt_address, R.id.edt_email, R.id.edt_phone1, R.id.edt_phone2, R.id.edt_phone3,
                        R.id.edt_remark, R.id.edt_website},
                "companyName", "businessLicense", "bankName", "bankNo", "address", "email", "mobilePhone1",
                "mobilePhone2", "mobilePhone3", "remark", "website");
    }

    @Test
    public void searchShowsRowsAndPhoneAndAddress() {
        signIn();
        // Only this company gets a phone and an address, so the row's extra texts can be checked
        // after searching for it.
        api(UrlConstant.CUSTOMER_COMPANY_SAVE_CUSTOMER_COMPANY, "{\"companyName\":\"蓝梦公司\",\"mobilePhone1\":\"010-1234\","
                + "\"address\":\"北京\"}");
        api(UrlConstant.CUSTOMER_COMPANY_SAVE_CUSTOMER_COMPANY, "{\"companyName\":\"红星公司\"}");
        View page = decor(openList());
        XRecyclerView rows = list(page);
        waitFor(() -> names(rows).size() == 2);
        search(page, "蓝梦");
        // The title's count follows the search result, falling from 2 to 1.
        waitFor(() -> text(page, R.id.tv_title).equals("公司管理(1)"));
        assertEquals(List.of("蓝梦公司"), names(rows));
        assertEquals("010-1234", text(row(rows, 0), R.id.tv_phone));
        assertEquals("北京", text(row(rows, 0), R.id.tv_address));
        clearSearch(page);
        waitFor(() -> text(page, R.id.tv_title).equals("公司管理(2)"));
        // Cleared search brings both rows back newest first: 红星公司 was saved second.
        assertEquals(List.of("红星公司", "蓝梦公司"), names(rows));
    }
}
