/*
 * Shows a paged list of follow-up statuses fetched from the server and lets the user add, edit or
 * delete them, or, when opened in pick mode, hand the chosen status back to the caller. initView
 * wires the list, its pull-to-refresh and load-more listeners and the item taps. initData reads
 * the launch extras and requests page 1. getFollowStatusPageList posts the current pageIndex and
 * pageSize and merges the reply into mData, which the adapter renders. pageIndex and mData are
 * shared by the refresh, load-more and reply handlers, so each reply is applied to whatever page
 * was last requested.
 */
package cn.alnonor.customer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alnonor.customer.R;
import cn.alnonor.customer.adapter.BaseMultiItemTypeAdapter;
import cn.alnonor.customer.adapter.FollowStatusListAdapter;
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
import cn.alnonor.customer.vo.FollowStatusVO;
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

public class FollowStatusListActivity extends TitleForActivity {
    XRecyclerView rclvList;
    MultipleStatusView viewEmpty;
    private FollowStatusListAdapter mAdapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, and the adapter
     * shows each change after notifyDataSetChanged.
     */
    private List<FollowStatusVO> mData = new ArrayList<>();
    /**
     * 1-based number of the last page requested. It is reset to 1 on refresh and first load,
     * raised by one on load-more, and lowered again when that request fails, so a retry asks for
     * the same page.
     */
    private int pageIndex = 1;
    private int pageSize = NumberConstant.PAGE_SIZE;
    private boolean isLoading=false;
    /**
     * Read from the "isGetId" extra and compared with YesOrNoEnum.YES in the click handler; it
     * keeps the int default when no extras are passed.
     */
    private int isGetId;//是否返回Id
    private ConfirmDialog confirmDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_status_list);
        super.initView();
        this.initView();
        this.initData();
    }

    /**
     * Runs on every return to this screen, such as after the edit screen closes, so the list is
     * rebuilt and reloaded from page 1 and shows any added or changed status.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.initView();
        this.initData();
    }

    @Override
    public void initView() {
        tv_title.setText("跟进状态");
        rclvList = findViewById(R.id.rclv_list);
        viewEmpty = findViewById(R.id.view_empty);
        btn_new.setText("新增");
        // Opens the edit screen with a null id, unlike the edit menu action, which passes the
        // tapped status's id.
        btn_new.setOnClickListener(v -> {
            UIHelper.showFollowStatusEditActivity(this.getBaseContext(), null);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rclvList.setLayoutManager(new LinearLayoutManager(this));
        rclvList.setLayoutManager(layoutManager);
        rclvList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rclvList.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        rclvList.setArrowImageView(R.mipmap.ic_pulldown_grey);
        mAdapter = new FollowStatusListAdapter(this, mData);
        rclvList.setAdapter(mAdapter);
        rclvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-down always restarts from the first page; the reply handler clears mData
                // when pageIndex is 1.
                pageIndex = 1;
                getFollowStatusPageList("");
            }

            @Override
            public void onLoadMore() {
                // Load-more asks for the next page; the reply appends to mData, and a failed
                // request moves pageIndex back down.
                pageIndex++;
                getFollowStatusPageList("");
            }
        });
        mAdapter.setOnItemClickListener(new BaseMultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (mData.size() < 1) {
                    return;
                }
                // The code treats tap positions as one ahead of mData indexes, so the first status
                // arrives as position 1 and reads mData.get(0).
                FollowStatusVO followStatusVO = mData.get(position - 1);
                // In pick mode the tapped status's id and name are returned as the result, with
                // FollowEditActivity.GET_FOLLOW_STATUS_NAME as the result code, and this screen
                // closes; otherwise the edit/delete menu opens.
                if(isGetId == YesOrNoEnum.YES.getValue()){
                    Intent intent=new Intent(FollowStatusListActivity.this,CustomerEditActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putLong("followStatusId", followStatusVO.id);
                    bundle.putString("followStatusName",followStatusVO.statusName);
                    intent.putExtras(bundle);
                    FollowStatusListActivity.this.setResult(FollowEditActivity.GET_FOLLOW_STATUS_NAME,intent);
                    FollowStatusListActivity.this.finish();
                }else{
                    editFollowStatus(followStatusVO);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * isGetId is read before the first request, so taps on the loaded rows already use the right
     * mode.
     */
    private void initData() {
        Bundle bundle = this.getIntent().getExtras();
        if(bundle != null){
            isGetId = bundle.getInt("isGetId");
        }
        pageIndex = 1;
        mData.clear();
        getFollowStatusPageList("");
    }

    /**
     * Called when a page comes back shorter than pageSize: stops both spinners and disables
     * load-more, so no request is made past the last page.
     */
    private void noMoreData() {
        rclvList.loadMoreComplete();
        rclvList.refreshComplete();
        rclvList.setLoadingMoreEnabled(false);
    }

    /**
     * Stops both spinners and re-enables load-more, which noMoreData may have turned off; it also
     * runs after errors so the user can pull or scroll again.
     */
    private void refreshComplete() {
        rclvList.refreshComplete();
        rclvList.loadMoreComplete();
        rclvList.setLoadingMoreEnabled(true);
    }

    /**
     * 编辑
     */
    private void editFollowStatus(FollowStatusVO entity) {
        final SelectListDialog listDialog = new SelectListDialog(this, getDialogData());
        listDialog.setOnSelectListener(new SelectListDialog.OnSelectListListener() {
            @Override
            public void selectItem(SelectDialogEntity vo) {
                listDialog.dismiss();
                // operateType 1 opens the edit screen for this status and 2 asks for delete
                // confirmation; 3 (cancel) matches no case, so it only dismisses the menu.
                switch (vo.operateType) {
                    case 1:
                        UIHelper.showFollowStatusEditActivity(FollowStatusListActivity.this.getBaseContext(), entity.id);
                        break;
                    case 2:
                        deleteFollowStatusDialog(entity);
                        break;
                }
            }
        });
        listDialog.show();
    }

    /**
     * Builds the three menu entries. Their third constructor argument is the operateType that
     * editFollowStatus switches on, so the numbers here and there must stay in step.
     */
    private List<SelectDialogEntity> getDialogData() {
        List<SelectDialogEntity> listDialog = new ArrayList<>();
        SelectDialogEntity vo = new SelectDialogEntity("编辑", false, 1);
        listDialog.add(vo);
        vo = new SelectDialogEntity("删除", true, 2);
        listDialog.add(vo);
        vo = new SelectDialogEntity("取消", false, 3);
        listDialog.add(vo);

        return listDialog;
    }

    /**
     * 删除跟进状态确认弹窗
     */
    private void deleteFollowStatusDialog(FollowStatusVO followStatusVO) {
        // Kept in a field so the listener can dismiss it; the left button confirms the delete and
        // the right one only closes the dialog.
        confirmDialog = new ConfirmDialog(FollowStatusListActivity.this, "提示", "", "确定要删除吗?");
        confirmDialog.setOnSelectListener(new ConfirmDialog.OnSelectListener() {
            @Override
            public void ClickBtnLeft() {
                confirmDialog.dismiss();
                deleteFollowStatus(followStatusVO);
            }

            @Override
            public void ClickBtnRight() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * 获取跟进状态列表
     */
    private void getFollowStatusPageList(String searchContent) {
        Gson gson = new Gson();
        CustomerQueryListDTO customerQueryListDTO = new CustomerQueryListDTO();
        customerQueryListDTO.pageIndex = pageIndex;
        customerQueryListDTO.pageSize = pageSize;
        // Every caller in this class passes an empty string, so the list is requested without a
        // search filter.
        customerQueryListDTO.searchContent = searchContent;
        String json = gson.toJson(customerQueryListDTO);
        OkHttpClient.sendPostJson(UrlConstant.FOLLOW_STATUS_GET_FOLLOW_STATUS_PAGE_LIST, json, new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                cancleLoadingDialog();
                isLoading = false;
                try {
                    String json = responseObj.toString();
                    Gson gson = new Gson();
                    Type type = new TypeToken<JsonResponseVO<PageVO<List<FollowStatusVO>>>>() {
                    }.getType();
                    JsonResponseVO<PageVO<List<FollowStatusVO>>> page = gson.fromJson(json, type);
                    if (page == null) {
                        return;
                    }
                    if (page.status == NumberConstant.SUCCESS_CODE) {
                        // Page 1 replaces the list and later pages append to it, so with a page
                        // size of 10, a full second page leaves 20 rows.
                        if (pageIndex == 1) {
                            mData.clear();
                        }
                        mData.addAll(page.data.records);
                        // A page shorter than pageSize is taken as the last one. For example, with
                        // a page size of 10, a reply of 7 records calls noMoreData, while exactly
                        // 10 keeps load-more on even if the next page then comes back empty.
                        if (page.data.records.size() < pageSize) {
                            noMoreData();
                        } else {
                            refreshComplete();
                        }
                        mAdapter.notifyDataSetChanged();
                        // The empty state is checked on the merged list, not on the page, so an
                        // empty later page leaves the earlier rows visible.
                        if (mData.size() == 0) {
                            rclvList.setVisibility(View.GONE);
                            viewEmpty.setVisibility(View.VISIBLE);
                            viewEmpty.showEmpty();
                        } else {
                            rclvList.setVisibility(View.VISIBLE);
                            viewEmpty.setVisibility(View.GONE);
                        }
                        // The title shows the server's total across all pages, e.g. "跟进状态(25)".
                        tv_title.setText("跟进状态(" + page.data.total + ")");
                    } else {
                        // A rejected request rolls pageIndex back so the next load-more asks for
                        // the same page; page 1 is never lowered.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        refreshComplete();
                        UIHelper.makeText(FollowStatusListActivity.this.getBaseContext(), page.msg);
                    }
                } catch (Exception e) {
                    // A parse or field error, such as a missing data object, is logged and
                    // swallowed, and only the spinners are reset.
                    e.printStackTrace();
                    refreshComplete();
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                cancleLoadingDialog();
                // The network-error toast appears only when the device reports no network; other
                // failures just reset paging without a message.
                if (!NetWorkHelper.isNetworkAvailable(FollowStatusListActivity.this.getBaseContext())) {
                    UIHelper.makeText(FollowStatusListActivity.this.getBaseContext(), FollowStatusListActivity.this.getString(R.string.network_error));
                }
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshComplete();
            }

            @Override
            public void onLoginFailure(Object reasonObj) throws JSONException {
                cancleLoadingDialog();
                // The reason is parsed as JSON, and the login screen opens only when its "status"
                // value equals the integer 401; a reason without "status" makes get throw
                // JSONException out of this method.
                JSONObject jsonObject = new JSONObject(reasonObj.toString());
                if (Objects.equals(jsonObject.get("status"), 401)) {
                    UIHelper.showLoginActivity(FollowStatusListActivity.this.getBaseContext());
                }
            }
        })));
    }

    /**
     * 删除跟进状态
     */
    private void deleteFollowStatus(FollowStatusVO followStatusVO) {
        Gson gson = new Gson();
        BaseIdDTO baseIdDTO = new BaseIdDTO();
        baseIdDTO.id = followStatusVO.id;
        String json = gson.toJson(baseIdDTO);
        OkHttpClient.sendPostJson(UrlConstant.FOLLOW_STATUS_DELETE_FOLLOW_STATUS, json, new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                cancleLoadingDialog();
                try {
                    String json = responseObj.toString();
                    Gson gson = new Gson();
                    Type type = new TypeToken<JsonResponseVO<String>>() {
                    }.getType();
                    JsonResponseVO<String> page = gson.fromJson(json, type);
                    if (page == null) {
                        return;
                    }
                    if (page.status == NumberConstant.SUCCESS_CODE) {
                        // On success the tapped entry is removed from mData locally instead of
                        // reloading the page, and the empty view is then toggled the same way as
                        // after loading.
                        mData.remove(followStatusVO);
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
                        UIHelper.makeText(FollowStatusListActivity.this.getBaseContext(), page.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                cancleLoadingDialog();
                if (!NetWorkHelper.isNetworkAvailable(FollowStatusListActivity.this.getBaseContext())) {
                    UIHelper.makeText(FollowStatusListActivity.this.getBaseContext(), FollowStatusListActivity.this.getString(R.string.network_error));
                }
            }

            @Override
            public void onLoginFailure(Object reasonObj) throws JSONException {
                cancleLoadingDialog();
                JSONObject jsonObject = new JSONObject(reasonObj.toString());
                if (Objects.equals(jsonObject.get("status"), 401)) {
                    UIHelper.showLoginActivity(FollowStatusListActivity.this.getBaseContext());
                }
            }
        })));
    }
}
