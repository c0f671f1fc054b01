/*
 * Builds each server endpoint as a string constant when the class is initialized, by joining the
 * build-time host, a module segment and a method path. Callers pass these constants as the url
 * argument to the POST helpers; nothing here sends requests. Each module segment is a private
 * constant declared above the endpoints that use it, because Java rejects a forward simple-name
 * reference inside a static initializer.
 */
package cn.alnonor.customer.okhttp;

import cn.alnonor.customer.BuildConfig;

public class UrlConstant {
    /**
     * The host comes from the generated build configuration, so it is fixed at build time.
     * Segments are appended with no separator, so HOST must end with a slash: with HOST as "H/",
     * APP_INFO_GET_APP_INFO becomes "H/appInfo/getAppInfo", while "H" would give
     * "HappInfo/getAppInfo".
     */
    private static final String BASE_URL = BuildConfig.HOST;

    /*app模块*/
    private static final String APP_INFO = "appInfo";
    public static final String APP_INFO_GET_APP_INFO = BASE_URL + APP_INFO + "/getAppInfo"; //查询app信息

    /**
     * Unlike the other endpoints, this one has no module segment and no method path; it is the
     * host followed directly by "privacy".
     */
    public static final String PRIVACY = BASE_URL + "privacy"; //隐私政策

    /**
     * Three verification-code endpoints share this segment: two declared in the auth group below
     * and one at the end of the class.
     */
    private static final String VERIFYCODE = "verifyCode";

    private static final String AUTH = "auth";
    /**
     * Auth endpoints share the "auth" segment, so their paths take the form HOST +
     * "auth/loginByMobilePhone".
     */
    public static final String AUTH_LOGIN_MOBILE_PHONE = BASE_URL + AUTH + "/loginByMobilePhone"; //手机登录
    public static final String AUTH_REGISTER_MOBILE_PHONE = BASE_URL + AUTH + "/registerByMobilePhone"; //手机注册
    /**
     * This sits in the auth group, but its path goes under the verifyCode segment, giving HOST +
     * "verifyCode/sendRegisterCode".
     */
    public static final String VERITY_CODE_REGISTER = BASE_URL + VERIFYCODE + "/sendRegisterCode";  //发送注册验证码
    public static final String VERITY_CODE_FORGOT_PASSWORD = BASE_URL + VERIFYCODE + "/sendForgotPasswordCode"; //发送忘记密码验证码
    public static final String AUTH_FORGOT_PASSWORD = BASE_URL + AUTH + "/forgotPassword"; //忘记密码
    public static final String AUTH_CHANGE_PASSWORD = BASE_URL + AUTH + "/changePassword"; //修改密码

    private static final String CUSTOMER = "customer";
    /**
     * The customer, label, company and category groups each follow the same four-endpoint pattern
     * of page list, detail, save and delete, so a new module can copy one block and change its
     * segment.
     */
    public static final String CUSTOMER_GET_CUSTOMER_PAGE_LIST = BASE_URL + CUSTOMER + "/getCustomerPageList";   /*客户分页列表*/
    public static final String CUSTOMER_DELETE_CUSTOMER = BASE_URL + CUSTOMER + "/deleteCustomer";   /*删除客户*/
    public static final String CUSTOMER_SAVE_CUSTOMER = BASE_URL + CUSTOMER + "/saveCustomer";   /*保存客户*/
    public static final String CUSTOMER_GET_CUSTOMER_DETAIL = BASE_URL + CUSTOMER + "/getCustomerDetail";   /*查询客户信息*/

    private static final String CUSTOMER_LABEL = "customerLabel";   /*客户标签*/
    public static final String CUSTOMER_LABEL_GET_CUSTOMER_LABEL_PAGE_LIST = BASE_URL + CUSTOMER_LABEL + "/getCustomerLabelPageList";   /*客户标签分页列表*/
    public static final String CUSTOMER_LABEL_GET_CUSTOMER_LABEL_DETAIL = BASE_URL + CUSTOMER_LABEL + "/getCustomerLabelDetail";   /*客户标签详情*/
    public static final String CUSTOMER_LABEL_SAVE_CUSTOMER_LABEL = BASE_URL + CUSTOMER_LABEL + "/saveCustomerLabel";   /*保存客户标签*/
    public static final String CUSTOMER_LABEL_DELETE_CUSTOMER_LABEL = BASE_URL + CUSTOMER_LABEL + "/deleteCustomerLabel";   /*删除客户标签*/


    private static final String CUSTOMER_COMPANY = "customerCompany";
    public static final String CUSTOMER_COMPANY_GET_CUSTOMER_COMPANY_PAGE_LIST = BASE_URL + CUSTOMER_COMPANY + "/getCustomerCompanyPageList";   /*客户公司分页列表*/
    public static final String CUSTOMER_COMPANY_GET_CUSTOMER_COMPANY_DETAIL = BASE_URL + CUSTOMER_COMPANY + "/getCustomerCompanyDetail";   /*客户公司详情*/
    public static final String CUSTOMER_COMPANY_SAVE_CUSTOMER_COMPANY = BASE_URL + CUSTOMER_COMPANY + "/saveCustomerCompany";   /*保存客户公司*/
    public static final String CUSTOMER_COMPANY_DELETE_CUSTOMER_COMPANY = BASE_URL + CUSTOMER_COMPANY + "/deleteCustomerCompany";   /*删除客户公司*/

    private static final String CUSTOMER_CATEGORY = "customerCategory";
    public static final String CUSTOMER_CATEGORY_GET_CUSTOMER_CATEGORY_PAGE_LIST = BASE_URL + CUSTOMER_CATEGORY + "/getCustomerCategoryPageList";   /*客户分类分页列表*/
    public static final String CUSTOMER_CATEGORY_GET_CUSTOMER_CATEGORY_DETAIL = BASE_URL + CUSTOMER_CATEGORY + "/getCustomerCategoryDetail";   /*客户分类详情*/
    public static final String CUSTOMER_CATEGORY_SAVE_CUSTOMER_CATEGORY = BASE_URL + CUSTOMER_CATEGORY + "/saveCustomerCategory";   /*保存客户分类*/
    public static final String CUSTOMER_CATEGORY_DELETE_CUSTOMER_CATEGORY = BASE_URL + CUSTOMER_CATEGORY + "/deleteCustomerCategory";   /*删除客户分类*/


    private static final String FOLLOW = "follow";
    public static final String FOLLOW_GET_FOLLOW_PAGE_LIST = BASE_URL + FOLLOW + "/getFollowPageList";  /*跟单分页列表*/
    /**
     * Besides the regular page list, follow and sales each expose a separate home-page list
     * endpoint.
     */
    public static final String FOLLOW_GET_HOME_FOLLOW_PAGE_LIST = BASE_URL + FOLLOW + "/getHomeFollowPageList"; /*主页跟单分页列表*/
    public static final String FOLLOW_GET_FOLLOW_DETAIL = BASE_URL + FOLLOW + "/getFollowDetail"; /*跟单详情*/
    public static final String FOLLOW_SAVE_FOLLOW = BASE_URL + FOLLOW + "/saveFollow"; /*保存跟单*/
    public static final String FOLLOW_DELETE_FOLLOW = BASE_URL + FOLLOW + "/deleteFollow"; /*删除跟单*/

    /**
     * Follow status has its own segment, so its paths differ from follow's even though the
     * constant names share the FOLLOW prefix.
     */
    private static final String FOLLOW_STATUS = "followStatus";
    public static final String FOLLOW_STATUS_GET_FOLLOW_STATUS_PAGE_LIST = BASE_URL + FOLLOW_STATUS + "/getFollowStatusPageList";  /*跟单状态分页列表*/
    public static final String FOLLOW_STATUS_GET_FOLLOW_STATUS_DETAIL = BASE_URL + FOLLOW_STATUS + "/getFollowStatusDetail"; /*跟单状态详情*/
    public static final String FOLLOW_STATUS_SAVE_FOLLOW_STATUS = BASE_URL + FOLLOW_STATUS + "/saveFollowStatus"; /*保存跟单状态*/
    public static final String FOLLOW_STATUS_DELETE_FOLLOW_STATUS = BASE_URL + FOLLOW_STATUS + "/deleteFollowStatus"; /*删除跟单状态*/

    private static final String SALES = "sales";
    public static final String SALES_GET_SALES_PAGE_LIST = BASE_URL + SALES + "/getSalesPageList";   /*销售单分页列表*/
    public static final String SALES_GET_HOME_SALES_PAGE_LIST = BASE_URL + SALES + "/getHomeSalesPageList";   /*主页销售单分页列表*/
    public static final String SALES_GET_SALES_DETAIL = BASE_URL + SALES + "/getSalesDetail";   /*销售单详情*/
    public static final String SALES_SAVE_SALES = BASE_URL + SALES + "/saveSales";   /*保存销售单*/
    public static final String SALES_DELETE_SALES = BASE_URL + SALES + "/deleteSales";   /*删除销售单*/

    private static final String PRODUCT = "product";
    public static final String PRODUCT_GET_PRODUCT_PAGE_LIST = BASE_URL + PRODUCT + "/getProductPageList"; /*商品分页列表*/
    public static final String PRODUCT_GET_PRODUCT_DETAIL = BASE_URL + PRODUCT + "/getProductDetail"; /*商品详情*/
    public static final String PRODUCT_SAVE_PRODUCT = BASE_URL + PRODUCT + "/saveProduct"; /*保存商品*/
    public static final String PRODUCT_DELETE_PRODUCT = BASE_URL + PRODUCT + "/deleteProduct"; /*删除商品*/

    /**
     * Stock has two endpoints here, a page list and a save, with no detail or delete constant.
     */
    private static final String PRODUCT_STOCK = "productStock";
    public static final String PRODUCT_STOCK_GET_PRODUCT_STOCK_PAGE_LIST = BASE_URL + PRODUCT_STOCK + "/getProductStockPageList"; /*进出货分页列表*/
    public static final String PRODUCT_STOCK_SAVE_PRODUCT_STOCK = BASE_URL + PRODUCT_STOCK + "/saveProductStock"; /*保存进出货*/

    private static final String PRODUCT_CATEGORY = "productCategory";
    /**
     * These names start with PRODUCT_ but build on the productCategory segment, so
     * PRODUCT_GET_PRODUCT_CATEGORY_PAGE_LIST resolves to HOST +
     * "productCategory/getProductCategoryPageList", not to a product path.
     */
    public static final String PRODUCT_GET_PRODUCT_CATEGORY_PAGE_LIST = BASE_URL + PRODUCT_CATEGORY + "/getProductCategoryPageList"; /*商品分类分页列表*/
    public static final String PRODUCT_GET_PRODUCT_CATEGORY_DETAIL = BASE_URL + PRODUCT_CATEGORY + "/getProductCategoryDetail"; /*商品分类详情*/
    public static final String PRODUCT_SAVE_PRODUCT_CATEGORY = BASE_URL + PRODUCT_CATEGORY + "/saveProductCategory"; /*保存商品分类*/
    public static final String PRODUCT_DELETE_PRODUCT_CATEGORY = BASE_URL + PRODUCT_CATEGORY + "/deleteProductCategory"; /*删除商品分类*/

    private static final String FEEDBACK = "feedback";
    public static final String FEEDBACK_SAVEBACK = BASE_URL + FEEDBACK + "/saveFeedback"; /*保存用户反馈*/

    /**
     * Help is read-only here: it has a detail and a page list, with no save or delete.
     */
    private static final String HELP = "help";
    public static final String HELP_GET_HELP_DETAIL = BASE_URL + HELP + "/getHelpDetail";    /*帮助详情*/
    public static final String HELP_GET_HELP_PAGE_LIST = BASE_URL + HELP + "/getHelpPageList";    /*帮助分页列表*/

    private static final String USER = "user";
    /**
     * User endpoints cover account write-off, profile change, detail and logout; the request for
     * the write-off code sits outside this block, under verifyCode.
     */
    public static final String USER_WRITE_OFF_USER = BASE_URL + USER + "/writeOffUser"; /*注销*/
    public static final String USER_CHANGE_USER_INFO = BASE_URL + USER + "/changeUserInfo"; /*更改用户信息*/
    public static final String USER_GET_USER_DETAIL = BASE_URL + USER + "/getUserDetail"; /*用户详情*/
    public static final String USER_LOG_OUT = BASE_URL + USER + "/logOut";    /*登出*/

    /**
     * Declared last, this reuses the VERIFYCODE segment from the top of the class, giving HOST +
     * "verifyCode/sendWriteOffPhoneCode".
     */
    public static final String VERITY_CODE_WRITE_OFF_PHONE_CODE = BASE_URL + VERIFYCODE + "/sendWriteOffPhoneCode"; /*注销获取验证码*/
}
