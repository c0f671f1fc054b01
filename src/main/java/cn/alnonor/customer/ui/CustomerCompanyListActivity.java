/*
 * Shows a paged, searchable list of customer companies and lets the user edit or delete one, or
 * pick one and send it back to the customer edit screen. Every page request goes through
 * getCustomerCompanyPageList, which reads the shared pageIndex and pageSize and sends the search
 * text as searchContent. Refresh, search, clear and resume all reset pageIndex to 1. Load-more
 * raises it, and a failed later page lowers it again. The response either replaces mData or adds
 * to it, and then the list, the empty view and the title count are updated. The adapter, the
 * handler messages and the server callbacks all work on the same mData list.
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
import cn.alnonor.customer.adapter.CustomerCompanyListAdapter;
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
import cn.alnonor.customer.vo.CustomerCompanyVO;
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

public class CustomerCompanyListActivity extends TitleForActivity {
    XRecyclerView rclvList;
    MultipleStatusView viewEmpty;
    EditText edt_keyWord;
    ImageView iv_close,iv_search;
    private CustomerCompanyListAdapter mAdapter;
    private List<CustomerCompanyVO> mData = new ArrayList<>();
    /**
     * One-based page number sent with each request. Refresh, search, clear and initData set it
     * back to 1, and load-more raises it by one.
     */
    private int pageIndex = 1;
    private int pageSize = NumberConstant.PAGE_SIZE;
    /**
     * Read from the launching intent's "isGetId" extra. When it equals YesOrNoEnum.YES, a tap
     * returns the company to the caller instead of opening the action menu. It stays 0 when the
     * intent has no extras.
     */
    private int isGetId;
    private ConfirmDialog confirmDialog;
    private final int  GET_COMPANY_DATA = 1;

    /**
     * Runs the fetch for GET_COMPANY_DATA and reads the search box when the message is delivered,
     * so a delayed message uses whatever text is there at that moment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_COMPANY_DATA:
                    String keyWord = edt_keyWord.getText().toString().trim();
                    getCustomerCompanyPageList(keyWord);
                    break;
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_company_list);
        super.initView();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        // Each resume, including the first one after onCreate, rebuilds the views and adapter,
        // clears the list back to page 1 and queues a fetch. Returning from the edit screen
        // therefore shows server data again rather than the old rows.
        super.onResume();
        initView();
        initData();
        mHandler.sendEmptyMessage(GET_COMPANY_DATA);//加载页面
    }

    @Override
    public void initView() {
        tv_title.setText("公司管理");
        rclvList = (XRecyclerView) findViewById(R.id.rclv_list);
        viewEmpty = (MultipleStatusView) findViewById(R.id.view_empty);
        edt_keyWord =  (EditText) findViewById(R.id.edt_keyWord);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_search = (ImageView) findViewById(R.id.iv_search);

        btn_new.setText("新增");
        btn_new.setOnClickListener(view -> {
            UIHelper.showCustomerCompanyEditActivity(getBaseContext(), null);
        });

        // Two layout managers are set one after the other. The vertical one built here is the one
        // left in effect.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rclvList.setLayoutManager(new LinearLayoutManager(this));
        rclvList.setLayoutManager(linearLayoutManager);
        rclvList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);//刷新样式
        rclvList.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);//加载样式
        rclvList.setArrowImageView(R.mipmap.ic_pulldown_grey);//设置下拉刷新图片
        // The adapter is given the same mData list, so changes made to the list appear only after
        // notifyDataSetChanged.
        mAdapter = new CustomerCompanyListAdapter(this, mData);
        rclvList.setAdapter(mAdapter);

        rclvList.setLoadingListener(new XRecyclerView.LoadingListener(){
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts again from page 1, and the success handler then replaces
                // mData instead of adding to it.
                pageIndex = 1;
                String keyWord = edt_keyWord.getText().toString().trim();
                getCustomerCompanyPageList(keyWord);
            }

            @Override
            public void onLoadMore() {
                // The page number is raised before the request. If that page fails, the failure
                // paths lower it again so the next load-more asks for the same page.
                pageIndex++;
                String  keyWord = edt_keyWord.getText().toString().trim();
                getCustomerCompanyPageList(keyWord);
            }
        });

        mAdapter.setOnItemClickListener(new BaseMultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Taps on an empty list are ignored. Otherwise the record is read at position
                // minus one, so a tap at position 1 gives the first entry of mData.
                if(mData.size()<1){
                    return;
                }
                // 跳转到编辑界面
                CustomerCompanyVO entity = mData.get(position-1);
                /**
                 * 判断如果是从客户编辑界面跳转过来的，则返回并带数据返回编辑界面
                 */
                if(isGetId == YesOrNoEnum.YES.getValue()){
                    // Picker mode returns the company id and name to CustomerEditActivity with
                    // result code GET_COMPANY_NAME, then closes this screen.
                    Intent intent = new Intent(CustomerCompanyListActivity.this, CustomerEditActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("customerCompanyId",entity.id);
                    bundle.putString("customerCompanyName",entity.companyName);
                    intent.putExtras(bundle);
                    setResult(CustomerEditActivity.GET_COMPANY_NAME, intent);
                    finish();
                }else{
                    // Normal mode opens the edit, delete or cancel menu for the tapped company.
                    editCustomerCompany(entity);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        //关键词搜索监听
        edt_keyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only when the trimmed text is not empty, so a box holding
                // only spaces keeps it hidden.
                if (edt_keyWord.getText().toString().trim().length() > 0) {
                    iv_close.setVisibility(View.VISIBLE);
                } else {
                    iv_close.setVisibility(View.GONE);
                }
            }
        });
        //关键词清除点击事件
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text does not fetch by itself. The delayed handler message does,
                // and it reads the now-empty box, so the full list comes back from page 1.
                edt_keyWord.setText("");
                iv_close.setVisibility(View.GONE);
                pageIndex = 1;
                mHandler.sendEmptyMessageDelayed(GET_COMPANY_DATA, 100);
            }
        });

        //搜索键点击事件
        iv_search.setOnClickListener(v ->  {
            // Search runs at once with the trimmed text from page 1, and the success handler
            // replaces the current rows.
            String keyWord = edt_keyWord.getText().toString().trim();
            pageIndex = 1;
            getCustomerCompanyPageList(keyWord);
        });
    }

    /**
     * Reads the picker flag and resets paging. The list is emptied here, but the adapter is not
     * told; the next fetch's notifyDataSetChanged brings the screen up to date.
     */
    private void initData(){
        Bundle bundle = this.getIntent().getExtras();
        if(bundle != null){
            isGetId = bundle.getInt("isGetId");
        }
        //每次返回这个界面都重新请求接口
        pageIndex = 1;
        mData.clear();
    }

    /**
     * Used when a page comes back shorter than pageSize. It stops both spinners and turns off
     * load-more so the list asks for no further pages.
     */
    private void noMoreData() {
        rclvList.loadMoreComplete();
        rclvList.refreshComplete();
        rclvList.setLoadingMoreEnabled(false);//沒有更多数据
    }

    /**
     * Stops both spinners and turns load-more back on. Error and exception paths use it too, so a
     * later load-more can try again.
     */
    private void refreshComplete() {
        rclvList.refreshComplete();
        rclvList.loadMoreComplete();
        rclvList.setLoadingMoreEnabled(true);//有更多数据
    }


    /**
     * Opens the option menu for one company. The chosen entry's operateType decides whether to
     * open the edit screen, ask about deletion or do nothing.
     */
    private void editCustomerCompany(CustomerCompanyVO entity){
        SelectListDialog dialog = new SelectListDialog(CustomerCompanyListActivity.this, getDialogData());
        dialog.setOnSelectListener(new SelectListDialog.OnSelectListListener() {
            @Override
            public void selectItem(SelectDialogEntity dilaText) {
                dialog.dismiss();
                // The numbers match the operateType values set in getDialogData: 1 edit, 2 delete,
                // 3 cancel.
                switch (dilaText.operateType) {
                    case 1://编辑
                        UIHelper.showCustomerCompanyEditActivity(getBaseContext(), entity.id);
                        break;
                    case 2://删除指定公司
                        deleteCustomerCompanyDialog(entity);
                        break;
                    case 3://取消
                        break;
                }
            }
        });
        dialog.show();
    }

    private List<SelectDialogEntity> getDialogData(){
        List<SelectDialogEntity> list = new ArrayList<>();
        list.add(new SelectDialogEntity("编辑",false,1));
        list.add(new SelectDialogEntity("删除",true,2));
        list.add(new SelectDialogEntity("取消",false,3));
        return list;
    }


    private void deleteCustomerCompanyDialog(CustomerCompanyVO customerCompanyVO){
        // Kept in a field so the button callbacks can dismiss it. The left button confirms and
        // starts the delete request; the right button only closes the dialog.
        confirmDialog = new ConfirmDialog(CustomerCompanyListActivity.this, "提示", "", "确定要删除吗?");
        confirmDialog.setOnSelectListener(new ConfirmDialog.OnSelectListener() {
            @Override
            public void ClickBtnLeft() {
                confirmDialog.dismiss();
                deleteCustomerCompany(customerCompanyVO);
            }

            @Override
            public void ClickBtnRight() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * Posts the paging query as JSON. The callbacks below change mData, the paging state and the
     * visible views according to how the request ended.
     */
    private void getCustomerCompanyPageList(String  keyWord) {
        Gson gson = new Gson();
        CustomerQueryListDTO dto = new CustomerQueryListDTO();
        dto.pageIndex = pageIndex;
        dto.pageSize = pageSize;
        dto.searchContent = keyWord;
        String string = gson.toJson(dto);
        OkHttpClient.sendPostJson(UrlConstant.CUSTOMER_COMPANY_GET_CUSTOMER_COMPANY_PAGE_LIST, string, new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                cancleLoadingDialog();
                try {
                    String responseJson = responseObj.toString();
                    JsonResponseVO<PageVO<List<CustomerCompanyVO>>> jsonResponseVO = new Gson().fromJson(responseJson, new TypeToken<JsonResponseVO<PageVO<List<CustomerCompanyVO>>>>(){}.getType());
                    if (jsonResponseVO == null) {
                        return;
                    }
                    if (jsonResponseVO.status == NumberConstant.SUCCESS_CODE) {
                        // The first page replaces the list, and later pages are added after the
                        // rows already there.
                        if (pageIndex == 1) {
                            mData.clear();
                        }
                        mData.addAll(jsonResponseVO.data.records);
                        // A short page means the end of the data. For example, 7 records against a
                        // pageSize of 10 turns load-more off, while a full page of 10 leaves it
                        // on.
                        if(jsonResponseVO.data.records.size()<pageSize){
                            noMoreData();
                        }else{
                            refreshComplete();
                        }
                        mAdapter.notifyDataSetChanged();
                        //根据mData.size()是否有数据
                        if(mData.size()==0){
                            rclvList.setVisibility(View.GONE);
                            viewEmpty.setVisibility(View.VISIBLE);
                            viewEmpty.showEmpty();
                        }else{
                            rclvList.setVisibility(View.VISIBLE);
                            viewEmpty.setVisibility(View.GONE);
                        }
                        // The title shows the server's total count, not the number of rows loaded
                        // so far.
                        tv_title.setText("公司管理("+jsonResponseVO.data.total+")");
                    }else {
                        // If the server rejects a later page, the page number goes back one. For
                        // example, a failed request for page 3 leaves pageIndex at 2, so the next
                        // load-more asks for page 3 again. Page 1 is never lowered.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        refreshComplete();
                        UIHelper.makeText(getBaseContext(), jsonResponseVO.msg);
                    }
                } catch (Exception e) {
                    // Parse errors and missing data are only logged. The list stays as it was and the
                    // spinners stop.
                    e.printStackTrace();
                    refreshComplete();
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                cancleLoadingDialog();
                // The network-error message appears only when the device reports no network. Other
                // failures show nothing, but paging is still rolled back and the spinners stop.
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
                // Parses the failure body as JSON and opens the login screen only when its
                // "status" field equals the integer 401.
                String responseJson = reasonObj.toString();
                JSONObject jsonObject = new JSONObject(responseJson);
                if (Objects.equals(jsonObject.get("status"), 401)) {
                    UIHelper.showLoginActivity(getBaseContext());
                }
            }
        }
        )));

    }

    /**
     * Posts the company id for deletion. The row is taken out of the list only after the server
     * reports success.
     */
    private void deleteCustomerCompany(CustomerCompanyVO customerCompanyVO) {
        Gson gson = new Gson();
        BaseIdDTO baseIdDTO = new BaseIdDTO();
        baseIdDTO.id = customerCompanyVO.id;
        String string = gson.toJson(baseIdDTO);
        OkHttpClient.sendPostJson(UrlConstant.CUSTOMER_COMPANY_DELETE_CUSTOMER_COMPANY, string, new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                cancleLoadingDialog();
                try {
                    String responseJson = responseObj.toString();
                    JsonResponseVO<String> jsonResponseVO = new Gson().fromJson(responseJson, new TypeToken<JsonResponseVO<String>>(){}.getType());
                    if (jsonResponseVO == null) {
                        return;
                    }
                    if (jsonResponseVO.status == NumberConstant.SUCCESS_CODE) {
                        // Takes the deleted entity out of the list and then shows the empty view
                        // if no rows are left. Paging and the title count are left as they are.
                        mData.remove(customerCompanyVO);
                        mAdapter.notifyDataSetChanged();
                        //根据数据列表数据长度是否为0显示空页面
                        if(mData.size()==0){
                            rclvList.setVisibility(View.GONE);
                            viewEmpty.setVisibility(View.VISIBLE);
                            viewEmpty.showEmpty();
                        }else{
                            rclvList.setVisibility(View.VISIBLE);
                            viewEmpty.setVisibility(View.GONE);
                        }
                    }else {
                        UIHelper.makeText(getBaseContext(), jsonResponseVO.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
                String responseJson = reasonObj.toString();
                JSONObject jsonObject = new JSONObject(responseJson);
                if (Objects.equals(jsonObject.get("status"), 401)) {
                    UIHelper.showLoginActivity(getBaseContext());
                }
            }
        }
        )));

    }
}
