/*
 * Lists products page by page from the server, lets the user tick some, and hands the ticked ones
 * back to the calling screen as JSON. Every fetch goes through getProductPageList, which reads the
 * shared pageIndex and fills the shared mData list that the adapter displays. Pull-to-refresh, the
 * search icon and the clear icon set pageIndex to 1 before fetching, and load-more raises it by
 * one. Tick changes come back through the adapter's callback and are copied onto mData. The
 * confirm button then filters mData by selStatus to build the result.
 */
package cn.alnonor.customer.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alnonor.customer.R;
import cn.alnonor.customer.adapter.BaseMultiItemTypeAdapter;
import cn.alnonor.customer.adapter.ProductSelListAdapter;
import cn.alnonor.customer.adapter.item.ProductSelListItem;
import cn.alnonor.customer.constant.NumberConstant;
import cn.alnonor.customer.dto.CustomerQueryListDTO;
import cn.alnonor.customer.okhttp.JsonCallback;
import cn.alnonor.customer.okhttp.OkHttpClient;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.okhttp.listener.DisposeDataHandle;
import cn.alnonor.customer.okhttp.listener.DisposeDataListener;
import cn.alnonor.customer.util.NetWorkHelper;
import cn.alnonor.customer.util.UIHelper;
import cn.alnonor.customer.vo.ProductVO;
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
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductSelListActivity extends TitleForActivity {

    XRecyclerView rclvList;
    MultipleStatusView viewEmpty;
    EditText edt_keyWord;
    ImageView iv_close, iv_search;

    private ProductSelListAdapter mAdapter;
    private List<ProductVO> mData = new ArrayList<>();
    private int pageIndex = 1;
    private int pageSize = NumberConstant.PAGE_SIZE;

    /**
     * Message code for mHandler. It is the only code the handler reacts to, and it reloads the
     * list with the keyword currently in the search box.
     */
    private final int GET_PRODUCT_DATA = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Reads the keyword when the message is handled, not when it is sent, so a delayed message
        // posted after the box is cleared fetches with an empty keyword.
        public void handleMessage(Message msg) {
            // 刷新数据
            if (msg.what == GET_PRODUCT_DATA) {
                String searchContent = edt_keyWord.getText().toString().trim();
                getProductPageList(searchContent);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_sel_list);
        super.initView();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A reload would drop the products the user has ticked, so the list stays while any is.
        for (ProductVO product : mData) {
            if (product.selStatus) {
                return;
            }
        }
        // With nothing ticked, the views are rebuilt and the list is refetched from page 1 with an
        // empty keyword. The handler then queues a second fetch that uses whatever keyword is in
        // the box.
        initView();
        initData();
        mHandler.sendEmptyMessage(GET_PRODUCT_DATA);
    }

    @Override
    public void initView() {
        tv_title.setText("选择商品");
        rclvList = (XRecyclerView) findViewById(R.id.rclv_list);
        viewEmpty = (MultipleStatusView) findViewById(R.id.view_empty);
        edt_keyWord = (EditText) findViewById(R.id.edt_keyWord);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_search = (ImageView) findViewById(R.id.iv_search);

        btn_new.setText("确定");
        btn_new.setOnClickListener(v -> {
            // Streams need API level N, so the ticked products are gathered only on that level and
            // above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                List<ProductVO> selProducts = mData.stream().filter(item -> item.selStatus).collect(Collectors.toList());
                if(selProducts.size() == 0){
                    UIHelper.makeText(ProductSelListActivity.this, "请选择商品");
                    return;
                }
                // Each chosen product goes back with a quantity of 1. This writes to the same
                // objects held in mData.
                for (ProductVO product : selProducts) {
                    product.productNum = 1;
                }
                String productJson = "";
                Gson gson = new Gson();
                productJson = gson.toJson(selProducts);
                Intent mIntent = new Intent(ProductSelListActivity.this, SalesEditActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("productJson", productJson);
                mIntent.putExtras(mBundle);
                // The whole selection travels as one JSON array in the "productJson" extra, with
                // SalesEditActivity.GET_PRODUCT as the result code.
                setResult(SalesEditActivity.GET_PRODUCT, mIntent);
                finish();
            }
        });

        final LinearLayoutManager firstLayoutManager = new LinearLayoutManager(getBaseContext());
        firstLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rclvList.setLayoutManager(new LinearLayoutManager(this));
        rclvList.setLayoutManager(firstLayoutManager);
        rclvList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rclvList.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        rclvList.setArrowImageView(R.mipmap.ic_pulldown_grey);

        // 设置适配器
        mAdapter = new ProductSelListAdapter(this, mData, new ProductSelListItem.setOnSelClickListener() {
            @Override
            public void selProduct(ProductVO product) {
                // 刷新数据
                for (int i = 0; i < mData.size(); i++) {
                    // Copies the new tick state onto the first entry with the same id;
                    // Objects.equals also matches two null ids. If no id matches, mData is
                    // unchanged, but the list is still redrawn.
                    if (Objects.equals(mData.get(i).id, product.id)) {
                        mData.get(i).selStatus = product.selStatus;
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        rclvList.setAdapter(mAdapter);

        //上拉下拉刷新
        rclvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the success handler clear mData before adding the new
                // page.
                pageIndex = 1;
                getProductPageList(edt_keyWord.getText().toString().trim());
            }

            @Override
            public void onLoadMore() {
                // Raised before the request is sent. The failure paths lower it again, so a later
                // load-more asks for the same page.
                pageIndex++;
                getProductPageList(edt_keyWord.getText().toString().trim());
            }
        });

        mAdapter.setOnItemClickListener(new BaseMultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (mData.size() <= position) {
                    return;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        edt_keyWord.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Whitespace-only text counts as empty, so the clear icon stays hidden.
                if (edt_keyWord.getText().toString().trim().length()>0) {
                    iv_close.setVisibility(View.VISIBLE);
                } else {
                    iv_close.setVisibility(View.GONE);
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                edt_keyWord.setText("");
                iv_close.setVisibility(View.GONE);
                // Resetting to page 1 makes the delayed reload replace the list instead of
                // appending to it.
                pageIndex = 1;
                mHandler.sendEmptyMessageDelayed(GET_PRODUCT_DATA, 100);
            }
        });
        iv_search.setOnClickListener(v -> {
            String searchContent = edt_keyWord.getText().toString().trim();
            pageIndex = 1;
            getProductPageList(searchContent);
        });
    }

    /**
     * Fetches with an empty keyword, whatever is in the search box.
     */
    private void initData() {
        pageIndex = 1;
        mData.clear();
        getProductPageList("");
    }

    /**
     * Used when a page comes back short. It stops both spinners and turns load-more off until
     * refreshComplete turns it back on.
     */
    private void noMoreData() {
        rclvList.loadMoreComplete();
        rclvList.refreshComplete();
        rclvList.setLoadingMoreEnabled(false);
    }

    /**
     * Stops both spinners and re-enables load-more. It is also used on errors, so the list does
     * not stay in a loading state.
     */
    private void refreshComplete() {
        rclvList.refreshComplete();
        //刷新完成时，可以重新上拉刷新
        rclvList.loadMoreComplete();
        rclvList.setLoadingMoreEnabled(true);
    }

    /**
     * Sends the current pageIndex and pageSize with the keyword as a JSON POST. The callbacks
     * below update mData, the paging state and the title.
     */
    private void getProductPageList(String searchContent) {
        Gson gson = new Gson();
        CustomerQueryListDTO queryDto = new CustomerQueryListDTO();
        queryDto.pageIndex = pageIndex;
        queryDto.pageSize = pageSize;
        queryDto.searchContent = searchContent;
        OkHttpClient.sendPostJson(UrlConstant.PRODUCT_GET_PRODUCT_PAGE_LIST, gson.toJson(queryDto), new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                cancleLoadingDialog();
                try {
                    Gson gson = new Gson();
                    String json = responseObj.toString();
                    // 返回的类型
                    Type type = new TypeToken<JsonResponseVO<PageVO<List<ProductVO>>>>() {
                    }.getType();
                    JsonResponseVO<PageVO<List<ProductVO>>> response = gson.fromJson(json, type);
                    if (response == null) {
                        return;
                    }
                    if (response.status == NumberConstant.SUCCESS_CODE) {
                        // Page 1 replaces the list; later pages are appended to it.
                        if (pageIndex == 1) {
                            mData.clear();
                        }
                        mData.addAll(response.data.records);
                        // A page shorter than pageSize is taken as the last one. With a pageSize
                        // of 10, a response of 4 records disables load-more, while exactly 10
                        // keeps it on.
                        if (response.data.records.size() < pageSize) {
                            noMoreData();
                        } else {
                            refreshComplete();
                        }
                        mAdapter.notifyDataSetChanged();
                        // Checks the whole list rather than the page just received, so an empty
                        // later page leaves earlier rows visible.
                        if (mData.size() == 0){
                            rclvList.setVisibility(View.GONE);
                            viewEmpty.setVisibility(View.VISIBLE);
                            viewEmpty.showEmpty();
                        } else {
                            rclvList.setVisibility(View.VISIBLE);
                            viewEmpty.setVisibility(View.GONE);
                        }
                        // The count is the server's total, not mData.size(), so it includes pages
                        // not loaded yet.
                        tv_title.setText("选择商品("+response.data.total+")");
                    } else {
                        // Undoes the increment from onLoadMore. For example, a refused request for
                        // page 3 puts pageIndex back at 2, so the next load-more asks for page 3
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
                // The network message appears only when the device reports no connection. Other
                // failures only stop the spinners and roll back the page.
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
                // Opens the login screen only when the body's "status" is the integer 401. A body
                // that is not JSON makes the JSONObject constructor throw the declared
                // JSONException.
                if (Objects.equals(obj.get("status"), 401)) {
                    UIHelper.showLoginActivity(getBaseContext());
                }
            }
        })));
    }
}
