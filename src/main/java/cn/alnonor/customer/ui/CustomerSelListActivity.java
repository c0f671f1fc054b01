/*
 * Shows a paged pull-to-refresh list of customers filtered by a keyword box and, when opened in
 * pick mode, returns the tapped customer's id and name to the caller. onCreate and onResume both
 * run initView then initData, which resets to page one and requests with the current trimmed
 * keyword. Refresh, load-more, the search icon and the clear button all go through
 * getCustomerPageList, the clear button by way of a Handler message; typing alone only shows or
 * hides the clear button. The reply callback fills mData, toggles the empty view, sets the title
 * total and rolls pageIndex back after a failed page.
 */
package cn.alnonor.customer.ui;

import android.content.Intent;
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
import cn.alnonor.customer.adapter.CustomerListAdapter;
import cn.alnonor.customer.constant.NumberConstant;
import cn.alnonor.customer.dto.CustomerQueryListDTO;
import cn.alnonor.customer.enums.YesOrNoEnum;
import cn.alnonor.customer.okhttp.JsonCallback;
import cn.alnonor.customer.okhttp.OkHttpClient;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.okhttp.listener.DisposeDataHandle;
import cn.alnonor.customer.okhttp.listener.DisposeDataListener;
import cn.alnonor.customer.util.NetWorkHelper;
import cn.alnonor.customer.util.UIHelper;
import cn.alnonor.customer.vo.CustomerVO;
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

public class CustomerSelListActivity extends TitleForActivity {

    //region 字段设置

    XRecyclerView rclvList;
    /**
     * Status view swapped in for the list when no customers are loaded.
     */
    MultipleStatusView viewEmpty;

    /**
     * Search box; its trimmed text is read afresh for every request, so the filter is whatever it
     * holds when the request goes out.
     */
    EditText edt_keyWord;
    ImageView iv_close;
    ImageView iv_search;

    /**
     * Shared by reference with the adapter; changed in place and followed by notifyDataSetChanged.
     */
    private List<CustomerVO> mData = new ArrayList<>();
    private CustomerListAdapter mAdapter;

    /**
     * 是否获取id  是-1  否-0
     */
    private int isGetId;

    /**
     * 1-based page index; load-more raises it before asking and failures lower it again so the
     * same page is tried next.
     */
    private int pageIndex = 1;
    /**
     * Also the end-of-data test: a shorter page turns load-more off.
     */
    private int pageSize = NumberConstant.PAGE_SIZE;
    // 获取客户数据的消息
    private final int GET_CUSTOMER_DATA = 1;
    /**
     * The no-argument Handler binds to the creating thread's Looper, here the main thread, so
     * handleMessage may touch views; it reads the keyword at handling time, so after the clear
     * button it is empty.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_CUSTOMER_DATA:
                    String searchContent = edt_keyWord.getText().toString().trim();
                    getCustomerPageList(searchContent);
                    break;
            }
        }
    };

    //endregion

    //region 页面生命周期

    /**
     * 载入页面 处理方法
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_sel_list);

        super.initView();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        // Each return to the foreground rebuilds the adapter and reloads page one with the current
        // keyword; on first launch this follows onCreate's identical setup.
        super.onResume();
        initView();
        initData();
    }

    //endregion

    //region 初始化控件事件


    @Override
    public void initView() {
        tv_title.setText("客户列表");

        rclvList = findViewById(R.id.rclv_list);
        viewEmpty = findViewById(R.id.view_empty);

        edt_keyWord = findViewById(R.id.edt_keyWord);
        iv_close = findViewById(R.id.iv_close);
        iv_search = findViewById(R.id.iv_search);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rclvList.setLayoutManager(new LinearLayoutManager(this));  // 设置排列方式
        rclvList.setLayoutManager(layoutManager);

        rclvList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rclvList.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        rclvList.setArrowImageView(R.mipmap.ic_pulldown_grey);

        // A new adapter over the same mData on each initView run.
        mAdapter = new CustomerListAdapter(this, mData);
        rclvList.setAdapter(mAdapter);

        // 下拉刷新和上拉加载事件
        rclvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page one with the current keyword; the reply clears the list
                // before adding.
                pageIndex = 1;
                String searchContent = edt_keyWord.getText().toString().trim();
                getCustomerPageList(searchContent);
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request and stepped back if the request fails.
                pageIndex++;
                String searchContent = edt_keyWord.getText().toString().trim();
                getCustomerPageList(searchContent);
            }
        });

        // 列表项 点击事件监听
        mAdapter.setOnItemClickListener(new BaseMultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (mData.size() < 1)
                    return;

                // The position is taken as one past the mData index, so the first customer arrives
                // as 1.
                CustomerVO entity = mData.get(position - 1);
                // Only pick mode reacts to a tap; otherwise the tap does nothing.
                if (isGetId == YesOrNoEnum.YES.getValue()) {  // 选择客户 返回客户

                    // This intent only carries extras back through setResult; it is not started.
                    Intent intent = new Intent(CustomerSelListActivity.this, CustomerEditActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("customerId", entity.id);
                    bundle.putString("customerName", entity.customerName);
                    intent.putExtras(bundle);
                    // Result code 1, with extras under the keys customerId and customerName.
                    setResult(1, intent);
                    finish();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        edt_keyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing only toggles the clear icon; no search starts until the search icon, a
                // refresh or the clear button.
                String keyword = edt_keyWord.getText().toString().trim();
                if (keyword.length() > 0) {   // 显示关闭按钮
                    iv_close.setVisibility(View.VISIBLE);
                } else {  // 隐藏关闭按钮
                    iv_close.setVisibility(View.GONE);
                }
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText("") also runs afterTextChanged, which hides the icon as well.
                edt_keyWord.setText("");
                iv_close.setVisibility(View.GONE); // 隐藏清空按钮
                pageIndex = 1;
                // The fetch is posted 100 ms later through mHandler, which reads the now-empty box
                // and asks for page one of the unfiltered list.
                mHandler.sendEmptyMessageDelayed(GET_CUSTOMER_DATA, 100);
            }
        });

        // Search restarts at page one so the reply replaces the list instead of appending to the
        // previous filter's rows.
        iv_search.setOnClickListener(v -> {
                            pageIndex = 1;
                            getCustomerPageList(edt_keyWord.getText().toString().trim());
                        }
        );

    }

    private void initData() {
        // 是否获取id
        Bundle bundle = getIntent().getExtras();
        // getInt gives 0 when isGetId is absent, which is browse mode, where taps do nothing.
        if (bundle != null) {
            isGetId = bundle.getInt("isGetId");// 是否获取id 0-否  1-是
        }

        // Old rows are dropped before the reload; the box's text is kept, so a returning screen
        // reloads with the same filter.
        pageIndex = 1;
        mData.clear();
        getCustomerPageList(edt_keyWord.getText().toString().trim());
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
     * Stops both spinners and re-enables load-more; used after a full page and after errors.
     */
    private void refreshComplete() {
        rclvList.refreshComplete();
        rclvList.loadMoreComplete();
        rclvList.setLoadingMoreEnabled(true);
    }

    //endregion

    //region 请求方法


    /**
     * 获取客户分页信息
     */
    private void getCustomerPageList(String searchContent) {

        // Posts the current pageIndex, pageSize and search text as JSON; all state changes happen
        // in the callbacks.
        Gson gson = new Gson();
        CustomerQueryListDTO dto = new CustomerQueryListDTO();
        dto.pageIndex = pageIndex;
        dto.pageSize = pageSize;
        dto.searchContent = searchContent;
        OkHttpClient.sendPostJson(UrlConstant.CUSTOMER_GET_CUSTOMER_PAGE_LIST,
                gson.toJson(dto), new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        cancleLoadingDialog();
                        try {
                            String json = responseObj.toString();
                            Type type = new TypeToken<JsonResponseVO<PageVO<List<CustomerVO>>>>() {
                            }.getType();
                            JsonResponseVO<PageVO<List<CustomerVO>>> responVO = new Gson().fromJson(json, type);
                            // Gson returns null for an empty body, and the reply is then ignored.
                            if (responVO == null)
                                return;
                            if (responVO.status == NumberConstant.SUCCESS_CODE) {
                                // Page one replaces the list; later pages append.
                                if (pageIndex == 1) {
                                    mData.clear();
                                }

                                mData.addAll(responVO.data.records);
                                // Example: with pageSize 10, 3 records back disables load-more;
                                // exactly 10 keeps it on, so the next request may come back empty
                                // and only then disables it.
                                if (responVO.data.records.size() < pageSize) { // 没有更多数据
                                    noMoreData();
                                } else {
                                    refreshComplete();
                                }

                                mAdapter.notifyDataSetChanged();

                                // 判断 是否有数据
                                if (mData.size() == 0) {
                                    rclvList.setVisibility(View.GONE);
                                    viewEmpty.setVisibility(View.VISIBLE);
                                    viewEmpty.showEmpty();
                                } else {
                                    rclvList.setVisibility(View.VISIBLE);
                                    viewEmpty.setVisibility(View.GONE);
                                }
                                // The title shows the server's total match count, not how many
                                // rows are loaded.
                                tv_title.setText("客户列表(" + responVO.data.total + ")");
                            } else {
                                // A rejected load-more step is undone so the same page is asked
                                // for again.
                                if (pageIndex > 1) {
                                    pageIndex--;
                                }
                                refreshComplete();
                                UIHelper.makeText(getBaseContext(), responVO.msg);
                            }
                        } catch (Exception e) {
                            // Errors such as a missing data field are logged and the spinners
                            // stopped.
                            e.printStackTrace();
                            refreshComplete();
                        }
                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                        cancleLoadingDialog();
                        // A message appears only when the device is offline.
                        if (!NetWorkHelper.isNetworkAvailable(getBaseContext())) {
                            UIHelper.makeText(getBaseContext(), getString(R.string.network_error));
                        }
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        refreshComplete();
                    }

                    @Override
                    public void onLoginFailure(Object reasonObj) throws JSONException {
                        cancleLoadingDialog();
                        JSONObject object = new JSONObject(reasonObj.toString());
                        // Matches only an integer status of 401 as parsed by JSONObject; any other
                        // value leaves the screen as it is.
                        if (Objects.equals(object.get("status"), 401)) {
                            UIHelper.showLoginActivity(getBaseContext());
                        }
                    }
                })));
    }

    //endregion
}
