/*
 * Screen for creating a new product or editing an existing one. When the intent carries a positive
 * productId, initView marks the screen as editing and getProductDetail fills the form from the
 * server. The save button runs saveProduct, which checks the required fields, builds a ProductVO
 * and posts it as JSON. The category is not typed in: tapping its label opens a picker, and
 * onActivityResult stores the chosen id in productCategoryId. The detail load or the picker must
 * set that field to a positive value before a save can pass its checks.
 */
package cn.alnonor.customer.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.alnonor.customer.R;
import cn.alnonor.customer.constant.NumberConstant;
import cn.alnonor.customer.dto.BaseIdDTO;
import cn.alnonor.customer.enums.YesOrNoEnum;
import cn.alnonor.customer.okhttp.JsonCallback;
import cn.alnonor.customer.okhttp.OkHttpClient;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.okhttp.listener.DisposeDataHandle;
import cn.alnonor.customer.okhttp.listener.DisposeDataListener;
import cn.alnonor.customer.util.NetWorkHelper;
import cn.alnonor.customer.util.StrUtils;
import cn.alnonor.customer.util.UIHelper;
import cn.alnonor.customer.vo.ProductVO;
import cn.alnonor.customer.vo.base.JsonResponseVO;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductEditActivity extends TitleForActivity {
    private EditText edt_name;
    private TextView tv_productCategory;
    private EditText edt_productCode;
    private EditText edt_productModel;
    private EditText edt_productSpec;
    private EditText edt_manufacturer;
    private EditText edt_intoPrice;
    private EditText edt_sellPrice;
    private EditText edt_vipPrice;
    private EditText edt_remark;
    private EditText edt_specsDesc;

    /**
     * Zero when the intent has no productId extra, which means a new product; any positive value
     * means an edit of that id.
     */
    private long productId;
    /**
     * Set only by the detail response or by the picker result; saveProduct rejects any value of
     * zero or less.
     */
    private long productCategoryId;

    //输入法对象
    protected InputMethodManager imm;

    /**
     * Passed to the picker as the request code, and onActivityResult compares it against the
     * result code the picker returns.
     */
    public static final int GET_PRODUCT_CATEGORY_NAME =1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_edit);
        // The own initView below uses the inherited tv_title and btn_new, so the parent's initView
        // runs first.
        super.initView();
        initView();

    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard through the window token of edt_name, the same view the save button
        // uses.
        super.onDestroy();
        //清除输入法
        hideSoftInput(edt_name);
    }

    /**
     * 清除输入法
     * @param view
     */
    protected void hideSoftInput(View view) {
        // The manager is fetched again on each call and kept in imm.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void initView() {
        tv_title.setText("新增商品");
        btn_new.setText("保 存");

        edt_name = (EditText) findViewById(R.id.edt_name);
        tv_productCategory = (TextView) findViewById(R.id.tv_productCategory);
        edt_productCode = (EditText) findViewById(R.id.edt_productCode);
        edt_productModel = (EditText) findViewById(R.id.edt_productModel);
        edt_productSpec = (EditText) findViewById(R.id.edt_productSpec);
        edt_specsDesc = (EditText) findViewById(R.id.edt_specsDesc);
        edt_manufacturer = (EditText) findViewById(R.id.edt_manufacturer);
        edt_intoPrice = (EditText) findViewById(R.id.edt_intoPrice);
        edt_sellPrice = (EditText) findViewById(R.id.edt_sellPrice);
        edt_vipPrice = (EditText) findViewById(R.id.edt_vipPrice);
        edt_remark = (EditText) findViewById(R.id.edt_remark);


        // Without the extra the default of 0 applies, and the screen stays in "new product" mode.
        productId = getIntent().getLongExtra("productId", 0);
        if (productId > 0) {
            tv_title.setText("修改商品");
            // The request is asynchronous, so the fields stay empty until onSuccess fills them.
            getProductDetail(productId);
        } else {
            tv_title.setText("新增商品");
        }

        btn_new.setOnClickListener(v -> {
            // Closes the keyboard before the save, so a validation toast is not hidden behind it.
            hideSoftInput(edt_name);
            saveProduct();
        });

        tv_productCategory.setOnClickListener(v -> {
            // The picked category comes back through onActivityResult, not through a return value
            // here.
            UIHelper.showProductCategoryListActivity(ProductEditActivity.this, YesOrNoEnum.YES.getValue(), GET_PRODUCT_CATEGORY_NAME);
        });

    }

    /**
     * 获取商品明细
     */
    private void getProductDetail(Long id){

        // Posts a JSON body with only the id set and maps a success reply onto the form fields.
        Gson gson = new Gson();
        BaseIdDTO dto = new BaseIdDTO();
        dto.id =id;
        String strDto = gson.toJson(dto);
        String url = UrlConstant.PRODUCT_GET_PRODUCT_DETAIL;
        OkHttpClient.sendPostJson(url,strDto, new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object object) {
                // Runs on every outcome, so any loading dialog is closed even when the reply
                // cannot be used.
                cancleLoadingDialog();
                try {
                    String responseString = object.toString();
                    JsonResponseVO<ProductVO> jsonResponseVO = new Gson().fromJson(responseString, new TypeToken<JsonResponseVO<ProductVO>>() {
                    }.getType());
                    if (jsonResponseVO == null) {
                        // Gson returns null for an empty body, so nothing is filled in and no
                        // message is shown.
                        return;
                    }
                    if (jsonResponseVO.status == NumberConstant.SUCCESS_CODE) {
                        // The category id is kept here so that saving an edit passes the category
                        // check without a new pick.
                        productCategoryId = jsonResponseVO.data.productCategoryId;
                        edt_name.setText(jsonResponseVO.data.productName);
                        tv_productCategory.setText(jsonResponseVO.data.productCategoryName);
                        edt_productCode.setText(jsonResponseVO.data.productCode);
                        edt_productModel.setText(jsonResponseVO.data.productModel);
                        edt_productSpec.setText(jsonResponseVO.data.productSpec);
                        edt_specsDesc.setText(jsonResponseVO.data.specsDesc);
                        edt_manufacturer.setText(jsonResponseVO.data.productManufacturer);
                        // 价格为空时显示空白，避免保存时解析 "null"
                        edt_intoPrice.setText(jsonResponseVO.data.intoPrice == null ? "" : String.valueOf(jsonResponseVO.data.intoPrice));
                        edt_sellPrice.setText(jsonResponseVO.data.sellPrice == null ? "" : String.valueOf(jsonResponseVO.data.sellPrice));
                        edt_vipPrice.setText(jsonResponseVO.data.vipPrice == null ? "" : String.valueOf(jsonResponseVO.data.vipPrice));
                        edt_remark.setText(jsonResponseVO.data.remark);
                    } else {
                        UIHelper.makeText(getBaseContext(), jsonResponseVO.msg);
                    }
                } catch (Exception e) {
                    // Any parse error or a reply without data ends up here; the form keeps
                    // whatever it showed before.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Object object) {
                cancleLoadingDialog();
                // A failure is reported only when the device has no network; other failures stay
                // silent.
                if (!NetWorkHelper.isNetworkAvailable(getBaseContext())) {
                    UIHelper.makeText(getBaseContext(), getString(R.string.network_error));
                }
            }

            @Override
            public void onLoginFailure(Object object) throws JSONException {
                cancleLoadingDialog();
                // The login screen opens only when the body's status field equals the integer 401.
                JSONObject object1 = new JSONObject(object.toString());
                if(Objects.equals(object1.get("status"),401)){
                    UIHelper.showLoginActivity(getBaseContext());
                }
            }
        })));

    }

    /**
     * 请求后台保存商品
     */
    private void saveProduct() {

        // Every input is trimmed, so a field holding only spaces counts as empty in the checks
        // below.
        String name = edt_name.getText().toString().trim();

        String productCode = edt_productCode.getText().toString().trim();
        String productModel = edt_productModel.getText().toString().trim();
        String productSpec = edt_productSpec.getText().toString().trim();
        String specsDesc = edt_specsDesc.getText().toString().trim();
        String manufacturer = edt_manufacturer.getText().toString().trim();
        String intoPrice = edt_intoPrice.getText().toString().trim();
        String sellPrice = edt_sellPrice.getText().toString().trim();
        String vipPrice = edt_vipPrice.getText().toString().trim();
        String remark = edt_remark.getText().toString().trim();

        // The checks run in the order of the form fields, and only the first failing one is shown.
        // For example, an empty name together with no category shows only the name message.
        if (StrUtils.isEmpty(name)) {
            UIHelper.makeText(ProductEditActivity.this, "商品名称不能为空");
            return;
        }
        // This holds when the category came from the detail load or from the picker.
        if (productCategoryId <= 0) {
            UIHelper.makeText(ProductEditActivity.this, "商品类别不能为空");
            return;
        }
        if (StrUtils.isEmpty(productCode)) {
            UIHelper.makeText(ProductEditActivity.this, "商品编码不能为空");
            return;
        }
        if (StrUtils.isEmpty(productModel)) {
            UIHelper.makeText(ProductEditActivity.this, "商品型号不能为空");
            return;
        }
        if (StrUtils.isEmpty(productSpec)) {
            UIHelper.makeText(ProductEditActivity.this, "商品规格不能为空");
            return;
        }
        if (StrUtils.isEmpty(specsDesc)) {
            UIHelper.makeText(ProductEditActivity.this, "商品规格描述不能为空");
            return;
        }
        // The dialog appears only after every check has passed, so the early returns above leave
        // nothing to close.
        createLoadingDialog(this, "保存中");

        Gson gson = new Gson();
        ProductVO vo = new ProductVO();
        // For a new product the id stays at ProductVO's default, and the same request then serves
        // both create and update.
        if (productId > 0) {
            vo.id = productId;
        }

        vo.productName = name;
        vo.productCategoryId = productCategoryId;
        vo.productModel = productModel;
        vo.productSpec = productSpec;
        vo.productCode = productCode;
        vo.productManufacturer = manufacturer;
        vo.remark = remark;
        vo.specsDesc = specsDesc;
        // Blank prices are sent as null instead of 0; "12.50" becomes 12.5. Only these fields are
        // optional apart from manufacturer and remark.
        // A price that is no number, such as "." or "1,5", keeps the form open with a message.
        try {
            vo.intoPrice = StrUtils.isEmpty(intoPrice) ? null : Double.parseDouble(intoPrice);
            vo.sellPrice = StrUtils.isEmpty(sellPrice) ? null : Double.parseDouble(sellPrice);
            vo.vipPrice = StrUtils.isEmpty(vipPrice) ? null : Double.parseDouble(vipPrice);
        } catch (NumberFormatException e) {
            // The dialog is already showing at this point, so it must be closed before the method
            // returns.
            cancleLoadingDialog();
            UIHelper.makeText(ProductEditActivity.this, "价格格式不正确");
            return;
        }

        String paramJson = gson.toJson(vo);
        //设置请求URL
        String url = UrlConstant.PRODUCT_SAVE_PRODUCT;
        OkHttpClient.sendPostJson(url, paramJson, new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object object) {
                cancleLoadingDialog();
                try {
                    String responseString = object.toString();
                    // The reply's data is read as a String and never used; only status and msg
                    // matter.
                    JsonResponseVO<String> jsonResponseVO = new Gson().fromJson(responseString, new TypeToken<JsonResponseVO<String>>() {
                    }.getType());
                    if (jsonResponseVO == null) {
                        return;
                    }
                    // A success closes the screen, and the activity that started it comes back.
                    if (jsonResponseVO.status == NumberConstant.SUCCESS_CODE) {
                        UIHelper.makeText(ProductEditActivity.this, "保存成功");
                        finish();
                    } else {
                        UIHelper.makeText(getBaseContext(), jsonResponseVO.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Object object) {
                cancleLoadingDialog();
                if (!NetWorkHelper.isNetworkAvailable(getBaseContext())) {
                    // As with the detail load, a save failure is reported only when there is no
                    // network.
                    UIHelper.makeText(getBaseContext(), getString(R.string.network_error));
                }
            }

            @Override
            public void onLoginFailure(Object object) throws JSONException {
                cancleLoadingDialog();
                JSONObject object1 = new JSONObject(object.toString());
                // Same 401 check as in getProductDetail: an expired login sends the user to sign
                // in, and the unsaved input is lost when the login screen opens.
                if(Objects.equals(object1.get("status"),401)){
                    UIHelper.showLoginActivity(getBaseContext());
                }
            }
        })));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // If the picker returns no intent or no extras, the current category is kept.
        if (intent == null) {
            return;
        }
        Bundle b = intent.getExtras();
        if (b == null) {
            return;
        }
        switch (resultCode) {
            case GET_PRODUCT_CATEGORY_NAME:
                // A missing id key resets the category to 0, so the next save stops with the
                // category-empty message.
                productCategoryId = b.getLong("productCategoryId", 0);
                String productCategoryName = b.getString("productCategoryName");
                // A null name keeps the old label even though the id above has already been
                // replaced.
                if (productCategoryName != null) {
                    tv_productCategory.setText(productCategoryName);
                }
                break;
        }
    }
}
