/*
 * Form for recording a stock movement of one product: the user picks the product on a separate
 * list screen, enters a quantity and an optional remark, and saves them with a JSON POST. The
 * picker is opened with GET_PRODUCT_NAME, and onActivityResult accepts its answer only when the
 * result code equals that value. Saving checks the product, then the quantity, shows a loading
 * dialog and calls saveProductStock. Its callbacks close the dialog and finish the screen on
 * success.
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
import cn.alnonor.customer.dto.ProductStockSaveDTO;
import cn.alnonor.customer.enums.YesOrNoEnum;
import cn.alnonor.customer.okhttp.JsonCallback;
import cn.alnonor.customer.okhttp.OkHttpClient;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.okhttp.listener.DisposeDataHandle;
import cn.alnonor.customer.okhttp.listener.DisposeDataListener;
import cn.alnonor.customer.util.NetWorkHelper;
import cn.alnonor.customer.util.StrUtils;
import cn.alnonor.customer.util.UIHelper;
import cn.alnonor.customer.vo.base.JsonResponseVO;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductStockEditActivity extends TitleForActivity {

    /**
     * Stays 0 until a product is picked; the save button rejects any value of 0 or below.
     */
    private long productId;

    private TextView tv_productName;
    private EditText edt_num, edt_remark;
    
    protected InputMethodManager imm;

    /**
     * Used as the request code when opening the product list and as the result code expected back
     * from it.
     */
    public final static int GET_PRODUCT_NAME = 4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_stock_edit);
        super.initView();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Closes the keyboard using the quantity field's window token.
        hideSoftInput();
    }
    
    protected void hideSoftInput() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edt_num.getWindowToken(), 0);
    }

    @Override
    public void initView() {
        btn_new.setText("保存");

        tv_productName = (TextView) findViewById(R.id.tv_productName);
        edt_num = (EditText) findViewById(R.id.edt_num);
        edt_remark = (EditText) findViewById(R.id.edt_remark);

        tv_title.setText("商品入库/出库");
        tv_productName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes YesOrNoEnum.YES.getValue() and GET_PRODUCT_NAME to the product list; the
                // latter is the code onActivityResult matches.
                UIHelper.showProductListActivity(ProductStockEditActivity.this, YesOrNoEnum.YES.getValue(), GET_PRODUCT_NAME);
            }
        });
        btn_new.setOnClickListener(v -> {
            // The product is checked first, so with nothing picked and an empty quantity only the
            // product message shows.
            if (productId <= 0){
                UIHelper.makeText(getBaseContext(), "请选择商品");
                return;
            }
            ProductStockSaveDTO saveDto = new ProductStockSaveDTO();
            // 校验数量
            if (StrUtils.isEmpty(edt_num.getText().toString().trim())){
                UIHelper.makeText(getBaseContext(),"数量不能为空");
                return;
            }
            saveDto.productId = productId;
            // A lone sign or a number past the int range keeps the form open with a message.
            try {
                // Integer.parseInt accepts a leading minus sign, so a negative quantity is sent to
                // the server as entered.
                saveDto.stockNum = Integer.parseInt(edt_num.getText().toString().trim());
            } catch (NumberFormatException e) {
                UIHelper.makeText(getBaseContext(), "数量格式不正确");
                return;
            }
            saveDto.remark = edt_remark.getText().toString().trim();
            // The dialog is closed in onSuccess, onFailure and onLoginFailure.
            createLoadingDialog(ProductStockEditActivity.this, "保存中");
            saveProductStock(saveDto);
        });
    }

    /****************************** 网络请求相关调用 ******************************/

    private void saveProductStock(ProductStockSaveDTO saveDto) {
        OkHttpClient.sendPostJson(UrlConstant.PRODUCT_STOCK_SAVE_PRODUCT_STOCK, new Gson().toJson(saveDto), new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                cancleLoadingDialog();
                try {
                    Gson gson = new Gson();
                    String json = responseObj.toString();
                    // 返回的类型
                    Type type = new TypeToken<JsonResponseVO<String>>() {
                    }.getType();
                    JsonResponseVO<String> response = gson.fromJson(json, type);
                    // A null parse result returns without a message; the dialog is already closed
                    // at this point.
                    if (response == null) {
                        return;
                    }
                    // Only a success status finishes the screen. Any other status shows the server
                    // message and keeps the entered values for another try.
                    if (response.status == NumberConstant.SUCCESS_CODE) {
                        UIHelper.makeText(getBaseContext(), "保存成功");
                        finish();
                    } else {
                        UIHelper.makeText(getBaseContext(), response.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                cancleLoadingDialog();
                // The network message appears only when the device reports no connection; the form
                // stays open either way.
                if (!NetWorkHelper.isNetworkAvailable(getBaseContext())) {
                    UIHelper.makeText(getBaseContext(), getString(R.string.network_error));
                }
            }

            @Override
            public void onLoginFailure(Object responseObj) throws JSONException {
                cancleLoadingDialog();
                JSONObject obj = new JSONObject(responseObj.toString());
                // Sends the user to the login screen only when the "status" field is the integer
                // 401.
                if (Objects.equals(obj.get("status"), 401)) {
                    UIHelper.showLoginActivity(getBaseContext());
                }
            }
        })));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        if (bundle == null) {
            return;
        }
        // Matches on resultCode, not requestCode. A missing "productId" extra falls back to 0,
        // which the save button then rejects. A missing name leaves the previous text on screen.
        if (resultCode == GET_PRODUCT_NAME) {
            productId = bundle.getLong("productId", 0);
            String value = bundle.getString("productName");
            if (value != null) {
                tv_productName.setText(value);
            }
        }
    }
}
