/*
 * Shows a paged, pull-to-refresh list of sales records from the server, either all sales or, when
 * a positive customerId extra is passed, those of one customer. getSalesPageList sends the shared
 * pageIndex, pageSize, keyword and customerId. The reply fills mData, which the adapter displays,
 * and the server total is written into the title. Refresh, search, clearing the keyword and
 * onResume reset pageIndex to 1, load-more advances it, and a failed request steps it back.
 * Tapping a row opens a choice dialog for details or a confirmed delete, and a successful delete
 * removes the row locally.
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
import cn.alnonor.customer.adapter.SalesListAdapter;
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
import cn.alnonor.customer.vo.SalesVO;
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

/**
 * Relies on TitleForActivity.initView having bound tv_title and btn_new before its own initView
 * runs; onCreate ensures this by calling super.initView first.
 */
public class SalesListActivity extends TitleForActivity {
    EditText edt_keyWord;
    ImageView iv_close;
    ImageView iv_search;
    LinearLayout llyt_search;
    XRecyclerView rclvList;
    /**
     * Page number of the next request, starting at 1; it is set by refresh, load-more, search and
     * the failure paths, and read by getSalesPageList when it builds the query.
     */
    private int pageIndex = 1;
    private int pageSize = NumberConstant.PAGE_SIZE;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter built in initView keeps seeing the current rows.
     */
    private List<SalesVO> mData = new ArrayList<SalesVO>();
    private SalesListAdapter mAdapter;
    private ConfirmDialog confirmDialog;
    private final int GET_SALES_DATA=1;
    /**
     * A value of 0 or less means all sales; any positive value scopes the list, hides the search
     * bar and changes the title.
     */
    private Long customerId;
    MultipleStatusView viewEmpty;

    /**
     * Runs page loads posted as messages. The keyword is read when the message is handled, not
     * when it is sent, so a delayed message posted after the field is cleared sends an empty
     * keyword.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == GET_SALES_DATA) {
                String searchContent = edt_keyWord.getText().toString().trim();
                getSalesPageList(searchContent);
            }
        }
    };

    /**
     * setContentView must run before super.initView so that the title bar views are found in this
     * layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_list);
        super.initView();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
        // initView clears mData and builds a new adapter. Each return to the foreground therefore
        // reloads the first page from the server with the current keyword.
        pageIndex = 1;
        mHandler.sendEmptyMessage(GET_SALES_DATA);
    }


    @Override
    public void initView() {
        rclvList=(XRecyclerView)findViewById(R.id.rclv_list);
        viewEmpty=(MultipleStatusView)findViewById(R.id.view_empty);
        edt_keyWord=(EditText)findViewById(R.id.edt_keyWord);
        iv_close=(ImageView)findViewById(R.id.iv_close);
        iv_search=(ImageView)findViewById(R.id.iv_search);
        llyt_search=(LinearLayout)findViewById(R.id.llyt_search);

        btn_new.setText("新增");

        // getLongExtra returns 0 when the extra is missing, and the positive check below treats 0
        // as the unfiltered list.
        customerId=getIntent().getLongExtra("customerId",0L);
        if (customerId>0){
            tv_title.setText("销售记录");
            llyt_search.setVisibility(View.GONE);
        }
        else {
            tv_title.setText("销售管理");
        }

        //新增销售
        btn_new.setOnClickListener(v->{
            // Opens the sales editor with a null argument; returning from it runs onResume, which
            // reloads page 1.
            UIHelper.showSalesEditActivity(getBaseContext(),null);
        });

        LinearLayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(getBaseContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rclvList.setLayoutManager(new LinearLayoutManager(this));
        rclvList.setLayoutManager(mLayoutManager);
        rclvList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rclvList.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        rclvList.setArrowImageView(R.mipmap.ic_pulldown_grey);
        // Cleared before the new adapter is attached, so a repeated initView from onResume starts
        // from an empty list until the first page arrives.
        mData.clear();
        mAdapter=new SalesListAdapter(this, mData);
        rclvList.setAdapter(mAdapter);

        rclvList.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                //刷新第一页的数据
                pageIndex = 1;
                //获取搜索内容
                String searchContent = edt_keyWord.getText().toString().trim();
                getSalesPageList(searchContent);
            }

            @Override
            public void onLoadMore() {
                //加载下一页的数据
                pageIndex++;
                //获取搜索内容
                String searchContent = edt_keyWord.getText().toString().trim();
                getSalesPageList(searchContent);
            }
        });

        mAdapter.setOnItemClickListener(new BaseMultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (mData.size() < 1) {
                    return;
                }
                //获取点击行
                SalesVO salesVO = mData.get(position - 1);
                showSalesDialog(salesVO);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (mData.size() < 1) {
                    return false;
                }

                //获取点击行
                SalesVO salesVO = mData.get(position - 1);

                // Reports the long press as handled; no operation is performed on the row.
                return  true;
            }
        });

        /**
         * 监听关键字
         */
        edt_keyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows only while the trimmed keyword is non-empty, so a field
                // holding only spaces keeps it hidden.
                if (edt_keyWord.getText().toString().trim().length() > 0) {

                    iv_close.setVisibility(View.VISIBLE);

                } else {
                    iv_close.setVisibility(View.GONE);

                }
            }
        });

        /**
         * 清除搜索关键字
         */
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the text also fires afterTextChanged. The reload is posted through
                // mHandler 100 ms later and reads the now-empty field.
                edt_keyWord.setText("");
                iv_close.setVisibility(View.GONE);
                pageIndex=1;
                mHandler.sendEmptyMessageDelayed(GET_SALES_DATA, 100);
            }
        });

        /**
         * 点击搜索，获取满足搜索条件的
         */
        iv_search.setOnClickListener(v->{
                // Search always restarts at page 1, and page-1 results replace mData in the
                // response handler.
                String searchContent = edt_keyWord.getText().toString().trim();
                pageIndex = 1;
                getSalesPageList(searchContent);
        });
    }

    /**
     * The chosen entity's operateType selects the branch; any other value, such as 3 for cancel,
     * only closes the dialog.
     */
    private void showSalesDialog(SalesVO salesVO) {

        SelectListDialog listDialog = new SelectListDialog(this, getDialogData());

        listDialog.setOnSelectListener(new SelectListDialog.OnSelectListListener() {
            @Override
            public void selectItem(SelectDialogEntity entity) {
                listDialog.dismiss();

                switch (entity.operateType) {
                    case 1:
                        //详情
                        UIHelper.showSalesDetailActivity(SalesListActivity.this,salesVO.id);
                        break;
                    case 2:
                        //删除
                        deleteSalesDialog(salesVO);
                        break;
                }
            }
        });
        listDialog.show();

    }

    /**
     * 获取选择对话框
     * @return
     */
    private List<SelectDialogEntity> getDialogData() {
        // The third constructor argument is the operateType that showSalesDialog switches on, so
        // the numbers here and there must match.
        List<SelectDialogEntity> listData = new ArrayList<>();

        listData.add(new SelectDialogEntity("详情", false, 1));
        listData.add(new SelectDialogEntity("删除", true, 2));
        listData.add(new SelectDialogEntity("取消", false, 3));

        return listData;
    }

    /**
     * 获取分页数据
     *
     * @param searchContent
     */
    private void getSalesPageList(String searchContent) {
        Gson gson = new Gson();

        // The query carries the current pageIndex, so callers set pageIndex before calling.
        // customerId is only set when it is positive; otherwise the DTO keeps its default.
        HomeSalesQueryListDTO salesQueryListDTO = new HomeSalesQueryListDTO();
        salesQueryListDTO.pageIndex = pageIndex;
        salesQueryListDTO.pageSize = pageSize;
        salesQueryListDTO.searchContent = searchContent;

        //上级传入的客户id
        if (customerId>0){
            salesQueryListDTO.customerId=customerId;
        }

        String json = gson.toJson(salesQueryListDTO);
        OkHttpClient.sendPostJson(UrlConstant.SALES_GET_SALES_PAGE_LIST, json, new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object obj) {
                cancleLoadingDialog();
                try {
                    String responseString = obj.toString();
                    Type type = new TypeToken<JsonResponseVO<PageVO<List<SalesVO>>>>() {
                    }.getType();
                    JsonResponseVO<PageVO<List<SalesVO>>> response = new Gson().fromJson(responseString, type);
                    if (response == null) {
                        return;
                    }
                    if (response.status == NumberConstant.SUCCESS_CODE) {
                        // Page 1 replaces the list and later pages append to it, so a refresh does
                        // not duplicate rows already loaded.
                        if (pageIndex == 1) {
                            mData.clear();
                        }
                        mData.addAll(response.data.records);

                        //根据返回列表的长度判断下一页是否还有数据
                        if (response.data.records.size() < pageSize) {
                            noMoreData();
                        } else {
                            refreshComplete();
                        }
                        mAdapter.notifyDataSetChanged();

                        // The empty view replaces the list only when no rows are loaded at all,
                        // for example a first page with zero records.
                        if (mData.size() == 0) {
                            rclvList.setVisibility(View.GONE);
                            viewEmpty.setVisibility(View.VISIBLE);
                            viewEmpty.showEmpty();
                        } else {
                            rclvList.setVisibility(View.VISIBLE);
                            viewEmpty.setVisibility(View.GONE);
                        }

                        // The title shows the server's total across all pages, not the number
                        // loaded so far; e.g. a total of 57 gives 销售管理(57), or 销售记录(57) for one
                        // customer.
                        tv_title.setText((customerId > 0 ? "销售记录" : "销售管理") + "(" + response.data.total + ")");

                    } else {
                        // A non-success status undoes the load-more increment so the same page can
                        // be retried; pageIndex is kept at 1 or above.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        refreshComplete();
                        UIHelper.makeText(SalesListActivity.this, response.msg);
                    }
                } catch (Exception e) {
                    // Parsing or data errors stop the refresh and load-more indicators so the list
                    // does not stay in a loading state.
                    e.printStackTrace();
                    refreshComplete();
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                cancleLoadingDialog();
                // The network message appears only when the device reports no connection; other
                // failures just roll back pageIndex and stop the indicators.
                if (!NetWorkHelper.isNetworkAvailable(SalesListActivity.this)) {
                    UIHelper.makeText(SalesListActivity.this, getString(R.string.network_error));
                }
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshComplete();
            }

            @Override
            public void onLoginFailure(Object reasonObj) throws JSONException {
                cancleLoadingDialog();
                // Reads the status field of the failure body, and only a value equal to the
                // integer 401 opens the login screen. JSONObject.get throws JSONException when
                // status is absent, which this method declares.
                JSONObject object = new JSONObject(reasonObj.toString());
                Object status_code = object.get("status");
                if (Objects.equals(status_code, 401)) {
                    UIHelper.showLoginActivity(getBaseContext());
                }
            }
        })));
    }

    /**
     * 删除确认对话框
     */
    private void deleteSalesDialog(SalesVO salesVO) {
        confirmDialog = new ConfirmDialog(this, "提示", "", "确定要删除吗?");
        // The left button confirms and starts the delete request; the right button only closes the
        // dialog.
        confirmDialog.setOnSelectListener(new ConfirmDialog.OnSelectListener() {
            @Override
            public void ClickBtnLeft() {
                confirmDialog.dismiss();

                //删除销售记录
                deleteSales(salesVO);

            }

            @Override
            public void ClickBtnRight() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * Sends only the record id. On success the tapped record is removed from mData in place
     * without refetching, so pageIndex and the loaded pages stay as they were. A server error
     * shows its message and leaves the list unchanged.
     */
    private void deleteSales(SalesVO salesVO) {
        Gson gson = new Gson();

        BaseIdDTO baseIdDTO = new BaseIdDTO();
        baseIdDTO.id = salesVO.id;

        String json = gson.toJson(baseIdDTO);
        OkHttpClient.sendPostJson(UrlConstant.SALES_DELETE_SALES, json, new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object obj) {
                cancleLoadingDialog();
                try {
                    String responseString = obj.toString();
                    Type type = new TypeToken<JsonResponseVO<String>>() {
                    }.getType();
                    JsonResponseVO<String> response = new Gson().fromJson(responseString, type);
                    if (response == null) {
                        return;
                    }
                    if (response.status == NumberConstant.SUCCESS_CODE) {
                        mData.remove(salesVO);
                        mAdapter.notifyDataSetChanged();

                        // Deleting the last loaded row switches to the empty view, the same as a
                        // load that returns no rows.
                        if (mData.size() == 0) {
                            rclvList.setVisibility(View.GONE);
                            viewEmpty.setVisibility(View.VISIBLE);
                            viewEmpty.showEmpty();
                        } else {
                            rclvList.setVisibility(View.VISIBLE);
                            viewEmpty.setVisibility(View.GONE);
                        }

                    } else {
                        UIHelper.makeText(SalesListActivity.this, response.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                cancleLoadingDialog();
                if (!NetWorkHelper.isNetworkAvailable(SalesListActivity.this)) {
                    UIHelper.makeText(SalesListActivity.this, getString(R.string.network_error));
                }
            }

            @Override
            public void onLoginFailure(Object reasonObj) throws JSONException {
                cancleLoadingDialog();
                JSONObject object = new JSONObject(reasonObj.toString());
                Object status_code = object.get("status");
                if (Objects.equals(status_code, 401)) {
                    UIHelper.showLoginActivity(getBaseContext());
                }
            }
        })));

    }

    /**
     * Called once the last page has arrived: it stops both indicators and turns load-more off
     * until a later full page turns it back on through refreshComplete.
     */
    private void noMoreData() {
        rclvList.loadMoreComplete();
        rclvList.refreshComplete();
        rclvList.setLoadingMoreEnabled(false);
    }

    /**
     * Stops both indicators and turns load-more back on; it is called after a full page and on the
     * failure, error-status and exception paths.
     */
    private void refreshComplete() {
        rclvList.refreshComplete();
        rclvList.loadMoreComplete();
        rclvList.setLoadingMoreEnabled(true);
    }



}
