/*
 * Shows one sales order, identified by the salesId passed in the intent. The id is posted as a
 * BaseIdDTO, and a successful response fills header text views and builds a vertical RecyclerView
 * of detail lines from the returned SalesVO. onCreate runs the inherited initView, then this
 * class's initView, then initData, so the views are bound before the request whose callback writes
 * to them.
 */
package cn.alnonor.customer.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alnonor.customer.R;
import cn.alnonor.customer.adapter.SalesDetailListAdapter;
import cn.alnonor.customer.constant.NumberConstant;
import cn.alnonor.customer.dto.BaseIdDTO;
import cn.alnonor.customer.okhttp.JsonCallback;
import cn.alnonor.customer.okhttp.OkHttpClient;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.okhttp.listener.DisposeDataHandle;
import cn.alnonor.customer.okhttp.listener.DisposeDataListener;
import cn.alnonor.customer.util.NetWorkHelper;
import cn.alnonor.customer.util.UIHelper;
import cn.alnonor.customer.vo.SalesDetailVO;
import cn.alnonor.customer.vo.SalesVO;
import cn.alnonor.customer.vo.base.JsonResponseVO;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class SalesDetailActivity extends TitleForActivity {
    private TimePickerView pvTime;
    private SalesDetailListAdapter mAdapter;
    /**
     * Read from the "salesId" intent extra; 0 when the extra is absent, and the request is still
     * sent with that id.
     */
    private long salesId;
    private RecyclerView rclv_list;
    private TextView tv_customerName;
    private TextView tv_salesTime;
    private TextView tv_remark;
    private TextView tv_totalNum;
    private TextView tv_totalPrice;
    private TextView tv_orderNo;
    private TextView tv_receivable;

    private long customerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_detail);
        super.initView();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Overrides the parent method, but onCreate also calls the parent version explicitly, so both
     * run. This one sets the title and binds every view the response handler writes to.
     */
    @Override
    public void initView() {
        tv_title.setText("订单详情");

        tv_customerName = findViewById(R.id.tv_customerName);
        tv_salesTime = findViewById(R.id.tv_salesTime);
        tv_remark = findViewById(R.id.tv_remark);
        rclv_list = findViewById(R.id.rclv_list);

        tv_totalNum = findViewById(R.id.tv_totalNum);
        tv_totalPrice = findViewById(R.id.tv_totalPrice);
        tv_orderNo = findViewById(R.id.tv_orderNo);
        tv_receivable = findViewById(R.id.tv_receivable);
    }

    private void initData() {
        salesId = getIntent().getLongExtra("salesId",0L);

        getSalesDetail();
    }

    /**
     * A loading dialog is shown before the post and closed first thing in each of the three
     * callbacks.
     */
    private void getSalesDetail(){
        createLoadingDialog(this, "加载中");
        Gson gson = new Gson();
        BaseIdDTO baseDTO = new BaseIdDTO();
        baseDTO.id = salesId;

        OkHttpClient.sendPostJson(UrlConstant.SALES_GET_SALES_DETAIL, gson.toJson(baseDTO), new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                cancleLoadingDialog();
                try {
                    String result = responseObj.toString();

                    //将json解析为实体类
                    Gson gson = new Gson();
                    // The TypeToken carries the SalesVO type argument, so Gson builds data as a
                    // SalesVO instead of a generic map.
                    Type jsonType = new TypeToken<JsonResponseVO<SalesVO>>() {
                    }.getType();
                    JsonResponseVO<SalesVO> mResponseVO = gson.fromJson(result, jsonType);
                    if (mResponseVO == null) return;
                    if (mResponseVO.status == NumberConstant.SUCCESS_CODE) {
                        SalesVO mVO = mResponseVO.data;
                        // With no data object, the screen keeps its layout defaults and no message
                        // is shown.
                        if(mVO != null) {
                            tv_customerName.setText(mVO.customerName);
                            tv_salesTime.setText(mVO.salesTime);
                            tv_remark.setText(mVO.remark);

                            // The totals are shown with "total quantity:" and "total price:"
                            // labels, while the order number appears bare.
                            tv_totalNum.setText("总数量：" + mVO.totalNum);
                            tv_totalPrice.setText("总价格：" + mVO.totalPrice);
                            tv_orderNo.setText(mVO.orderNo);
                            // Shows receivable and actual payment joined by a slash; for example,
                            // 500 receivable with 300 paid reads "500/300".
                            tv_receivable.setText(mVO.receivable + "/" + mVO.actualPayment);

                            List<SalesDetailVO> salesDetailList = mVO.salesDetailList;
                            // A missing detail list returns after the header is filled, leaving
                            // the list with no adapter.
                            if (salesDetailList == null) return;

                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getBaseContext());
                            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
                            rclv_list.setLayoutManager(new LinearLayoutManager(SalesDetailActivity.this));
                            rclv_list.setLayoutManager(mLayoutManager);
                            // The adapter receives the response's list and renders one row per
                            // entry in a vertical linear layout.
                            mAdapter = new SalesDetailListAdapter(SalesDetailActivity.this,salesDetailList);
                            rclv_list.setAdapter(mAdapter);
                        }
                    } else {
                        // A non-success status shows the server's message and leaves the views
                        // untouched.
                        UIHelper.makeText(getBaseContext(), mResponseVO.msg);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                cancleLoadingDialog();
                // Only a lack of connectivity produces a message; other transport failures just
                // close the dialog.
                if (!NetWorkHelper.isNetworkAvailable(getBaseContext())) {
                    UIHelper.makeText(getBaseContext(), getString(R.string.network_error));
                }
            }

            @Override
            public void onLoginFailure(Object reasonObj) throws JSONException {
                cancleLoadingDialog();
                JSONObject respmsg = new JSONObject(reasonObj.toString());
                // Status 401 must arrive as an integer to match; on a match the login screen opens
                // from the base context.
                if (Objects.equals(respmsg.get("status"), 401)) {
                    UIHelper.showLoginActivity(getBaseContext());
                }
            }
        })));
    }

}
