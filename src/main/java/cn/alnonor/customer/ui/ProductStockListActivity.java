/*
 * Shows stock records page by page, optionally limited to one product passed in the "productId"
 * extra, and opens the edit screen from its add button. initData reads that extra and fetches page
 * 1. Pull-to-refresh and load-more reuse the stored productId with the shared pageIndex, and
 * getProductStockPageList fills mData, which the adapter displays. Because onResume rebuilds the
 * views and refetches, returning from the edit screen shows records saved there.
 */
package cn.alnonor.customer.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.alnonor.customer.R;
import cn.alnonor.customer.adapter.ProductStockListAdapter;
import cn.alnonor.customer.constant.NumberConstant;
import cn.alnonor.customer.dto.ProductStockQueryListDTO;
import cn.alnonor.customer.okhttp.JsonCallback;
import cn.alnonor.customer.okhttp.OkHttpClient;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.okhttp.listener.DisposeDataHandle;
import cn.alnonor.customer.okhttp.listener.DisposeDataListener;
import cn.alnonor.customer.util.NetWorkHelper;
import cn.alnonor.customer.util.UIHelper;
import cn.alnonor.customer.vo.ProductStockVO;
import cn.alnonor.customer.vo.base.JsonResponseVO;
import cn.alnonor.customer.vo.base.PageVO;

import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductStockListActivity extends TitleForActivity {

    XRecyclerView rclvList;
    MultipleStatusView viewEmpty;

    /**
     * A value of 0 means no product filter. It is read again from the intent each time initData
     * runs.
     */
    long productId;

    private ProductStockListAdapter mAdapter;
    private List<ProductStockVO> mData = new ArrayList<>();
    private int pageIndex = 1;
    private int pageSize = NumberConstant.PAGE_SIZE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_stock_list);
        super.initView();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so the list is
        // refetched from page 1 each time the screen comes back into view.
        initView();
        initData();
    }

    @Override
    public void initView() {
        tv_title.setText("库存管理");
        rclvList = (XRecyclerView) findViewById(R.id.rclv_list);
        viewEmpty = (MultipleStatusView) findViewById(R.id.view_empty);

        btn_new.setText("新增");
        btn_new.setOnClickListener(v -> {
            // No result is requested; the refetch in onResume picks up new records.
            UIHelper.showProductStockEditActivity(ProductStockListActivity.this);
        });

        final LinearLayoutManager firstLayoutManager = new LinearLayoutManager(getBaseContext());
        firstLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rclvList.setLayoutManager(new LinearLayoutManager(this));
        rclvList.setLayoutManager(firstLayoutManager);
        rclvList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rclvList.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        rclvList.setArrowImageView(R.mipmap.ic_pulldown_grey);

        // 设置适配器
        mAdapter = new ProductStockListAdapter(this, mData);
        rclvList.setAdapter(mAdapter);

        //上拉下拉刷新
        rclvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getProductStockPageList(productId);
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                getProductStockPageList(productId);
            }
        });
    }

    private void initData() {
        // Starts over from page 1 with an empty list, then reads the product filter, which
        // defaults to 0 when the extra is absent.
        mData.clear();
        pageIndex = 1;
        // 获取数据
        productId = getIntent().getLongExtra("productId", 0);
        getProductStockPageList(productId);
    }

    /**
     * Stops both spinners and disables load-more after a short page.
     */
    private void noMoreData() {
        rclvList.loadMoreComplete();
        rclvList.refreshComplete();
        rclvList.setLoadingMoreEnabled(false);
    }

    /**
     * Stops both spinners and re-enables load-more. It is used after a full page and on every
     * error path.
     */
    private void refreshComplete() {
        rclvList.refreshComplete();
        //刷新完成时，可以重新上拉刷新
        rclvList.loadMoreComplete();
        rclvList.setLoadingMoreEnabled(true);
    }

    private void getProductStockPageList(long productId) {
        Gson gson = new Gson();
        ProductStockQueryListDTO queryDto = new ProductStockQueryListDTO();
        queryDto.pageIndex = pageIndex;
        queryDto.pageSize = pageSize;
        // A productId of 0 is sent as null, so the query carries no product filter rather than an
        // id of 0.
        queryDto.productId = productId == 0 ? null : Long.valueOf(productId);
        OkHttpClient.sendPostJson(UrlConstant.PRODUCT_STOCK_GET_PRODUCT_STOCK_PAGE_LIST, gson.toJson(queryDto), new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                cancleLoadingDialog();
                try {
                    Gson gson = new Gson();
                    String json = responseObj.toString();
                    // 返回的类型
                    Type type = new TypeToken<JsonResponseVO<PageVO<List<ProductStockVO>>>>() {
                    }.getType();
                    JsonResponseVO<PageVO<List<ProductStockVO>>> response = gson.fromJson(json, type);
                    if (response == null) {
                        return;
                    }
                    if (response.status == NumberConstant.SUCCESS_CODE) {
                        // Page 1 replaces the list; later pages are appended.
                        if (pageIndex == 1) {
                            mData.clear();
                        }
                        mData.addAll(response.data.records);
                        // A short page ends paging. With a pageSize of 10, 6 records turn
                        // load-more off, while a full 10 keep it on.
                        if (response.data.records.size() < pageSize) {
                            noMoreData();
                        } else {
                            refreshComplete();
                        }
                        mAdapter.notifyDataSetChanged();
                        // The empty view appears only when no records are loaded at all, not when
                        // a later page comes back empty.
                        if (mData.size() == 0){
                            rclvList.setVisibility(View.GONE);
                            viewEmpty.setVisibility(View.VISIBLE);
                            viewEmpty.showEmpty();
                        } else {
                            rclvList.setVisibility(View.VISIBLE);
                            viewEmpty.setVisibility(View.GONE);
                        }
                        // The title shows the server's total count, which can exceed the number of
                        // rows loaded so far.
                        tv_title.setText("库存管理("+response.data.total+")");
                    } else {
                        // Rolls back the load-more increment. For example, a refused request for
                        // page 4 returns pageIndex to 3, so the next load-more asks for page 4
                        // again.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        refreshComplete();
                        UIHelper.makeText(getBaseContext(), response.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    refreshComplete();
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                cancleLoadingDialog();
                // The network message appears only when there is no connection; paging is rolled
                // back on every failure.
                if (!NetWorkHelper.isNetworkAvailable(getBaseContext())) {
                    UIHelper.makeText(getBaseContext(), getString(R.string.network_error));
                }
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshComplete();
            }

            @Override
            public void onLoginFailure(Object responseObj) throws JSONException {
                cancleLoadingDialog();
                JSONObject obj = new JSONObject(responseObj.toString());
                // The login screen opens only when "status" is the integer 401. A body that is not
                // JSON throws JSONException from the constructor.
                if (Objects.equals(obj.get("status"), 401)) {
                    UIHelper.showLoginActivity(getBaseContext());
                }
            }
        })));
    }
}
