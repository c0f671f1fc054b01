/*
 * Static helpers that show a short toast or open one app screen each, so callers pass a context
 * and IDs instead of building intents. Each navigation method creates an explicit Intent for a
 * single activity class, attaches the extras that screen reads under fixed string keys, and starts
 * it. List screens that can hand a selection back are started with startActivityForResult, using
 * the caller's getId as request code and an isGetId int in a Bundle, so the answer returns to that
 * caller's onActivityResult. Edit, detail and profile screens use plain startActivity, most with
 * FLAG_ACTIVITY_NEW_TASK so a non-activity Context can launch them.
 */
package cn.alnonor.customer.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.alnonor.customer.app.AppManager;
import cn.alnonor.customer.enums.ChangeUserEnum;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.ui.AboutActivity;
import cn.alnonor.customer.ui.BrowserActivity;
import cn.alnonor.customer.ui.ChangePasswordActivity;
import cn.alnonor.customer.ui.CustomerCategoryEditActivity;
import cn.alnonor.customer.ui.CustomerCategoryListActivity;
import cn.alnonor.customer.ui.CustomerCompanyEditActivity;
import cn.alnonor.customer.ui.CustomerCompanyListActivity;
import cn.alnonor.customer.ui.CustomerDetailActivity;
import cn.alnonor.customer.ui.CustomerEditActivity;
import cn.alnonor.customer.ui.CustomerLabelEditActivity;
import cn.alnonor.customer.ui.CustomerLabelListActivity;
import cn.alnonor.customer.ui.CustomerSelListActivity;
import cn.alnonor.customer.ui.FeedbackActivity;
import cn.alnonor.customer.ui.FollowEditActivity;
import cn.alnonor.customer.ui.FollowListActivity;
import cn.alnonor.customer.ui.FollowStatusEditActivity;
import cn.alnonor.customer.ui.FollowStatusListActivity;
import cn.alnonor.customer.ui.ForgotPasswordActivity;
import cn.alnonor.customer.ui.HelpActivity;
import cn.alnonor.customer.ui.HomeActivity;
import cn.alnonor.customer.ui.LoginActivity;
import cn.alnonor.customer.ui.PersonInfoActivity;
import cn.alnonor.customer.ui.ProductCategoryEditActivity;
import cn.alnonor.customer.ui.ProductCategoryListActivity;
import cn.alnonor.customer.ui.ProductEditActivity;
import cn.alnonor.customer.ui.ProductListActivity;
import cn.alnonor.customer.ui.ProductSelListActivity;
import cn.alnonor.customer.ui.ProductStockEditActivity;
import cn.alnonor.customer.ui.ProductStockListActivity;
import cn.alnonor.customer.ui.RegisterNewActivity;
import cn.alnonor.customer.ui.SalesDetailActivity;
import cn.alnonor.customer.ui.SalesEditActivity;
import cn.alnonor.customer.ui.SalesListActivity;
import cn.alnonor.customer.ui.UserInfoEditActivity;
import cn.alnonor.customer.ui.WriteOffActivity;

public class UIHelper {


    //-------------------------------------- 提示信息 START --------------------------
    /**
     * 显示提示信息
     *
     * @param cont
     * @param msg
     */
    static public void makeText(Context cont, String msg) {
        // Uses the short display duration; Toast.makeText needs a thread with a Looper, so call
        // this from the main thread.
        Toast.makeText(cont, msg, Toast.LENGTH_SHORT).show();
    }
    //-------------------------------------- 提示信息 END --------------------------


    //-------------------------------------- 页面跳转 START --------------------------

    /**
     * 显示登录Activity
     *
     * @param context
     */
    public static void showLoginActivity(Context context) {
        // Finishing the tracked activities first means login opens with nothing behind it, so Back
        // cannot return to screens of the previous session.
        AppManager.getAppManager().finishAllActivity();
        Intent intent = new Intent(context, LoginActivity.class);
        // The passed context is still used to start login even though it may be one of the
        // activities just asked to finish.
        context.startActivity(intent);
    }

    /**
     * 显示主界面
     *
     * @param context
     */
    public static void showMainActivity(Context context) {
        // No flags or extras, so the home screen is pushed on top of the current task.
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * 显示关于
     *
     * @param context
     */
    public static void showAboutActivity(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    /**
     * 显示反馈
     *
     * @param context
     */
    public static void showFeedbackActivity(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    /**
     * 显示帮助
     *
     * @param context
     */
    public static void showHelpActivity(Context context) {
        Intent intent = new Intent(context, HelpActivity.class);
        context.startActivity(intent);
    }

    /**
     * 显示忘记密码
     *
     * @param context
     */
    public static void showForgotPasswordActivity(Context context) {
        Intent intent = new Intent(context, ForgotPasswordActivity.class);
        context.startActivity(intent);
    }

    /**
     * 显示注册
     *
     * @param context
     */

    public static void showRegisterActivity(Context context) {
        // The context must really be an Activity or the cast throws ClassCastException; request
        // code 1 is fixed here, so the caller's onActivityResult must check for 1.
        Intent intent = new Intent(context, RegisterNewActivity.class);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * 显示客户编辑
     *
     * @param context
     */
    public static void showCustomerEditActivity(Context context, long id) {
        Intent intent = new Intent(context, CustomerEditActivity.class);
        // A primitive long goes through putExtra(String, long), so the target reads it with
        // getLongExtra("id", default).
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * 显示客户详情
     *
     * @param context
     */
    public static void showCustomerDetailActivity(Context context, long id) {
        Intent intent = new Intent(context, CustomerDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * 显示客户分类
     *
     * @param activity
     */
    public static void showCustomerClassListActivity(Activity activity, int isGetId, int getId) {
        // Pattern shared by the selectable list screens: isGetId travels in a Bundle and getId
        // becomes the request code that identifies which list answered in onActivityResult.
        Intent intent = new Intent(activity, CustomerCategoryListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("isGetId", isGetId);
        intent.putExtras(bundle);
        // Must be given an Activity, since only an Activity can receive the result for getId.
        activity.startActivityForResult(intent, getId);
    }

    /**
     * 显示客户分类编辑
     *
     * @param context
     */

    public static void showCustomerClassEditActivity(Context context, Long customerCategoryId) {
        Intent intent = new Intent(context, CustomerCategoryEditActivity.class);
        // A boxed Long binds to putExtra(String, Serializable), so a null ID is stored as a null
        // extra instead of throwing on unboxing.
        intent.putExtra("customerCategoryId", customerCategoryId);
        // NEW_TASK lets this run from a Context that is not an Activity, such as an application
        // context or adapter context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 显示跟进记录列表
     *
     * @param context
     */

    public static void showFollowListActivity(Context context, Long customerId) {
        Intent intent = new Intent(context, FollowListActivity.class);
        // Key is "customerId", the same key the sales list uses, so both screens filter by one
        // customer value passed the same way.
        intent.putExtra("customerId", customerId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 显示跟进记录编辑
     *
     * @param context
     */
    public static void showFollowEditActivity(Context context, Long followId) {
        Intent intent = new Intent(context, FollowEditActivity.class);
        // Unlike the other edit screens, the follow ID is stored under the generic key "id", so
        // the follow edit screen must read "id".
        intent.putExtra("id", followId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 显示跟进状态列表
     *
     * @param activity
     */
    public static void showFollowStatusListActivity(Activity activity, int isGetId, int getId) {
        // Same isGetId Bundle and getId request code shape as the customer category list.
        Intent intent = new Intent(activity, FollowStatusListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("isGetId", isGetId);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, getId);
    }

    /**
     * 显示跟进状态编辑
     *
     * @param context
     */
    public static void showFollowStatusEditActivity(Context context, Long followStatusId) {
        Intent intent = new Intent(context, FollowStatusEditActivity.class);
        // Key "followStatusId"; a null Long passes through as a null extra.
        intent.putExtra("followStatusId", followStatusId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 显示隐私策略
     *
     * @param context
     */
    public static void showPrivacyActivity(Context context) {
        Intent intent = new Intent(context, BrowserActivity.class);
        // The generic browser screen is reused; it gets its title text and page address from these
        // two extras.
        intent.putExtra("title", "隐私政策");
        // The address comes from UrlConstant.PRIVACY, so changing the policy page means changing
        // that constant, not this method.
        intent.putExtra("url", UrlConstant.PRIVACY);
        context.startActivity(intent);
    }


    /**
     * 显示多选客户
     *
     * @param activity
     */
    public static void showCustomerSelListActivity(Activity activity, int isGetId, int getId) {
        // Started for a result under getId, with isGetId passed in the Bundle like the other list
        // screens.
        Intent intent = new Intent(activity, CustomerSelListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("isGetId", isGetId);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, getId);
    }


    /**
     * 显示客户标签列表
     *
     * @param activity
     */
    public static void showCustomerLabelListActivity(Activity activity, int isGetId, int getId) {
        // Same selectable-list launch as the category and company lists.
        Intent intent = new Intent(activity, CustomerLabelListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("isGetId", isGetId);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, getId);
    }

    /**
     * 显示客户标签编辑
     *
     * @param context
     */
    public static void showCustomerLabelEditActivity(Context context, Long customerLabelId) {
        Intent intent = new Intent(context, CustomerLabelEditActivity.class);
        // Key "customerLabelId" must match what the label edit screen reads.
        intent.putExtra("customerLabelId", customerLabelId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 显示客户公司列表
     *
     * @param activity
     */
    public static void showCustomerCompanyListActivity(Activity activity, int isGetId, int getId) {
        // Same isGetId Bundle and getId request code shape as the other lists.
        Intent intent = new Intent(activity, CustomerCompanyListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("isGetId", isGetId);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, getId);
    }


    /**
     * 显示客户公司编辑
     *
     * @param context
     */
    public static void showCustomerCompanyEditActivity(Context context, Long customerCompanyId) {
        Intent intent = new Intent(context, CustomerCompanyEditActivity.class);
        // Key "customerCompanyId"; the boxed Long goes through the Serializable overload.
        intent.putExtra("customerCompanyId", customerCompanyId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 显示产品列表
     *
     * @param activity
     */
    public static void showProductListActivity(Activity activity, int isGetId, int getId) {
        // Product list follows the same selectable-list launch, answering under getId.
        Intent intent = new Intent(activity, ProductListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("isGetId", isGetId);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, getId);
    }

    /**
     * 显示多选产品
     *
     * @param activity
     */
    public static void showProductSelListActivity(Activity activity, int getId) {
        // Unlike the other lists, no isGetId extra is sent; the caller tells the answer apart by
        // getId alone.
        Intent intent = new Intent(activity, ProductSelListActivity.class);
        activity.startActivityForResult(intent, getId);
    }

    /**
     * 显示产品编辑
     *
     * @param activity
     */
    public static void showProductEditActivity(Activity activity, Long productId) {
        Intent intent = new Intent(activity, ProductEditActivity.class);
        Bundle bundle = new Bundle();
        // Takes an Activity but still adds NEW_TASK; the ID is stored under "productId".
        intent.putExtra("productId", productId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 显示产品分类列表
     *
     * @param activity
     */
    public static void showProductCategoryListActivity(Activity activity, int isGetId, int getId) {
        Intent intent = new Intent(activity, ProductCategoryListActivity.class);
        // Product category list uses the same isGetId and getId launch as the customer lists.
        Bundle bundle = new Bundle();
        bundle.putInt("isGetId", isGetId);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, getId);
    }


    /**
     * 显示产品分类编辑
     *
     * @param context
     */
    public static void showProductCategoryEditActivity(Context context, Long productCategoryId) {
        Intent intent = new Intent(context, ProductCategoryEditActivity.class);
        // Key "productCategoryId" must match the category edit screen.
        intent.putExtra("productCategoryId", productCategoryId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * 显示销售列表
     *
     * @param context
     */

    public static void showSalesListActivity(Context context, Long customerId) {
        Intent intent = new Intent(context, SalesListActivity.class);
        // Shares the "customerId" key with the follow list, so one customer ID opens either
        // history.
        intent.putExtra("customerId", customerId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 显示销售编辑
     *
     * @param context
     */
    public static void showSalesEditActivity(Context context, Long salesId) {
        Intent intent = new Intent(context, SalesEditActivity.class);
        // Edit and detail both use the key "salesId", so either screen can be opened from the same
        // ID.
        intent.putExtra("salesId", salesId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 显示销售详情
     *
     * @param context
     */
    public static void showSalesDetailActivity(Context context, Long salesId) {
        Intent intent = new Intent(context, SalesDetailActivity.class);
        // Same "salesId" key as the sales edit screen.
        intent.putExtra("salesId", salesId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 显示个人信息
     *
     * @param context
     */
    public static void showPersonInfoActivity(Context context) {
        // No extras; the profile screen loads its data itself.
        Intent intent = new Intent(context, PersonInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * 显示用户信息编辑
     *
     * @param context
     */

    public static void showUserInfoEditActivity(Context context, ChangeUserEnum changeUserEnum, String content) {
        Intent intent = new Intent(context, UserInfoEditActivity.class);
        // changeUserEnum must be non-null, since its getValue() result is what the edit screen
        // receives as "type"; content is the current value to prefill.
        intent.putExtra("type", changeUserEnum.getValue());
        intent.putExtra("content", content);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 显示注销
     *
     * @param context
     */
    public static void showWriteOffActivity(Context context, String mobilePhone) {
        Intent intent = new Intent(context, WriteOffActivity.class);
        // The phone number is handed over as "mobilePhone" for the target screen to use.
        intent.putExtra("mobilePhone", mobilePhone);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 显示修改密码
     *
     * @param context
     */
    public static void showChangePasswordActivity(Context context) {
        // No extras; only the NEW_TASK flag is set.
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 显示产品库存列表
     *
     * @param context
     */

    public static void showProductStockListActivity(Context context, long productId) {
        Intent intent = new Intent(context, ProductStockListActivity.class);
        // Here productId is a primitive long, so a missing ID cannot be passed as null as it can
        // for the product edit screen.
        intent.putExtra("productId", productId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 显示产品库存编辑
     *
     * @param context
     */
    public static void showProductStockEditActivity(Context context) {
        // No ID extra is attached, so the stock edit screen gets nothing identifying a product
        // from this call.
        Intent intent = new Intent(context, ProductStockEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //------------------------------------------- 页面跳转 END --------------------------------------------------------
}
