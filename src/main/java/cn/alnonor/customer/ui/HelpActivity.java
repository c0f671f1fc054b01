/*
 * Shows a searchable, paged list of help entries with pull-to-refresh and load-more. Keyword
 * edits, the clear button and each onResume post a GET_HELP_DATA message to mHandler. That message
 * resets pageIndex to 1 and calls getHelpPageList. Load-more instead increments pageIndex before
 * the same call. getHelpPageList posts the current page, page size and keyword, then replaces or
 * appends mData, toggles load-more and the empty view. pageIndex and mData are shared by the
 * listeners, the handler and the network callbacks, and a failed page rolls pageIndex back.
 */
package cn.alnonor.customer.ui;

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
import cn.alnonor.customer.adapter.HelpListAdapter;
import cn.alnonor.customer.constant.NumberConstant;
import cn.alnonor.customer.dto.CustomerQueryListDTO;
import cn.alnonor.customer.okhttp.JsonCallback;
import cn.alnonor.customer.okhttp.OkHttpClient;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.okhttp.listener.DisposeDataHandle;
import cn.alnonor.customer.okhttp.listener.DisposeDataListener;
import cn.alnonor.customer.util.NetWorkHelper;
import cn.alnonor.customer.util.UIHelper;
import cn.alnonor.customer.vo.HelpVO;
import cn.alnonor.customer.vo.base.JsonResponseVO;
import cn.alnonor.customer.vo.base.PageVO;

import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 帮助中心
 */

public class HelpActivity extends TitleForActivity {
    /**
     * Pull-down refresh and pull-up load-more both feed getHelpPageList through the
     * LoadingListener set in initData.
     */
    XRecyclerView rclvList;
    // 暂无数据时的界面
    MultipleStatusView viewEmpty;
    /**
     * Its trimmed text is read again at every fetch, so a request always uses the keyword current
     * at send time.
     */
    EditText edt_keyWord;
    /**
     * Visible only while the trimmed keyword is non-empty.
     */
    ImageView iv_close;

    /**
     * Built over mData itself, so every change to mData must be followed by notifyDataSetChanged.
     */
    private HelpListAdapter mAdapter;
    /**
     * Message code used both for debounced keyword searches and for the reload in onResume.
     */
    private final int GET_HELP_DATA = 1;

    private List<HelpVO> mData = new ArrayList<>();
    // 分页参数
    private int pageIndex = 1;
    /**
     * Also the threshold for spotting the last page: a reply with fewer records than this ends
     * load-more.
     */
    private int pageSize = NumberConstant.PAGE_SIZE;

    // 处理消息队列
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every search restarts from the first page, so results for an old keyword are
            // replaced rather than appended.
            if (msg.what == GET_HELP_DATA) {
                pageIndex = 1;
                String keyWord = edt_keyWord.getText().toString().trim();
                getHelpPageList(keyWord);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        super.initView();
        // Views must be bound here before initData runs, since initData attaches listeners to
        // rclvList, edt_keyWord and iv_close.
        initView();

        initData();
    }

    @Override
    public void initView() {
        tv_title.setText("帮助中心");
        rclvList = findViewById(R.id.rclv_list);

        viewEmpty = findViewById(R.id.view_empty);

        edt_keyWord = findViewById(R.id.edt_keyWord);
        iv_close = findViewById(R.id.iv_close);

    }

    private void initData() {
        LinearLayoutManager llmLayout = new LinearLayoutManager(getBaseContext());
        llmLayout.setOrientation(LinearLayoutManager.VERTICAL);
        rclvList.setLayoutManager(new LinearLayoutManager(this));
        // Replaces the manager set on the line above, so the vertical llmLayout is the one in
        // effect.
        rclvList.setLayoutManager(llmLayout);
        // 设置下拉刷新风格
        rclvList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        // 设置上拉加载风格
        rclvList.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        // 设置下拉刷新箭头
        rclvList.setArrowImageView(R.mipmap.ic_pulldown_grey);

        // Starts empty; the first successful page-1 reply fills it.
        mData.clear();

        mAdapter = new HelpListAdapter(this, mData);
        rclvList.setAdapter(mAdapter);
        // 下拉刷新 上提加载
        rclvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新
                pageIndex = 1;
                String keyWord = edt_keyWord.getText().toString().trim();
                getHelpPageList(keyWord);
            }

            @Override
            public void onLoadMore() {
                // 上提加载
                pageIndex++;
                String keyWord = edt_keyWord.getText().toString().trim();
                getHelpPageList(keyWord);
            }
        });

        mAdapter.setOnItemClickListener(new BaseMultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (mData.size() < 1) {
                    return;
                }
                // Adapter positions are taken as one ahead of mData indexes: position 1 maps to
                // mData.get(0).
                HelpVO vo = mData.get(position - 1);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (mData.size() < 1) {
                    return false;
                }
                HelpVO vo = mData.get(position - 1);

                return true;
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
                // Debounce: each edit cancels the pending search, so typing three characters
                // quickly sends one request 300 ms after the last one.
                if (mHandler.hasMessages(GET_HELP_DATA)) {
                    mHandler.removeMessages(GET_HELP_DATA);
                }

                if (edt_keyWord.getText().toString().trim().length() > 0) {
                    iv_close.setVisibility(View.VISIBLE);
                } else {
                    iv_close.setVisibility(View.GONE);
                }
                // Shown or hidden before the search runs, so the close icon follows the text
                // immediately.
                mHandler.sendEmptyMessageDelayed(GET_HELP_DATA, 300);

            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 清空数据
                edt_keyWord.setText("");
                iv_close.setVisibility(View.GONE);
                mHandler.sendEmptyMessageDelayed(GET_HELP_DATA, 100);
            }
        });
    }



    @Override
    protected void onResume() {
        super.onResume();
        initView();
        // Sent without delay, so returning to this screen always reloads page 1 with the current
        // keyword.
        mHandler.sendEmptyMessage(GET_HELP_DATA);
    }

    /**
     * @param searchContent 搜索内容
     * @Description: 获取分页数据
     */
    private void getHelpPageList(String searchContent) {
        Gson gson = new Gson();
        CustomerQueryListDTO dto = new CustomerQueryListDTO();
        // Read at send time, so the page asked for is the value left by refresh, load-more or
        // rollback.
        dto.pageIndex = pageIndex;
        dto.pageSize = pageSize;
        dto.searchContent = searchContent;
        OkHttpClient.sendPostJson(UrlConstant.HELP_GET_HELP_PAGE_LIST, gson.toJson(dto), new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                cancleLoadingDialog();
                try {
                    String responseStr = responseObj.toString();
                    Gson gson = new Gson();
                    // The anonymous TypeToken keeps the nested generic type so records deserialize
                    // as HelpVO objects.
                    JsonResponseVO<PageVO<List<HelpVO>>> jsonResponse = gson.fromJson(responseStr, new TypeToken<JsonResponseVO<PageVO<List<HelpVO>>>>() {
                    }.getType());
                    // Gson yields null for an empty body; the refresh indicators are then left as
                    // they were.
                    if (jsonResponse == null) {
                        return;
                    }
                    if (jsonResponse.status == NumberConstant.SUCCESS_CODE) {
                        // 添加数据
                        if (pageIndex == 1) {
                            mData.clear();
                        }
                        mData.addAll(jsonResponse.data.records);

                        // E.g. with a page size of 10, a reply of 7 records disables load-more,
                        // while 10 records keeps it enabled.
                        if (jsonResponse.data.records.size() < pageSize) {
                            noMoreData();
                        } else {
                            refreshComplete();
                        }

                        mAdapter.notifyDataSetChanged();
                        // 数据返回为空 显示暂无数据
                        if (mData.size() == 0) {
                            rclvList.setVisibility(View.GONE);
                            viewEmpty.setVisibility(View.VISIBLE);
                            viewEmpty.showEmpty();
                        } else {
                            rclvList.setVisibility(View.VISIBLE);
                            viewEmpty.setVisibility(View.GONE);
                        }
                    } else {
                        // Page 1 is never decremented, keeping pageIndex at least 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        refreshComplete();
                        UIHelper.makeText(HelpActivity.this, jsonResponse.msg);
                    }
                } catch (Exception e) {
                    // A missing data or records field ends up here; only the indicators are reset.
                    e.printStackTrace();
                    refreshComplete();
                }

            }

            @Override
            public void onFailure(Object reasonObj) {
                cancleLoadingDialog();
                // 看是否网络问题
                if (!NetWorkHelper.isNetworkAvailable(HelpActivity.this)) {
                    UIHelper.makeText(HelpActivity.this, getString(R.string.network_error));
                }
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshComplete();
            }

            @Override
            public void onLoginFailure(Object failureObj) throws JSONException {
                cancleLoadingDialog();
                JSONObject jsonObject = new JSONObject(failureObj.toString());
                // A status field of 401 in the failure body sends the user to the login screen;
                // other statuses are ignored.
                if (Objects.equals(jsonObject.get("status"), 401)) {
                    UIHelper.showLoginActivity(getBaseContext());
                }
            }
        })));
    }

    /**
     * Used when the last page has arrived; it stops both indicators and turns load-more off.
     */
    private void noMoreData() {
        rclvList.loadMoreComplete();
        rclvList.refreshComplete();
        rclvList.setLoadingMoreEnabled(false);
    }

    /**
     * Re-enables load-more, undoing any earlier noMoreData.
     */
    private void refreshComplete() {
        rclvList.refreshComplete();
        rclvList.loadMoreComplete();
        rclvList.setLoadingMoreEnabled(true);
    }

}
