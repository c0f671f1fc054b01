/*
 * Shows the server's customer labels in a paged pull-to-refresh list, and either hands a tapped
 * label back to the caller or offers to edit or delete it. onCreate and onResume both run initView
 * then initData, which resets to page one, clears the list and requests it; refresh and load-more
 * call the same request after moving pageIndex. The reply callback updates mData, the adapter, the
 * empty view and the title count, and rolls pageIndex back when a page fails. Deleting goes from
 * an action menu to a confirm dialog to deleteCustomerLabel, which drops the entry locally on
 * success.
 */
package cn.alnonor.customer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alnonor.customer.R;
import cn.alnonor.customer.adapter.BaseMultiItemTypeAdapter;
import cn.alnonor.customer.adapter.CustomerLabelListAdapter;
import cn.alnonor.customer.constant.NumberConstant;
import cn.alnonor.customer.dto.BaseIdDTO;
import cn.alnonor.customer.dto.CustomerQueryListDTO;
import cn.alnonor.customer.entity.SelectDialogEntity;
import cn.alnonor.customer.enums.YesOrNoEnum;
import cn.alnonor.customer.okhttp.JsonCallback;
import cn.alnonor.customer.okhttp.OkHttpClient;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.okhttp.listener.DisposeDataHandle;
import cn.alnonor.customer.okhttp.listener.DisposeDataListener;
import cn.alnonor.customer.util.NetWorkHelper;
import cn.alnonor.customer.util.UIHelper;
import cn.alnonor.customer.vo.CustomerLabelVO;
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

public class CustomerLabelListActivity extends TitleForActivity {

    //region 字段设置

    XRecyclerView rclvList;

    /**
     * Status view shown in place of the list when the loaded data is empty; it and rclvList are
     * looked up again on every initView call.
     */
    MultipleStatusView viewEmpty;

    /**
     * Backing list shared with the adapter by reference, so it is cleared and refilled in place
     * and followed by notifyDataSetChanged rather than replaced; each new adapter built in
     * initView wraps this same list.
     */
    private List<CustomerLabelVO> mData = new ArrayList<>();
    private CustomerLabelListAdapter mAdapter;
    /**
     * Kept in a field so the confirm dialog's own button listeners can reach and dismiss it.
     */
    private ConfirmDialog confirmDialog;

    /**
     * 是否获取id  是-1  否-0
     */
    private int isGetId;

    /**
     * 1-based page number sent with each request; load-more raises it before asking and the
     * failure paths lower it again, so a failed page is asked for again on the next load-more.
     */
    private int pageIndex = 1;
    /**
     * Also the end-of-data test: a reply with fewer records than this turns load-more off.
     */
    private int pageSize = NumberConstant.PAGE_SIZE;
    private boolean isLoading = false;  // 控制访问网络标记

    //endregion

    //region 页面生命周期

    /**
     * 载入页面 处理方法
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_label_list);

        // The base class's initView runs before this class's own, whose code uses the inherited
        // tv_title and btn_new.
        super.initView();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        // Each return to the foreground rebuilds the adapter and reloads page one, so labels added
        // or changed in the edit screen show up; on first launch this runs right after onCreate
        // has done the same.
        super.onResume();
        initView();
        initData();
    }

    //endregion

    //region 初始化控件事件


    @Override
    public void initView() {
        tv_title.setText("客户标签");

        rclvList = findViewById(R.id.rclv_list);
        viewEmpty = findViewById(R.id.view_empty);

        btn_new.setText("新增");
        // The add button opens the edit screen with no label id; the item menu's edit entry passes
        // the tapped label's id instead.
        btn_new.setOnClickListener(v -> UIHelper.showCustomerLabelEditActivity(getBaseContext(), null));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rclvList.setLayoutManager(new LinearLayoutManager(this));  // 设置排列方式
        rclvList.setLayoutManager(layoutManager);

        rclvList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rclvList.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        rclvList.setArrowImageView(R.mipmap.ic_pulldown_grey);

        // A fresh adapter over the same mData each time initView runs, so the item listener below
        // is attached to it again too.
        mAdapter = new CustomerLabelListAdapter(this, mData);
        rclvList.setAdapter(mAdapter);

        // 下拉刷新和上拉加载事件
        rclvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-down restarts at page one; the reply then clears mData before adding
                // because pageIndex is 1.
                pageIndex = 1;
                // This screen has no search box, so the search text sent is empty.
                getCustomerLabelPageList("");
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request; if it fails, onFailure or a non-success status
                // steps it back. Example: page 3 fails, pageIndex returns to 2, and the next
                // load-more asks for page 3 again.
                pageIndex++;
                getCustomerLabelPageList("");
            }
        });

        // 列表项 点击事件监听
        mAdapter.setOnItemClickListener(new BaseMultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Ignores taps while no labels are loaded.
                if (mData.size() < 1)
                    return;

                // The position given here is taken as one past the index in mData, so the first
                // label arrives as position 1.
                CustomerLabelVO entity = mData.get(position - 1);
                // isGetId comes from the launching intent: in pick mode the label id and name go
                // back to the caller, otherwise the edit/delete menu opens.
                if (isGetId == YesOrNoEnum.YES.getValue()) {  // 选择标签 返回标签

                    // This intent only carries the result extras back through setResult; it is not
                    // started, so its target class has no effect.
                    Intent intent = new Intent(CustomerLabelListActivity.this, CustomerEditActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("customerLabelId", entity.id);
                    bundle.putString("customerLabelName", entity.labelName);
                    intent.putExtras(bundle);
                    // The result code is CustomerEditActivity's GET_LABEL_NAME constant; the
                    // extras sit under the keys customerLabelId and customerLabelName.
                    setResult(CustomerEditActivity.GET_LABEL_NAME, intent);
                    finish();
                } else {
                    editCustomerLabel(entity);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    private void initData() {
        // 是否获取id
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt gives 0 when isGetId is missing, so such a caller gets browse mode; with
        // no extras at all the field keeps its previous value, initially 0.
        if (bundle != null) {
            isGetId = bundle.getInt("isGetId");// 是否获取id 0-否  1-是
        }

        // Reset to page one and drop the old rows before asking, so a reload never appends to
        // stale data.
        pageIndex = 1;
        mData.clear();
        getCustomerLabelPageList("");
    }

    /**
     * Ends whichever spinner is running and turns load-more off; used when a page comes back
     * short.
     */
    private void noMoreData() {
        rclvList.loadMoreComplete();
        rclvList.refreshComplete();
        rclvList.setLoadingMoreEnabled(false);
    }

    /**
     * Ends both spinners and turns load-more back on; used after a full page and after errors so a
     * failed page can be retried.
     */
    private void refreshComplete() {
        rclvList.refreshComplete();
        rclvList.loadMoreComplete();
        rclvList.setLoadingMoreEnabled(true);
    }

    //endregion

    //region 内部方法


    /**
     * 编辑客户标签
     */
    private void editCustomerLabel(CustomerLabelVO entity) {
        // listDialog is a local captured by the listener so the chosen action can close the menu
        // first.
        SelectListDialog listDialog = new SelectListDialog(this, getDialogData());
        listDialog.setOnSelectListener(new SelectListDialog.OnSelectListListener() {
            @Override
            public void selectItem(SelectDialogEntity selectEntity) {
                listDialog.dismiss();
                // Dispatches on the operateType set in getDialogData: 1 opens the edit screen for
                // this label, 2 asks for delete confirmation, and 3 (cancel) falls to default, so
                // the menu just closes.
                switch (selectEntity.operateType) {
                    case 1: // 编辑
                        UIHelper.showCustomerLabelEditActivity(getBaseContext(), entity.id);
                        break;
                    case 2: // 删除
                        deleteCustomerLabelDialog(entity);
                        break;
                    default:
                        break;
                }
            }
        });
        listDialog.show();
    }

    /**
     * 弹出框数据
     */
    private List<SelectDialogEntity> getDialogData() {
        List<SelectDialogEntity> list = new ArrayList<SelectDialogEntity>();
        // The third constructor argument is the operateType that editCustomerLabel switches on;
        // keep these numbers in step with its cases.
        SelectDialogEntity entity = new SelectDialogEntity("编辑", false, 1);
        list.add(entity);
        SelectDialogEntity entity2 = new SelectDialogEntity("删除", true, 2);
        list.add(entity2);
        SelectDialogEntity entity3 = new SelectDialogEntity("取消", false, 3);
        list.add(entity3);
        return list;
    }

    /**
     * 删除客户标签确认弹框
     */
    private void deleteCustomerLabelDialog(CustomerLabelVO customerLabelVO) {
        // The left button confirms and starts the delete request; the right button only closes the
        // dialog.
        confirmDialog = new ConfirmDialog(this, "提示", "", "确定要删除吗?");
        confirmDialog.setOnSelectListener(new ConfirmDialog.OnSelectListener() {
            @Override
            public void ClickBtnLeft() {
                confirmDialog.dismiss();
                deleteCustomerLabel(customerLabelVO);
            }

            @Override
            public void ClickBtnRight() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    //endregion

    //region 请求方法

    /**
     * 获取客户标签分页信息
     */
    private void getCustomerLabelPageList(String searchContent) {

        // Posts a JSON body holding the current pageIndex, pageSize and search text; every list
        // and paging change happens in the callbacks below.
        Gson gson = new Gson();
        CustomerQueryListDTO dto = new CustomerQueryListDTO();
        dto.pageIndex = pageIndex;
        dto.pageSize = pageSize;
        dto.searchContent = searchContent;
        OkHttpClient.sendPostJson(UrlConstant.CUSTOMER_LABEL_GET_CUSTOMER_LABEL_PAGE_LIST,
                gson.toJson(dto), new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        // Each of the three callbacks closes the loading dialog before doing
                        // anything else.
                        cancleLoadingDialog();
                        isLoading = false;
                        try {
                            String json = responseObj.toString();
                            // TypeToken keeps the nested generic type so Gson can build the page
                            // wrapper together with its CustomerLabelVO list.
                            Type type = new TypeToken<JsonResponseVO<PageVO<List<CustomerLabelVO>>>>() {
                            }.getType();
                            JsonResponseVO<PageVO<List<CustomerLabelVO>>> responVO = new Gson().fromJson(json, type);
                            // Gson turns an empty body into null, and the reply is then ignored.
                            if (responVO == null)
                                return;
                            if (responVO.status == NumberConstant.SUCCESS_CODE) {
                                // pageIndex is 1 after a refresh, first load or reload, so that
                                // page replaces the list; higher pages are appended.
                                if (pageIndex == 1) {
                                    mData.clear();
                                }

                                mData.addAll(responVO.data.records);
                                // A short page means the server has no more. Example: with
                                // pageSize 10, a reply of 4 records disables load-more; a reply of
                                // exactly 10 keeps it on, so the next request may return zero
                                // records and only then disables it.
                                if (responVO.data.records.size() < pageSize) { // 没有更多数据
                                    noMoreData();
                                } else {
                                    refreshComplete();
                                }

                                // The empty/list swap below is judged on the whole accumulated
                                // list, not just this page.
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
                                // The title shows the server's total count, not the number of rows
                                // loaded so far.
                                tv_title.setText("客户标签(" + responVO.data.total + ")");
                            } else {
                                // A non-success status undoes a load-more step, re-enables the
                                // list and shows the server's message.
                                if (pageIndex > 1) {
                                    pageIndex--;
                                }
                                refreshComplete();
                                UIHelper.makeText(getBaseContext(), responVO.msg);
                            }
                        } catch (Exception e) {
                            // Parse errors or a missing data field end up here; they are logged
                            // and the spinners stopped.
                            e.printStackTrace();
                            refreshComplete();
                        }

                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                        cancleLoadingDialog();
                        // A message appears only when the device has no connection; other failures
                        // show nothing beyond the page rollback.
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
                        // Expects the reason to be JSON text; anything else throws JSONException
                        // out of this method.
                        JSONObject object = new JSONObject(reasonObj.toString());
                        // Objects.equals matches only when status was parsed as the integer 401,
                        // so a string "401" does not open the login screen.
                        if (Objects.equals(object.get("status"), 401)) {
                            UIHelper.showLoginActivity(getBaseContext());
                        }
                    }
                })));
    }

    /**
     * 删除客户标签
     *
     * @param customerLabelVO 客户标签
     */
    private void deleteCustomerLabel(CustomerLabelVO customerLabelVO) {
        Gson gson = new Gson();
        BaseIdDTO dto = new BaseIdDTO();
        // Only the label id is sent.
        dto.id = customerLabelVO.id;
        OkHttpClient.sendPostJson(UrlConstant.CUSTOMER_LABEL_DELETE_CUSTOMER_LABEL,
                gson.toJson(dto), new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        cancleLoadingDialog();
                        try {
                            String json = responseObj.toString();
                            Type type = new TypeToken<JsonResponseVO<String>>() {
                            }.getType();
                            JsonResponseVO<String> responVO = new Gson().fromJson(json, type);
                            if (responVO == null)
                                return;
                            if (responVO.status == NumberConstant.SUCCESS_CODE) {
                                // On success the row is dropped locally with List.remove, which
                                // relies on the label object's equals, instead of reloading the
                                // page.
                                mData.remove(customerLabelVO);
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
                            } else {
                                UIHelper.makeText(getBaseContext(), responVO.msg);
                            }
                        } catch (Exception e) {
                            // Parse errors are only logged; the list stays as it was.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                        cancleLoadingDialog();
                        // Delete failures change no list state; only a lost connection produces a
                        // message.
                        if (!NetWorkHelper.isNetworkAvailable(getBaseContext())) {
                            UIHelper.makeText(getBaseContext(), getString(R.string.network_error));
                        }
                    }

                    @Override
                    public void onLoginFailure(Object reasonObj) throws JSONException {
                        cancleLoadingDialog();
                        JSONObject object = new JSONObject(reasonObj.toString());
                        if (Objects.equals(object.get("status"), 401)) {
                            UIHelper.showLoginActivity(getBaseContext());
                        }
                    }
                })));
    }

    //endregion
}
