/*
 * Runs the shared base-data tests against customer categories: the name input is stored as
 * typeName and the second input as remark, with the edit form reading its id from
 * customerCategoryId.
 */
package cn.alnonor.customer.ui;

import cn.alnonor.customer.R;
import cn.alnonor.customer.okhttp.UrlConstant;

/** Customer categories: browse (J10), add/edit (J11), delete (J12); picking one (J13) is in CustomerEditActivityTest. */
public class CustomerCategoryTest extends CustomerBaseDataJobs {
    public CustomerCategoryTest() {
        super(CustomerCategoryListActivity.class, CustomerCategoryEditActivity.class, "customerCategoryId",
                new String[]{"客户分组", "新增客户分组", "修改客户分组", "分组名称不能为空"},
                new String[]{UrlConstant.CUSTOMER_CATEGORY_SAVE_CUSTOMER_CATEGORY,
                        UrlConstant.CUSTOMER_CATEGORY_GET_CUSTOMER_CATEGORY_PAGE_LIST,
                        UrlConstant.CUSTOMER_CATEGORY_DELETE_CUSTOMER_CATEGORY},
                new int[]{R.id.customer_class_edt_name, R.id.customer_class_edt_other}, "typeName", "remark");
    }
}
