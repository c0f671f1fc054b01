/*
 * Edits one product category: with a positive productCategoryId intent extra it loads that
 * category from the server into the name and remark fields, and without one it starts with empty
 * fields. Either way, the save button hides the keyboard, checks that the name is not empty, and
 * posts the fields to one save endpoint. The id is added to the body only in the edit case. Both
 * requests report back through DisposeDataListener callbacks, which close the loading dialog and
 * then either fill or finish the screen, show the server's message, show a network error, or open
 * the login screen on a 401 status.
 */
package cn.alnonor.customer.ui;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.alnonor.customer.R;
import cn.alnonor.customer.constant.NumberConstant;
import cn.alnonor.customer.dto.BaseIdDTO;
import cn.alnonor.customer.okhttp.JsonCallback;
import cn.alnonor.customer.okhttp.OkHttpClient;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.okhttp.listener.DisposeDataHandle;
import cn.alnonor.customer.okhttp.listener.DisposeDataListener;
import cn.alnonor.customer.util.NetWorkHelper;
import cn.alnonor.customer.util.StrUtils;
import cn.alnonor.customer.util.UIHelper;
import cn.alnonor.customer.vo.ProductCategoryVO;
import cn.alnonor.customer.vo.base.JsonResponseVO;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品类别编辑页面
 */
public class ProductCategoryEditActivity extends TitleForActivity {

    /**
     * Holds the category name; it is required on save, and its window token is also used to hide
     * the soft keyboard.
     */
    private EditText edt_name;

    private EditText edt_remark;

    /**
     * 商品类别id
     */
    private long productCategoryId;

    /**
     * Reassigned from the system service on every hideSoftInput call, so it never has to be set up
     * beforehand.
     */
    protected InputMethodManager imm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place before either initView runs, because both look up views
        // such as tv_title, btn_new and the edit fields.
        setContentView(R.layout.activity_product_category_edit);
        super.initView();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the keyboard through the name field's window so it does not stay on screen after
        // the page closes.
        hideSoftInput(edt_name);
    }

    /**
     * Hides the soft keyboard for the window that holds the given view; flag 0 requests no special
     * hide behaviour.
     */
    protected void hideSoftInput(View view) {

        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void initView() {
        tv_title.setText("新增商品类别");
        btn_new.setText("保 存");

        edt_name = findViewById(R.id.edt_name);
        edt_remark = findViewById(R.id.edt_remark);
        // A missing extra gives 0, so any value of 0 or less means a new category and a positive
        // id means editing an existing one.
        productCategoryId = getIntent().getLongExtra("productCategoryId",0);
        if (productCategoryId>0){
            tv_title.setText("修改商品类别");
            // The request is asynchronous, so the fields stay empty until the detail response
            // arrives and onSuccess fills them.
            getProductCategoryDetail(productCategoryId);
        }else{
            tv_title.setText("新增商品类别");
        }

        btn_new.setOnClickListener(view -> {
            // Closes the keyboard before saving so that a toast or the next screen is not covered
            // by it.
            hideSoftInput(edt_name);
            saveProductCategory();
        });
    }

    /**
     * 获取商品类别详情
     */
    private void getProductCategoryDetail(Long productCategoryId) {

        Gson gson = new Gson();
        // The detail request body holds only the category id, wrapped in BaseIdDTO.
        BaseIdDTO baseIdDTO = new BaseIdDTO();
        baseIdDTO.id = productCategoryId;
        String temp = gson.toJson(baseIdDTO);
        OkHttpClient.sendPostJson(UrlConstant.PRODUCT_GET_PRODUCT_CATEGORY_DETAIL, temp, new JsonCallback(new DisposeDataHandle(
                new DisposeDataListener() {

                    @Override
                    public void onSuccess(Object responseObj) {
                        // Every callback closes the loading dialog first, so no outcome leaves a
                        // spinner on screen.
                        cancleLoadingDialog();
                        try {
                            String result = responseObj.toString();
                            Gson gson = new Gson();
                            Type type = new TypeToken<JsonResponseVO<ProductCategoryVO>>() {}.getType();
                            JsonResponseVO<ProductCategoryVO> data = gson.fromJson(result, type);
                            // Gson returns null for an empty body; in that case the fields are
                            // left as they are and nothing is shown.
                            if (data == null) {
                                return;
                            }
                            // Only the success code fills the two fields from the returned
                            // category; any other status shows the server's msg as a toast.
                            if (data.status == NumberConstant.SUCCESS_CODE) {

                                edt_name.setText(data.data.categoryName);
                                edt_remark.setText(data.data.remark);

                            } else {
                                UIHelper.makeText(getBaseContext(),data.msg);
                            }
                        } catch (Exception e) {
                            // Parse or field errors are only printed, so the form keeps whatever
                            // it showed before.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Object responseObj) {
                        cancleLoadingDialog();
                        // A failed request shows the network error text only when the device has
                        // no network; other failures pass silently.
                        if(!NetWorkHelper.isNetworkAvailable(getBaseContext())){
                            UIHelper.makeText(getBaseContext(),getString(R.string.network_error));
                        }
                    }

                    @Override
                    public void onLoginFailure(Object responseObj) throws JSONException {
                        cancleLoadingDialog();
                        JSONObject object = new JSONObject(responseObj.toString());
                        // The parsed status must equal Integer 401 to open login, so a numeric 401
                        // matches but a status given as the string "401" does not.
                        if (Objects.equals(object.get("status"), 401)) {
                            UIHelper.showLoginActivity(getBaseContext());
                        }

                    }
                }
        )));
    }

    /**
     * 保存商品类别
     */
    private void saveProductCategory() {

        // Both values are trimmed first, so a name of only spaces reaches the empty check as an
        // empty string and the save is blocked.
        String name = edt_name.getText().toString().trim();
        String remark = edt_remark.getText().toString().trim();
        if(StrUtils.isEmpty(name)){
            UIHelper.makeText(this, "商品类别名称不能为空");
            return;
        }
        createLoadingDialog(ProductCategoryEditActivity.this, "保存中");

        Gson gson = new Gson();
        ProductCategoryVO productCategoryVO = new ProductCategoryVO();
        // The id is set only when editing, so the same save endpoint gets new and edited
        // categories, told apart only by whether id is filled.
        if ( productCategoryId>0){
            productCategoryVO.id = productCategoryId;
        }
        productCategoryVO.categoryName = name;
        productCategoryVO.remark = remark;
        String temp = gson.toJson(productCategoryVO);
        OkHttpClient.sendPostJson(UrlConstant.PRODUCT_SAVE_PRODUCT_CATEGORY, temp, new JsonCallback(new DisposeDataHandle(
                new DisposeDataListener() {

                    @Override
                    public void onSuccess(Object responseObj) {
                        cancleLoadingDialog();
                        try {
                            String result = responseObj.toString();
                            Gson gson = new Gson();

                            // 解析数据
                            Type type = new TypeToken<JsonResponseVO<String>>() {}.getType();
                            JsonResponseVO<String> data = gson.fromJson(result, type);
                            if (data == null) {
                                return;
                            }
                            // On success the page finishes, and the list page reloads its data
                            // when it resumes, so the saved change appears there.
                            if (data.status == NumberConstant.SUCCESS_CODE) {
                                UIHelper.makeText(ProductCategoryEditActivity.this, "保存成功");
                                finish();
                            } else {
                                UIHelper.makeText(getBaseContext(), data.msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Object responseObj) {
                        cancleLoadingDialog();
                        if(!NetWorkHelper.isNetworkAvailable(getBaseContext())){
                            UIHelper.makeText(getBaseContext(),getString(R.string.network_error));
                        }
                    }

                    @Override
                    public void onLoginFailure(Object responseObj) throws JSONException {
                        cancleLoadingDialog();
                        JSONObject object = new JSONObject(responseObj.toString());
                        if (Objects.equals(object.get("status"), 401)) {
                            UIHelper.showLoginActivity(getBaseContext());
                        }

                    }
                }
        )));

    }

}
