/*
 * Runs the shared base-data tests against customer labels, whose form has the single name input
 * stored as labelName.
 */
package cn.alnonor.customer.ui;

import cn.alnonor.customer.R;
import cn.alnonor.customer.okhttp.UrlConstant;

/** Customer labels: browse (J14), add/edit (J15), delete (J16); picking one (J17) is in CustomerEditActivityTest. */
public class CustomerLabelTest extends CustomerBaseDataJobs {
    public CustomerLabelTest() {
        super(CustomerLabelListActivity.class, CustomerLabelEditActivity.class, "customerLabelId",
                new String[]{"客户标签", "新增客户标签", "修改客户标签", "客户标签名称不能为空"},
                new String[]{UrlConstant.CUSTOMER_LABEL_SAVE_CUSTOMER_LABEL,
                        UrlConstant.CUSTOMER_LABEL_GET_CUSTOMER_LABEL_PAGE_LIST,
                        UrlConstant.CUSTOMER_LABEL_DELETE_CUSTOMER_LABEL},
                new int[]{R.id.edt_name}, "labelName");
    }
}
