/*
 * Runs the screen for creating a sales order. The user picks a customer and products on separate
 * selection screens, sets each row's quantity in a dialog, picks a sales time and then saves.
 * Chosen products collect in mData, which backs the list adapter, the on-screen totals and the
 * saved order. Selection screens report back through onActivityResult, which matches on the
 * returned result code. Saving builds a SalesVO from mData and posts it as JSON, and the screen
 * closes when the server reports success.
 */
package cn.alnonor.customer.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alnonor.customer.R;
import cn.alnonor.customer.adapter.SalesProductListAdapter;
import cn.alnonor.customer.adapter.item.SalesProductListItem;
import cn.alnonor.customer.constant.NumberConstant;
import cn.alnonor.customer.enums.YesOrNoEnum;
import cn.alnonor.customer.okhttp.JsonCallback;
import cn.alnonor.customer.okhttp.OkHttpClient;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.okhttp.listener.DisposeDataHandle;
import cn.alnonor.customer.okhttp.listener.DisposeDataListener;
import cn.alnonor.customer.util.DateUtils;
import cn.alnonor.customer.util.NetWorkHelper;
import cn.alnonor.customer.util.StrUtils;
import cn.alnonor.customer.util.UIHelper;
import cn.alnonor.customer.vo.ProductVO;
import cn.alnonor.customer.vo.SalesDetailVO;
import cn.alnonor.customer.vo.SalesVO;
import cn.alnonor.customer.vo.base.JsonResponseVO;
import cn.alnonor.customer.widget.QuantityDialog;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class SalesEditActivity extends TitleForActivity {

    private RecyclerView rclv_list;
    private SalesProductListAdapter mAdapter;
    private TextView tv_customerName;
    private EditText edt_remark;
    /**
     * Product rows for the order. The adapter holds this same list, so changes here appear after
     * notifyDataSetChanged. Rows are only ever appended, so picking the same product twice gives
     * two separate rows.
     */
    List<ProductVO> mData = new ArrayList<>();
    private TextView tv_totalPrice;
    private TextView tv_totalNum;
    private LinearLayout llyt_selProduct;
    QuantityDialog quantityDialog;
    private long editId;

    /**
     * Request codes given to the selection screens. onActivityResult compares the returned result
     * code, not the request code, against these values.
     */
    public static final int GET_CUSTOMER_NAME = 1;
    public static final int GET_PRODUCT = 2;
    private TextView tv_salesTime;
    private TimePickerView pvTime;
    /**
     * Stays 0 until a customer comes back from the selection screen. The save button refuses to
     * save unless this is greater than 0.
     */
    private long customerId;
    private long id_2;
    protected InputMethodManager imm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before either initView runs, because both look up views in it.
        // The parent's initView runs first, and this class's initView then uses the inherited
        // tv_title and btn_new.
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_sales_edit);
        super.initView();
        this.initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Depends on initView having already assigned edt_remark.
        hideSoftInput();
    }

    /**
     * Hides the keyboard by using the remark field's window token, with no extra flags.
     */
    protected void hideSoftInput() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edt_remark.getWindowToken(), 0);
    }

    @Override
    public void initView() {
        tv_title.setText("新增订单");
        btn_new.setText("保存");
        tv_customerName = findViewById(R.id.tv_customerName);
        tv_salesTime = findViewById(R.id.tv_salesTime);
        edt_remark = findViewById(R.id.edt_remark);
        llyt_selProduct = findViewById(R.id.llyt_selProduct);
        rclv_list = findViewById(R.id.rclv_list);
        tv_totalNum = findViewById(R.id.tv_totalNum);
        tv_totalPrice = findViewById(R.id.tv_totalPrice);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rclv_list.setLayoutManager(new LinearLayoutManager(this));
        // This second call replaces the manager set on the line above, so the vertical
        // layoutManager is the one that takes effect.
        rclv_list.setLayoutManager(layoutManager);

        tv_title.setText("新增订单");

        tv_customerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showCustomerSelListActivity(SalesEditActivity.this, YesOrNoEnum.YES.getValue(), GET_CUSTOMER_NAME);
            }
        });

        llyt_selProduct.setOnClickListener(view -> UIHelper.showProductSelListActivity(SalesEditActivity.this, GET_PRODUCT));
        tv_salesTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current text so the picker opens at the time already chosen, if there
                // is one.
                showSelDate(tv_salesTime.getText().toString().trim());
            }
        });


        // Checks for products before the customer, so an empty order shows the product message
        // first. The totals are recomputed from mData rather than read from the labels. For
        // example, rows of 2.5×4 and 10×1 give totalNum 5 and totalPrice 20.0.
        btn_new.setOnClickListener(view -> {
            List<ProductVO> productList = mData;
            if (mAdapter != null && productList != null && productList.size() != 0) {
                if (customerId > 0) {
                    List<SalesDetailVO> detailList = new ArrayList<>();
                    SalesVO salesVO = new SalesVO();
                    salesVO.customerId = customerId;
                    if (productList.size() > 0) {
                        double totalPrice = 0;
                        int totalNum = 0;
                        for (ProductVO productVO : productList) {
                            totalPrice = totalPrice + (productVO.sellPrice * productVO.productNum);
                            totalNum += productVO.productNum;
                            SalesDetailVO salesDetailVo = new SalesDetailVO();
                            //加载明细
                            salesDetailVo.num = productVO.productNum;
                            salesDetailVo.productId = productVO.id;
                            salesDetailVo.price = productVO.sellPrice;
                            // Computes the same line total as price × quantity, using the quantity
                            // already copied into the detail.
                            salesDetailVo.totalPrice = productVO.sellPrice * salesDetailVo.num.intValue();
                            detailList.add(salesDetailVo);
                        }
                        salesVO.totalNum = totalNum;
                        salesVO.totalPrice = totalPrice;
                        // This screen applies no reductions, so receivable and actualPayment both
                        // equal totalPrice.
                        salesVO.reducedPrice = 0d;
                        salesVO.discount = 0d;
                        salesVO.totalReducedPrice = 0d;
                        salesVO.receivable = salesVO.totalPrice - salesVO.totalReducedPrice;
                        salesVO.actualPayment = salesVO.receivable;
                        salesVO.salesDetailList = detailList;
                    }

                    // Sends the time text exactly as shown. When it was set through the picker, it
                    // is in yyyy-MM-dd HH:mm:ss form.
                    salesVO.salesTime = tv_salesTime.getText().toString().trim();
                    salesVO.remark = edt_remark.getText().toString().trim();
                    // This dialog stays open until one of the request callbacks in saveSales
                    // closes it.
                    createLoadingDialog(this, "保存中");
                    saveSales(salesVO);
                } else {
                    UIHelper.makeText(SalesEditActivity.this, "请选择客户");
                }
            } else {
                UIHelper.makeText(SalesEditActivity.this, "请添加商品");
            }
        });



        // Builds the adapter over the same mData list. The listener runs when a row is tapped and
        // opens the quantity dialog for that row.
        mAdapter = new SalesProductListAdapter(SalesEditActivity.this, mData, new SalesProductListItem.setOnSelClickListener() {
            @Override
            public void selProduct(ProductVO productVO) {
                // The id of the product last opened; the dialog callback updates the tapped row itself.
                editId = productVO.id;
                quantityDialog = new QuantityDialog(SalesEditActivity.this, "设置商品数量", productVO.productNum);
                // Sets the starting quantity again after the constructor already received it, so
                // the dialog shows the row's current number.
                quantityDialog.setQuantity(productVO.productNum);
                quantityDialog.show();
                quantityDialog.setOnSelectListener(new QuantityDialog.OnSelectListener() {
                    @Override
                    public void ClickBtnLeft(int productNum) {
                        quantityDialog.dismiss();
                        for (int i = 0; i < mData.size(); i++) {
                            // Matches the tapped row itself, so a product picked twice keeps a
                            // quantity per row.
                            if (mData.get(i) == productVO) {
                                mData.get(i).productNum = productNum;
                                break;
                            }
                        }
                        // Refreshes the list before the totals, so both reflect the new quantity.
                        mAdapter.notifyDataSetChanged();
                        showTotalPrice();
                    }

                    @Override
                    public void ClickBtnRight() {
                        quantityDialog.dismiss();
                    }
                });
            }
        });
        rclv_list.setAdapter(mAdapter);
    }


    /**
     * 保存
     * @param salesVO
     */
    private void saveSales(SalesVO salesVO){
        // Posts the order as JSON. The loading dialog opened before this call is closed in
        // onSuccess, onFailure and onLoginFailure.
        String url = UrlConstant.SALES_SAVE_SALES;
        OkHttpClient.sendPostJson(url, new Gson().toJson(salesVO), new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                cancleLoadingDialog();
                try {
                    String successJson = responseObj.toString();
                    Gson gson = new Gson();
                    JsonResponseVO<String> result = gson.fromJson(successJson, new TypeToken<JsonResponseVO<String>>() {
                    }.getType());
                    if (result == null) {
                        return;
                    }
                    if (result.status == NumberConstant.SUCCESS_CODE) {
                        UIHelper.makeText(getBaseContext(), "保存成功");
                        finish();
                    } else {
                        UIHelper.makeText(getBaseContext(), result.msg);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                cancleLoadingDialog();
                if (!NetWorkHelper.isNetworkAvailable(getBaseContext())) {
                    UIHelper.makeText(getBaseContext(), getString(R.string.network_error));
                }

            }

            @Override
            public void onLoginFailure(Object reasonObj) throws JSONException {
                cancleLoadingDialog();
                JSONObject object = new JSONObject(reasonObj.toString());
                if(Objects.equals(object.get("status"), 401)){
                    // 显示登录页面
                    UIHelper.showLoginActivity(getBaseContext());
                }
            }
        })));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == GET_CUSTOMER_NAME) {
            Bundle bundle = data.getExtras();
            customerId = bundle.getLong("customerId", 0L);
            String customerName = bundle.getString("customerName");
            if (customerName != null) {
                tv_customerName.setText(customerName);
            }
        } else if (resultCode == GET_PRODUCT) {
            String products = data.getExtras().getString("productJson");
            if (products != null) {
                Gson gson = new Gson();
                // The product list comes back as a JSON string and is converted to ProductVO
                // objects with Gson.
                List<ProductVO> productsResult = gson.fromJson(products, new TypeToken<List<ProductVO>>() {
                }.getType());
                if (productsResult == null) {
                    return;
                }
                mData.addAll(productsResult);
                // initView creates mAdapter, so this only returns early if a result arrives before
                // initView has run.
                if (mAdapter == null) {
                    return;
                }
                mAdapter.notifyDataSetChanged();
                showTotalPrice();
            }
        }

    }

    /**
     * 显示总额
     */
    private void showTotalPrice() {
        if (mData != null && mData.size() > 0) {
            double price = 0d;
            int number = 0;
            for (ProductVO productVO : mData) {
                price += productVO.sellPrice * productVO.productNum;
                number += productVO.productNum;
            }
            tv_totalNum.setText("总数量：" + number);
            tv_totalPrice.setText("总金额：" + price + "元");

        }
    }


    /**
     * Builds a new picker on each call. When the current text is not empty, it is parsed with the
     * same pattern that onTimeSelect writes, so the picker opens at that time. A parse failure is
     * printed, and the picker opens at its default date.
     */
    private void showSelDate(String salesTime) {
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tv_salesTime.setText(DateUtils.formatDateToString(date, "yyyy-MM-dd HH:mm:ss"));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择销售时间")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.RED)//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();
        if (!StrUtils.isEmpty(salesTime)) {
            Calendar calendar = Calendar.getInstance();

            try {
                Date date = DateUtils.formatStringToDate(salesTime, "yyyy-MM-dd HH:mm:ss");
                calendar.setTime(date);
                pvTime.setDate(calendar);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        pvTime.show();
    }
}
