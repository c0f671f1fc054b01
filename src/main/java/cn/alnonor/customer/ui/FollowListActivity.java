/*
 * Shows a paged, pull-to-refresh list of follow-up records. With no customerId extra it covers
 * every customer and offers a keyword search; with a positive customerId it covers that one
 * customer and hides the search bar. initView wires the views, adapter and listeners. onResume,
 * refresh, load-more, search and clear all set pageIndex and then call getFollowPageList, which
 * posts the page query and merges the records into mData, the list shared with the adapter.
 * Tapping a row opens an edit/delete/cancel menu; delete asks for confirmation, posts the id, and
 * on success drops the row locally.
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
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alnonor.customer.R;
import cn.alnonor.customer.adapter.BaseMultiItemTypeAdapter;
import cn.alnonor.customer.adapter.FollowListAdapter;
import cn.alnonor.customer.constant.NumberConstant;
import cn.alnonor.customer.dto.BaseIdDTO;
import cn.alnonor.customer.dto.HomeSalesQueryListDTO;
import cn.alnonor.customer.entity.SelectDialogEntity;
import cn.alnonor.customer.okhttp.JsonCallback;
import cn.alnonor.customer.okhttp.OkHttpClient;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.okhttp.listener.DisposeDataHandle;
import cn.alnonor.customer.okhttp.listener.DisposeDataListener;
import cn.alnonor.customer.util.NetWorkHelper;
import cn.alnonor.customer.util.UIHelper;
import cn.alnonor.customer.vo.FollowVO;
import cn.alnonor.customer.vo.base.JsonResponseVO;
import cn.alnonor.customer.vo.base.PageVO;
import cn.alnonor.customer.widget.ConfirmDialog;
import cn.alnonor.customer.widget.SelectListDialog;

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

public class FollowListActivity extends TitleForActivity {
    //搜索框视图
    LinearLayout llyt_search;
    //搜索关键字视图
    EditText edt_keyWord;
    //搜索关闭按钮视图
    ImageView iv_close;
    //搜索按钮视图
    ImageView iv_search;
    //列表视图
    XRecyclerView rclvList;
    //空数据视图
    MultipleStatusView viewEmpty;
    //列表适配器
    private FollowListAdapter mAdapter;
    /**
     * 1-based page to request; when it is 1, the next successful response replaces mData instead
     * of appending to it.
     */
    private int pageIndex = 1;//页码
    /**
     * Also marks the last page: a response with fewer records than this turns load-more off.
     */
    private int pageSize = NumberConstant.PAGE_SIZE;//每页大小
    //当前页面列表数据
    private List<FollowVO> mData = new ArrayList<>();
    /**
     * Kept as a field so its own button callbacks can dismiss it.
     */
    private ConfirmDialog confirmDialog;
    /*
     * 1.获取跟进列表数据
     * */
    private final int GET_FOLLOW_DATA = 0x0001;
    /**
     * Zero when the intent carries no customerId extra; a positive value scopes the title, the
     * request and the hidden search bar to one customer.
     */
    private long customerId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_list);
        super.initView();
        initView();
    }

    /**
     * Runs after onCreate and on every return from another screen, such as the edit page. It
     * rebuilds the list and reloads page 1 with whatever keyword is in the box.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initView();
        // Resetting before the request makes the response replace mData rather than append to it.
        pageIndex = 1;
        mHandler.sendEmptyMessage(GET_FOLLOW_DATA);
    }

    /**
     * Built on the main thread, so messages run on the main looper; GET_FOLLOW_DATA reads the
     * keyword when it is handled, not when it is sent.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case GET_FOLLOW_DATA:
                    String key = edt_keyWord.getText().toString().trim();
                    getFollowPageList(key);
                    break;
            }
        }
    };

    /**
     * Looks up the views, reads customerId, sets the title and the new button, and builds a fresh
     * adapter over the cleared mData. Because onResume calls it too, each resume starts from an
     * empty list until the reload arrives.
     */
    @Override
    public void initView(){
        rclvList = (XRecyclerView) findViewById(R.id.rclv_list);
        viewEmpty = (MultipleStatusView) findViewById(R.id.view_empty);
        edt_keyWord = (EditText) findViewById(R.id.edt_keyWord);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        llyt_search = (LinearLayout) findViewById(R.id.llyt_search);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        //获取客户id值
        customerId = getIntent().getLongExtra("customerId",0);
        if (customerId>0){
            tv_title.setText("跟进记录");
            llyt_search.setVisibility(View.GONE);
        }else {
            tv_title.setText("跟进管理");
        }
        btn_new.setText("新增");
        // Passes null instead of an id, whereas the row menu passes the selected record's id.
        btn_new.setOnClickListener(view -> UIHelper.showFollowEditActivity(getBaseContext(),null));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rclvList.setLayoutManager(new LinearLayoutManager(this));
        rclvList.setLayoutManager(layoutManager);
        rclvList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rclvList.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        rclvList.setArrowImageView(R.mipmap.ic_pulldown_grey);
        // Cleared rather than replaced, so the adapter built next and the response callbacks share
        // this one list instance.
        mData.clear();
        mAdapter = new FollowListAdapter(FollowListActivity.this, mData);
        rclvList.setAdapter(mAdapter);
        rclvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-down always restarts at page 1, so the reply replaces the list.
                pageIndex = 1;
                String key = edt_keyWord.getText().toString().trim();
                getFollowPageList(key);
            }
            @Override
            public void onLoadMore() {
                // Incremented before the request. onFailure and a non-success status undo it, so a
                // failed page is asked for again on the next scroll; for example, from page 2 a
                // failed load-more sets 3, then goes back to 2.
                pageIndex++;
                String key = edt_keyWord.getText().toString().trim();
                getFollowPageList(key);
            }
        });
        //列表项单击事件处理
        mAdapter.setOnItemClickListener(new BaseMultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Guards the empty case, where no row maps to an entry.
                if (mData.size() < 1) {
                    return;
                }
                //列表含下拉刷新头部，位置需减一
                FollowVO followVO = mData.get(position - 1);
                showFollowDialog(followVO);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (mData.size() < 1) {
                    return false;
                }
                FollowVO followVO = mData.get(position - 1);
                return true;
            }
        });
        //搜索输入框输入改变事件处理
        edt_keyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while the trimmed text is non-empty, so a keyword
                // made only of spaces keeps it hidden.
                if (edt_keyWord.getText().toString().trim().length() > 0) {
                    iv_close.setVisibility(View.VISIBLE);
                } else {
                    iv_close.setVisibility(View.GONE);
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edt_keyWord.setText("");
                iv_close.setVisibility(View.GONE);
                pageIndex = 1;
                // Goes through mHandler 100 ms later. The handler then reads the keyword, which is
                // empty by then, and loads page 1 of the unfiltered list.
                mHandler.sendEmptyMessageDelayed(GET_FOLLOW_DATA, 100);
            }
        });
        // Searching restarts at page 1, so the results replace the current list rather than being
        // appended.
        iv_search.setOnClickListener(view -> {
            String key = edt_keyWord.getText().toString().trim();
            pageIndex = 1;
            getFollowPageList(key);
        });
    }

    //显示跟进操作弹框
    private void showFollowDialog(FollowVO selectedData) {
        // The operateType of the chosen entry, as built by getDialogData, decides the action. 1
        // opens the editor with this record's id, 2 asks before deleting, and 3 only closes the
        // menu.
        SelectListDialog selectListDialog = new SelectListDialog(FollowListActivity.this, getDialogData());
        selectListDialog.setOnSelectListener(new SelectListDialog.OnSelectListListener() {
            @Override
            public void selectItem(SelectDialogEntity v) {
                // Dismissed first in every case, including cancel.
                selectListDialog.dismiss();
                switch (v.operateType) {
                    case 1:
                        UIHelper.showFollowEditActivity(FollowListActivity.this,selectedData.id);
                        break;
                    case 2:
                        //删除跟进选项
                        deleteFollowDialog(selectedData);
                        break;
                    case 3:
                        break;
                }
            }
        });
        selectListDialog.show();
    }

    //获取跟进操作列表数据
    private List<SelectDialogEntity> getDialogData() {
        // Entries appear in this order; the third constructor argument is the operateType that
        // showFollowDialog switches on.
        List<SelectDialogEntity> mDialogData = new ArrayList<>();
        SelectDialogEntity dataEdit = new SelectDialogEntity("编辑", false, 1);
        SelectDialogEntity dataTrash = new SelectDialogEntity("删除", true, 2);
        SelectDialogEntity dataCancel = new SelectDialogEntity("取消", false, 3);
        mDialogData.add(dataEdit);
        mDialogData.add(dataTrash);
        mDialogData.add(dataCancel);
        return mDialogData;
    }


    /**
     * 获取跟进分页列表
     */
    private void getFollowPageList(String searchContent) {
        // Builds the query from pageIndex, pageSize and customerId as they are at call time. The
        // callbacks run later and read pageIndex again to decide between replace, append and
        // rollback.
        Gson gson = new Gson();
        HomeSalesQueryListDTO homeSalesQueryListDTO = new HomeSalesQueryListDTO();
        homeSalesQueryListDTO.pageIndex = pageIndex;
        homeSalesQueryListDTO.pageSize = pageSize;
        homeSalesQueryListDTO.searchContent = searchContent;
        // customerId is assigned on the DTO only when positive.
        if (customerId>0){
            homeSalesQueryListDTO.customerId = customerId;
        }
        OkHttpClient.sendPostJson(UrlConstant.FOLLOW_GET_FOLLOW_PAGE_LIST, gson.toJson(homeSalesQueryListDTO),new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                cancleLoadingDialog();
                try {
                    String followResponse = responseObj.toString();
                    Gson gson = new Gson();
                    Type type = new TypeToken<JsonResponseVO<PageVO<List<FollowVO>>>>() {
                    }.getType();
                    JsonResponseVO<PageVO<List<FollowVO>>> response = gson.fromJson(followResponse, type);
                    // Gson yields null for an empty body, and nothing further is done in that
                    // case.
                    if (response == null) {
                        return;
                    }
                    if (response.status == NumberConstant.SUCCESS_CODE) {
                        // Page 1 replaces the list; later pages append.
                        if (pageIndex == 1) {
                            mData.clear();
                        }
                        mData.addAll(response.data.records);
                        // A short page is taken as the last one. With 10 per page, 7 records end
                        // paging. Exactly 10 leave load-more on, and the next request returns the
                        // rest or an empty page.
                        if (response.data.records.size() < pageSize) {
                            noMoreData();
                        } else {
                            refreshComplete();
                        }
                        mAdapter.notifyDataSetChanged();
                        // Checked after the merge, so an empty first page shows the empty view,
                        // while an empty later page keeps the earlier rows visible.
                        if (mData.size() == 0) {
                            rclvList.setVisibility(View.GONE);
                            viewEmpty.setVisibility(View.VISIBLE);
                            viewEmpty.showEmpty();
                        } else {
                            rclvList.setVisibility(View.VISIBLE);
                            viewEmpty.setVisibility(View.GONE);
                        }
                        // The server's total count is appended in parentheses to the same title
                        // that initView chose.
                        tv_title.setText((customerId > 0 ? "跟进记录" : "跟进管理")+"("+response.data.total+")");
                    } else {
                            // Rolls back the page advanced by onLoadMore so the same page is
                            // retried; page 1 is never lowered.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            refreshComplete();
                            UIHelper.makeText(FollowListActivity.this, response.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    refreshComplete();
                }
            }
            @Override
            public void onFailure(Object responseObj) {
                cancleLoadingDialog();
                // The network message appears only when the device is offline; other failures are
                // silent apart from stopping the indicators.
                if (!NetWorkHelper.isNetworkAvailable(FollowListActivity.this)) {
                    UIHelper.makeText(FollowListActivity.this, getString(R.string.network_error));
                }
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshComplete();
            }

            @Override
            public void onLoginFailure(Object networkError) throws JSONException {
                cancleLoadingDialog();
                // The error body is parsed as JSON. A 401 status opens the login screen, and any
                // other status is ignored. A body without a status throws the declared
                // JSONException.
                JSONObject object = new JSONObject(networkError.toString());
                if (Objects.equals(object.get("status"), 401)) {
                    UIHelper.showLoginActivity(getBaseContext());
                }
            }
        })));
    }

    /*
     * 删除跟进对话框
     * */
    private void deleteFollowDialog(FollowVO followVO) {
            // The left button confirms and the right button cancels; both dismiss the dialog
            // first.
            confirmDialog = new ConfirmDialog(FollowListActivity.this,"提示","","确定要删除吗?");
            confirmDialog.setOnSelectListener(new ConfirmDialog.OnSelectListener() {
                @Override
                public void ClickBtnLeft() {
                    confirmDialog.dismiss();
                    deleteFollow(followVO);
                }

                @Override
                public void ClickBtnRight() {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.show();
    }

    /*
     * 删除跟进
     * */
    private void deleteFollow(FollowVO followVO) {
        // Posts only the record id; on success the list is updated locally without reloading from
        // the server.
        Gson gson = new Gson();
        BaseIdDTO baseIdDTO = new BaseIdDTO();
        baseIdDTO.id = followVO.id;
        OkHttpClient.sendPostJson(UrlConstant.FOLLOW_DELETE_FOLLOW, gson.toJson(baseIdDTO),new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                cancleLoadingDialog();
                try {
                    String followResponse = responseObj.toString();
                    Gson gson = new Gson();
                    Type type = new TypeToken<JsonResponseVO<String>>() {
                    }.getType();
                    JsonResponseVO<String> response = gson.fromJson(followResponse, type);
                    if (response == null) {
                        return;
                    }
                    if (response.status == NumberConstant.SUCCESS_CODE) {
                        // Removes the entry the menu was opened for, then redraws and switches to
                        // the empty view if it was the last row.
                        mData.remove(followVO);
                        mAdapter.notifyDataSetChanged();
                        if (mData.size() == 0) {
                            rclvList.setVisibility(View.GONE);
                            viewEmpty.setVisibility(View.VISIBLE);
                            viewEmpty.showEmpty();
                        } else {
                            rclvList.setVisibility(View.VISIBLE);
                            viewEmpty.setVisibility(View.GONE);
                        }
                    } else {
                        UIHelper.makeText(FollowListActivity.this, response.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Object responseObj) {
                cancleLoadingDialog();
                if (!NetWorkHelper.isNetworkAvailable(FollowListActivity.this)) {
                    UIHelper.makeText(FollowListActivity.this, getString(R.string.network_error));
                }
            }

            @Override
            public void onLoginFailure(Object networkError) throws JSONException {
                cancleLoadingDialog();
                JSONObject object = new JSONObject(networkError.toString());
                if (Objects.equals(object.get("status"), 401)) {
                    UIHelper.showLoginActivity(getBaseContext());
                }
            }
        })));
    }

    /**
     * Stops both indicators and disables load-more; called after a short page.
     */
    private void noMoreData(){
        rclvList.loadMoreComplete();
        rclvList.refreshComplete();
        rclvList.setLoadingMoreEnabled(false);
    }
    /**
     * Stops both indicators and re-enables load-more, so a refresh that returns a full page undoes
     * noMoreData.
     */
    private void refreshComplete(){
        rclvList.refreshComplete();
        rclvList.loadMoreComplete();
        rclvList.setLoadingMoreEnabled(true);
    }
}
