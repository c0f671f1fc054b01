/*
 * Shows the server's customer categories as a paged, pull-to-refresh list and lets the user either
 * pick one to hand back to the caller or open an edit/delete menu for it. initView wires the list,
 * its adapter (built on mData) and the listeners. initData reads the isGetId extra, resets to page
 * 1, clears mData and calls getCustomerPageList, whose callback fills mData and refreshes the
 * adapter. pageIndex is shared between the loading listener and the response callbacks, which step
 * it back when a page fails. onCreate and onResume both run initView and initData, so the list
 * reloads from page 1 whenever the screen returns.
 */
package cn.alnonor.customer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alnonor.customer.R;
import cn.alnonor.customer.adapter.BaseMultiItemTypeAdapter;
import cn.alnonor.customer.adapter.CustomerCategoryListAdapter;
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
import cn.alnonor.customer.vo.CustomerCategoryVO;
import cn.alnonor.customer.vo.base.JsonResponseVO;
import cn.alnonor.customer.vo.base.PageVO;
import cn.alnonor.customer.widget.ConfirmDialog;
import cn.alnonor.customer.widget.SelectListDialog;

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

public class CustomerCategoryListActivity extends TitleForActivity {

    XRecyclerView rclvList;
    MultipleStatusView viewEmpty;

    private CustomerCategoryListAdapter mAdapter;
    private List<CustomerCategoryVO> mData = new ArrayList<>();
    private ConfirmDialog confirmDialog;

    /**
     * 1-based page number sent to the server; onLoadMore raises it, onRefresh and initData reset
     * it to 1, and failed responses step it back so the same page is asked for again.
     */
    private int pageIndex = 1;
    private int pageSize = NumberConstant.PAGE_SIZE;
    private boolean isLoading = false;
    /**
     * Compared with YesOrNoEnum.YES; when equal, tapping a row returns the category to the caller
     * instead of opening the menu. Stays 0 when the intent has no extras.
     */
    private int isGetId;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_customer_category_list);
        super.initView();
        initView();
        initData();
    }

    /**
     * Reloads from page 1 each time the activity comes back to the foreground, for example after
     * the category edit screen closes, so new or changed categories show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initView();
        initData();
    }

    @Override
    public void initView(){
        tv_title.setText("客户分组");
        rclvList  = (XRecyclerView)findViewById(R.id.rclv_list);
        viewEmpty =(MultipleStatusView) findViewById(R.id.view_empty);

        btn_new.setText("新增");
        btn_new.setOnClickListener(v -> {
            UIHelper.showCustomerClassEditActivity(getBaseContext(),null);
        });

        LinearLayoutManager layoutManager= new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rclvList.setLayoutManager(new LinearLayoutManager(this));
        rclvList.setLayoutManager(layoutManager);
        rclvList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rclvList.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        rclvList.setArrowImageView(R.mipmap.ic_pulldown_grey);

        mAdapter = new CustomerCategoryListAdapter(this,mData);
        rclvList.setAdapter(mAdapter);

        // onRefresh sets page 1, which makes the success handler replace mData; onLoadMore
        // advances the page so the result is appended. Both send an empty search.
        rclvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getCustomerPageList("");
            }
            @Override
            public void onLoadMore() {
                pageIndex++;
                getCustomerPageList("");
            }
        });

        mAdapter.setOnItemClickListener(new BaseMultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                if(mData.size()<1){
                    return;
                }
                // the list has a refresh header at position 0
                CustomerCategoryVO  entity  = mData.get(position-1);

                // Picker mode: the id and name go back with result code
                // CustomerEditActivity.GET_CATEGORY_NAME and the activity closes; otherwise the
                // edit/delete menu opens.
                if (isGetId==YesOrNoEnum.YES.getValue()){
                    Intent intent =new Intent(CustomerCategoryListActivity.this,CustomerEditActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("customerCategoryId", entity.id);
                    bundle.putString("customerCategoryName", entity.typeName);
                    intent.putExtras(bundle);
                    setResult(CustomerEditActivity.GET_CATEGORY_NAME, intent);
                    finish();
                }else {
                    editCustomerCategory(entity);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    private void initData(){
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            // getInt yields 0 when the key is absent, which leaves picker mode off.
            isGetId=  bundle.getInt("isGetId");
        }
        pageIndex = 1;
        // Cleared before the request so stale rows are not shown while page 1 loads.
        mData.clear();
        getCustomerPageList("");
    }

    /**
     * Used when a page comes back shorter than pageSize: ends both spinners and turns load-more
     * off, so pulling up asks for nothing more.
     */
    private void noMoreData(){
        rclvList.loadMoreComplete();
        rclvList.refreshComplete();
        rclvList.setLoadingMoreEnabled(false);
    }

    /**
     * Ends both spinners and turns load-more back on; used after a full page and after errors so
     * the user can retry or continue.
     */
    private void refreshComplete(){
        rclvList.refreshComplete();
        rclvList.loadMoreComplete();
        rclvList.setLoadingMoreEnabled(true);
    }

    /**
     * The operateType of the tapped entry picks the action: 1 opens the editor for this id, 2 asks
     * before deleting. 3 (cancel) has no case, so it only closes the dialog.
     */
    private void editCustomerCategory(CustomerCategoryVO entity){

        SelectListDialog dialog=new SelectListDialog(this,getDialogData());
        dialog.setOnSelectListener(new SelectListDialog.OnSelectListListener() {
            @Override
            public void selectItem(SelectDialogEntity data) {

                dialog.dismiss();

                switch (data.operateType) {
                    case 1:
                        UIHelper.showCustomerClassEditActivity(getBaseContext(),entity.id);
                        break;
                    case 2:
                        deleteCustomerClass(entity);
                        break;
                }
            }
        });

        dialog.show();
    }

    /**
     * Menu rows in display order; each operateType here must match a case in editCustomerCategory.
     */
    private List<SelectDialogEntity> getDialogData()
    {
        List<SelectDialogEntity> listData = new ArrayList<SelectDialogEntity>();
        listData.add(new SelectDialogEntity("编辑", false,1));
        listData.add(new SelectDialogEntity("删除", true,2));
        listData.add(new SelectDialogEntity("取消", false,3));
        return listData;
    }

    /**
     * Deletion runs only from the left button; the right button just closes the dialog.
     */
    private void deleteCustomerClass(CustomerCategoryVO customerCategoryVo){
        confirmDialog = new ConfirmDialog(this, "提示", "", "确定要删除吗?");
        confirmDialog.setOnSelectListener(new ConfirmDialog.OnSelectListener() {
            @Override
            public void ClickBtnLeft() {
                confirmDialog.dismiss();
                deleteCustomerCategory(customerCategoryVo);
            }
            @Override
            public void ClickBtnRight() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * Posts pageIndex, pageSize and searchContent as JSON; the callbacks below update mData, the
     * spinners, the empty view and the title.
     */
    private void getCustomerPageList(String searchContent) {
        Gson gson = new Gson();
        String url = UrlConstant.CUSTOMER_CATEGORY_GET_CUSTOMER_CATEGORY_PAGE_LIST;
        CustomerQueryListDTO itemPo=new CustomerQueryListDTO();
        itemPo.pageIndex = this.pageIndex;
        itemPo.pageSize = this.pageSize;
        itemPo.searchContent = searchContent;
        String body = gson.toJson(itemPo);
        OkHttpClient.sendPostJson(url, body, new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                cancleLoadingDialog();
                isLoading = false;
                try{
                    String result = responseObj.toString();
                    Gson gson = new Gson();
                    JsonResponseVO<PageVO<List<CustomerCategoryVO>>> jsonResponse = gson.fromJson(result, new TypeToken<JsonResponseVO<PageVO<List<CustomerCategoryVO>>>>() {}.getType());
                    if(jsonResponse==null)
                        return;
                    if (jsonResponse.status == NumberConstant.SUCCESS_CODE) {

                        // Page 1 replaces the list; later pages append to it.
                        if(pageIndex==1){
                            mData.clear();
                        }

                        mData.addAll( jsonResponse.data.records);
                        // With a pageSize of 20, a page of 7 rows calls noMoreData; exactly 20
                        // keeps load-more on, and if the next page then has 0 rows, load-more is
                        // turned off.
                        if( jsonResponse.data.records.size()<pageSize){
                            noMoreData();
                        }else {
                            refreshComplete();
                        }

                        mAdapter.notifyDataSetChanged();

                        // Swaps between the list and the empty-state view depending on whether any
                        // rows are left.
                        if(mData.size()==0){
                            rclvList.setVisibility(View.GONE);
                            viewEmpty.setVisibility(View.VISIBLE);
                            viewEmpty.showEmpty();
                        }else
                        {
                            rclvList.setVisibility(View.VISIBLE);
                            viewEmpty.setVisibility(View.GONE);
                        }

                        // The count in the title is the server's total, not the number of rows
                        // loaded so far.
                        tv_title.setText("客户分组("+jsonResponse.data.total+")");
                    } else {
                        // A non-success status undoes the page step from onLoadMore; page 1 is
                        // never stepped below 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        refreshComplete();
                        UIHelper.makeText(getBaseContext(), jsonResponse.msg);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    refreshComplete();
                }
            }
            @Override
            public void onFailure(Object reasonObj) {
                cancleLoadingDialog();
                // A message is shown only when there is no connection; other failures just stop
                // the spinners.
                if(!NetWorkHelper.isNetworkAvailable(getBaseContext())){
                    UIHelper.makeText(getBaseContext(),getString(R.string.network_error));
                }
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshComplete();
            }

            @Override
            public void onLoginFailure(Object o) throws JSONException {
                cancleLoadingDialog();
                JSONObject obj = new JSONObject(o.toString());
                Object status = obj.get("status");
                if(Objects.equals(status,401)) {
                    UIHelper.showLoginActivity(getBaseContext());
                }
            }
        })));
    }

    /**
     * Posts the category id; on success the row is removed locally rather than the page being
     * fetched again.
     */
    private void deleteCustomerCategory(CustomerCategoryVO customerCategoryVo) {
        Gson gson = new Gson();
        String url = UrlConstant.CUSTOMER_CATEGORY_DELETE_CUSTOMER_CATEGORY;
        BaseIdDTO itemPo= new BaseIdDTO();
        itemPo.id = customerCategoryVo.id;
        String body = gson.toJson(itemPo);
        OkHttpClient.sendPostJson(url, body, new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                cancleLoadingDialog();
                try{
                    String result = responseObj.toString();
                    Gson gson=new Gson();
                    JsonResponseVO<String> jsonResponse=gson.fromJson(result,new TypeToken<JsonResponseVO<String>>(){}.getType());
                    if(jsonResponse==null)
                        return;
                    if (jsonResponse.status == NumberConstant.SUCCESS_CODE) {

                        // remove(Object) drops the first element equal to the instance that was
                        // tapped; the title's total is left unchanged.
                        mData.remove(customerCategoryVo);

                        mAdapter.notifyDataSetChanged();

                        if(mData.size()==0){
                            rclvList.setVisibility(View.GONE);
                            viewEmpty.setVisibility(View.VISIBLE);
                            viewEmpty.showEmpty();
                        }else {
                            rclvList.setVisibility(View.VISIBLE);
                            viewEmpty.setVisibility(View.GONE);
                        }

                    } else {
                        UIHelper.makeText(getBaseContext(), jsonResponse.msg);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Object reasonObj) {
                cancleLoadingDialog();
                if(!NetWorkHelper.isNetworkAvailable(getBaseContext())){
                    UIHelper.makeText(getBaseContext(),getString(R.string.network_error));
                }

            }

            @Override
            public void onLoginFailure(Object o) throws JSONException {
                cancleLoadingDialog();

                JSONObject obj = new JSONObject(o.toString());
                Object status = obj.get("status");
                if(Objects.equals(status,401)) {
                    UIHelper.showLoginActivity(getBaseContext());
                }
            }
        })));
    }

}
