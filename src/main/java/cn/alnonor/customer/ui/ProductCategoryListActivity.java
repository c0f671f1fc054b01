/*
 * Shows product categories in a paged pull-to-refresh list and, from the same screen, opens the
 * add and edit page and deletes categories. getProductCategoryPageList requests page pageIndex. On
 * success, page 1 replaces mData and later pages append to it; a page shorter than pageSize turns
 * off load-more. Failures step pageIndex back. The list is reloaded from page 1 on each onResume,
 * which picks up changes saved on the edit page. When the isGetId extra equals YES, tapping a row
 * returns that category's id and name to the caller as the activity result. Otherwise the tap
 * opens an edit, delete or cancel menu, and delete asks for confirmation first.
 */
package cn.alnonor.customer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alnonor.customer.R;
import cn.alnonor.customer.adapter.BaseMultiItemTypeAdapter;
import cn.alnonor.customer.adapter.ProductCategoryListAdapter;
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
import cn.alnonor.customer.vo.ProductCategoryVO;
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
 * 商品类别列表页面
 */
public class ProductCategoryListActivity extends TitleForActivity {

    /**
     * The list view; its refresh and load-more callbacks drive the paging.
     */
    XRecyclerView rclvList;

    MultipleStatusView viewEmpty;

    /**
     * Shared by the adapter and the network callbacks; it is changed in place and then
     * notifyDataSetChanged is called, so the adapter always shows this same list.
     */
    private List<ProductCategoryVO> mData = new ArrayList<>();
    private ProductCategoryListAdapter mAdapter;

    /**
     * 是否作为获取ID
     */
    private int isGetId;

    /**
     * 当前页码
     */
    private int pageIndex = 1;
    /**
     * 每页条数
     */
    private int pageSize = NumberConstant.PAGE_SIZE;
    /**
     * 网络请求状态
     */
    private boolean isLoading = false;

    /**
     * Kept in a field so that the button callbacks can dismiss the dialog they belong to.
     */
    private ConfirmDialog confirmDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_category_list);
        super.initView();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both set-up steps run again on every resume, so returning from the edit page reloads the
        // list from page 1 and resets the views and listeners.
        initView();
        initData();
    }

    @Override
    public void initView() {
        tv_title.setText("商品类别");
        rclvList = findViewById(R.id.rclv_list);
        viewEmpty = findViewById(R.id.view_empty);

        btn_new.setText("新增");
        btn_new.setOnClickListener(v -> {
            // Opens the edit page with a null id, the add case, unlike the edit menu action, which
            // passes the row's id.
            UIHelper.showProductCategoryEditActivity(getBaseContext(), null);
        });

        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        rclvList.setLayoutManager(new LinearLayoutManager(this));
        // This second call replaces the layout manager set just above, so the list uses the
        // vertical manager built here.
        rclvList.setLayoutManager(manager);
        rclvList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rclvList.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        rclvList.setArrowImageView(R.mipmap.ic_pulldown_grey);
        mAdapter = new ProductCategoryListAdapter(this, mData);
        rclvList.setAdapter(mAdapter);
        rclvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the success handler clear mData before adding records,
                // so a refresh replaces the list instead of appending.
                pageIndex = 1;
                getProductCategoryPageList("");
            }

            @Override
            public void onLoadMore() {
                // The page number is raised before the request; the error and failure handlers
                // lower it again, so a failed load-more retries the same page next time.
                pageIndex++;
                getProductCategoryPageList("");
            }
        });

        mAdapter.setOnItemClickListener(new BaseMultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (mData.size() < 1) {
                    return;
                }
                // The row position is reduced by one before indexing mData, so position 1 maps to
                // the first category and position 0 is not a data row.
                ProductCategoryVO productCategoryVO = mData.get(position - 1);
                // In picker mode the category id and name are returned as extras under the
                // GET_PRODUCT_CATEGORY_NAME result code and the page closes; otherwise the options
                // menu opens.
                if ( isGetId== YesOrNoEnum.YES.getValue()) {
                    Intent intent = new Intent(ProductCategoryListActivity.this, CustomerEditActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("productCategoryId",productCategoryVO.id);
                    bundle.putString("productCategoryName", productCategoryVO.categoryName);
                    intent.putExtras(bundle);
                    setResult(ProductEditActivity.GET_PRODUCT_CATEGORY_NAME, intent);
                    finish();
                } else {
                    editProductCategory(productCategoryVO);
                }

            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (null != bundle) {
            // isGetId is read only when extras exist; with no extras, or no isGetId key, it stays
            // 0, so picker mode is only on when a caller passes the YES value.
            isGetId =bundle.getInt("isGetId");
        }
        pageIndex = 1;
        // The list is cleared before the first page is requested, so stale rows are dropped even
        // if that request fails.
        mData.clear();
        getProductCategoryPageList("");
    }

    /**
     * 加载更多和刷新完成，没有更多内容
     */
    private void noMoreData() {
        rclvList.loadMoreComplete();
        rclvList.refreshComplete();
        // Turning off load-more stops further onLoadMore calls until refreshComplete turns it back
        // on.
        rclvList.setLoadingMoreEnabled(false);

    }

    /**
     * 数据加载，刷新加载完成
     */
    private void refreshComplete() {
        rclvList.refreshComplete();
        rclvList.loadMoreComplete();
        // Turns load-more back on; it is used after a full page and after any error, so paging can
        // continue or be retried.
        rclvList.setLoadingMoreEnabled(true);
    }

    /**
     * 编辑商品类别
     */
    private void editProductCategory(ProductCategoryVO entity) {
        SelectListDialog listDialog = new SelectListDialog(ProductCategoryListActivity.this, getDialogData());
        listDialog.setOnSelectListener(new SelectListDialog.OnSelectListListener() {
            @Override
            public void selectItem(SelectDialogEntity selectEntity) {
                // The menu closes before acting, so the edit page or delete confirmation opens in
                // its place.
                listDialog.dismiss();
                // Type 1 opens the edit page with the row's id, type 2 asks for delete
                // confirmation, and type 3, cancel, matches no case, so it only closes the menu.
                switch (selectEntity.operateType) {
                    case 1:
                        UIHelper.showProductCategoryEditActivity(getBaseContext(), entity.id);
                        break;
                    case 2:
                        deleteProductCategoryDialog(entity);
                        break;
                }
            }
        });
        listDialog.show();
    }

    /**
     * 获取数据
     */
    private List<SelectDialogEntity> getDialogData() {
        // The third value of each entry is the operateType that selectItem switches on, so these
        // numbers must match the cases there.
        List<SelectDialogEntity> listData = new ArrayList<>();

        listData.add(new SelectDialogEntity("编辑", false, 1));
        listData.add(new SelectDialogEntity("删除", true, 2));
        listData.add(new SelectDialogEntity("取消", false, 3));

        return listData;
    }

    /**
     * 删除弹窗
     */
    private void deleteProductCategoryDialog(ProductCategoryVO productCategoryVO) {
        confirmDialog = new ConfirmDialog(this, "提示", "", "确定要删除吗?");
        confirmDialog.setOnSelectListener(new ConfirmDialog.OnSelectListener() {
            @Override
            public void ClickBtnLeft() {
                // The left button confirms: it closes the dialog and then sends the delete
                // request.
                confirmDialog.dismiss();
                deleteProductCategory(productCategoryVO);
            }

            @Override
            public void ClickBtnRight() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * 获取商品类别分页列表
     */
    private void getProductCategoryPageList(String searchContent) {
        Gson gson = new Gson();
        // The customer list query DTO is reused as the paging body here; every caller passes an
        // empty searchContent.
        CustomerQueryListDTO queryListDTO = new CustomerQueryListDTO();
        queryListDTO.pageIndex = pageIndex;
        queryListDTO.pageSize = pageSize;
        queryListDTO.searchContent = searchContent;
        String temp = gson.toJson(queryListDTO);
        OkHttpClient.sendPostJson(UrlConstant.PRODUCT_GET_PRODUCT_CATEGORY_PAGE_LIST, temp, new JsonCallback(new DisposeDataHandle(
                new DisposeDataListener() {

                    @Override
                    public void onSuccess(Object responseObj) {

                        cancleLoadingDialog();
                        isLoading = false;
                        try {
                            String result = responseObj.toString();
                            Gson gson = new Gson();

                            // 解析数据
                            Type type = new TypeToken<JsonResponseVO<PageVO<List<ProductCategoryVO>>>>() {}.getType();
                            JsonResponseVO<PageVO<List<ProductCategoryVO>>> data = gson.fromJson(result, type);
                            if (data == null) {
                                return;
                            }
                            if (data.status == NumberConstant.SUCCESS_CODE) {

                                // Page 1 replaces the list and later pages append, which is why
                                // refresh and initData set pageIndex to 1 first.
                                if (pageIndex == 1) {
                                    mData.clear();
                                }
                                mData.addAll(data.data.records);
                                // A short page is taken as the last one. For example, with
                                // pageSize 20, a page of 7 records calls noMoreData. A page of
                                // exactly 20 keeps load-more on, and if the next page then comes
                                // back empty, load-more is turned off.
                                if ( data.data.records.size()< pageSize) {
                                    noMoreData();
                                } else {
                                    refreshComplete();
                                }
                                mAdapter.notifyDataSetChanged();

                                // Switches between the list and the empty-state view, based on the
                                // total rows now held rather than on this page alone.
                                if (mData.size() == 0) {
                                    rclvList.setVisibility(View.GONE);
                                    viewEmpty.setVisibility(View.VISIBLE);
                                    viewEmpty.showEmpty();
                                } else {
                                    rclvList.setVisibility(View.VISIBLE);
                                    viewEmpty.setVisibility(View.GONE);

                                }
                                // The title count comes from the server's total, not from mData's
                                // size, so it counts records that have not been loaded yet.
                                tv_title.setText("商品类别(" + data.data.total + ")");

                            } else {
                                // A server error undoes the load-more increment, the same as a
                                // network failure, so the next load-more requests the page again.
                                if (pageIndex > 1) {
                                    pageIndex--;
                                }
                                refreshComplete();
                                UIHelper.makeText(getBaseContext(), data.msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parse errors also end the refresh and load-more spinners, so the
                            // list does not stay stuck in a loading state.
                            refreshComplete();
                        }

                    }

                    @Override
                    public void onFailure(Object responseObj) {
                        cancleLoadingDialog();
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
                        JSONObject object = new JSONObject(responseObj.toString());
                        if (Objects.equals(object.get("status"), 401)) {
                            UIHelper.showLoginActivity(getBaseContext());
                        }

                    }
                }
        )));

    }

    /**
     * 删除商品类别
     */
    private void deleteProductCategory(ProductCategoryVO productCategoryVO) {
        Gson gson = new Gson();
        BaseIdDTO baseIdDTO = new BaseIdDTO();
        baseIdDTO.id = productCategoryVO.id;
        String temp = gson.toJson(baseIdDTO);
        OkHttpClient.sendPostJson(UrlConstant.PRODUCT_DELETE_PRODUCT_CATEGORY, temp, new JsonCallback(new DisposeDataHandle(
                new DisposeDataListener() {

                    @Override
                    public void onSuccess(Object responseObj) {
                        cancleLoadingDialog();
                        try {
                            String result = responseObj.toString();
                            Gson gson = new Gson();
                            Type type = new TypeToken<JsonResponseVO<String>>() {}.getType();
                            JsonResponseVO<String> data = gson.fromJson(result, type);
                            if (data == null) {
                                return;
                            }
                            if (data.status == NumberConstant.SUCCESS_CODE) {
                                // The row is removed locally without reloading. The object passed
                                // in is the one taken from mData at tap time, so removal relies on
                                // that list element or an equal one.
                                mData.remove(productCategoryVO);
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
                                UIHelper.makeText(getBaseContext(), data.msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Object responseObj) {
                        cancleLoadingDialog();

                        // A failed delete leaves the list unchanged and gives feedback only when
                        // there is no network.
                        if (!NetWorkHelper.isNetworkAvailable(getBaseContext())) {
                            UIHelper.makeText(getBaseContext(), getString(R.string.network_error));
                        }
                    }

                    @Override
                    public void onLoginFailure(Object responseObj) throws JSONException {
                        cancleLoadingDialog();
                        JSONObject object = new JSONObject(responseObj.toString());
                        if (Objects.equals(object.get("status"), 401)) {
                            UIHelper.showLoginActivity(getBaseContext());
                        }
                    }
                }
        )));

    }
}
