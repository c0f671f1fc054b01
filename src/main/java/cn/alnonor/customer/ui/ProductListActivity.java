/*
 * Shows a searchable, paged list of products loaded from the server, and lets the user add,
 * inspect, edit or delete products, or pick one and hand its id and name back to the caller. The
 * shared pageIndex and mData drive every fetch: search, clear and pull-to-refresh reset pageIndex
 * to 1 and replace the list, load-more increments it and appends, and failed requests roll the
 * increment back. onResume re-runs setup and posts a message to mHandler, which performs the
 * first-page load each time the screen becomes visible. Whether a tap returns a result or opens
 * the action dialog depends on the isGetId extra.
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
import cn.alnonor.customer.adapter.ProductListAdapter;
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
import cn.alnonor.customer.vo.ProductVO;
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

public class ProductListActivity extends TitleForActivity {

    XRecyclerView rclvList;
    MultipleStatusView viewEmpty;
    EditText edt_keyWord;
    ImageView iv_close;
    ImageView iv_search;
    private ConfirmDialog confirmDialog;
    /**
     * Backing list shared with the adapter by reference; page-1 responses and initData empty it,
     * later pages append to it, and a successful delete removes one entry.
     */
    private List<ProductVO> mData = new ArrayList<>();
    private ProductListAdapter mAdapter;
    /**
     * One-based page number sent with the next request; the response handlers read it again when
     * the reply arrives.
     */
    private int pageIndex = 1;
    private int pageSize = NumberConstant.PAGE_SIZE;
    /**
     * Compared with YesOrNoEnum.YES.getValue() to choose picker mode; it stays at 0 when the
     * launching intent has no extras.
     */
    private int isGetId;
    private final int GET_PRODUCT_DATA = 1;
    /**
     * The handler is created in the constructor, so it uses that thread's looper, and
     * handleMessage reads the keyword box when the message is handled, not when it is posted.
     */
    private Handler mHandler;

    public ProductListActivity() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == GET_PRODUCT_DATA) {
                    String keyWord = edt_keyWord.getText().toString().trim();
                    getProductPageList(keyWord);
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        // The superclass setup runs first, then this class's initView, which writes to the
        // inherited tv_title and btn_new.
        super.initView();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
        initData();
        // onResume follows onCreate on first launch too, so this message performs the initial
        // load; returning from the edit or stock screens also clears the list and reloads page 1.
        mHandler.sendEmptyMessage(GET_PRODUCT_DATA);
    }

    @Override
    public void initView() {
        tv_title.setText("商品管理");
        rclvList = findViewById(R.id.rclv_list);
        viewEmpty = findViewById(R.id.view_empty);
        edt_keyWord = findViewById(R.id.edt_keyWord);
        iv_close = findViewById(R.id.iv_close);
        iv_search = findViewById(R.id.iv_search);
        btn_new.setText("新增");
        btn_new.setOnClickListener(v -> {
            // 商品新增
            UIHelper.showProductEditActivity(ProductListActivity.this, null);
        });
        LinearLayoutManager myLayoutManager = new LinearLayoutManager(getBaseContext());
        myLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rclvList.setLayoutManager(new LinearLayoutManager(this));
        rclvList.setLayoutManager(myLayoutManager);
        rclvList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rclvList.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        rclvList.setArrowImageView(R.mipmap.ic_pulldown_grey);
        // The adapter holds mData itself, so later changes to that list appear after
        // notifyDataSetChanged.
        mAdapter = new ProductListAdapter(this, mData);
        rclvList.setAdapter(mAdapter);
        rclvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the success handler clear the old items before adding
                // the new ones.
                pageIndex = 1;
                String keyWord = edt_keyWord.getText().toString().trim();
                getProductPageList(keyWord);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; the failure paths decrement it again so the same
                // page is retried next time.
                pageIndex++;
                String keyWord = edt_keyWord.getText().toString().trim();
                getProductPageList(keyWord);
            }
        });

        mAdapter.setOnItemClickListener(new BaseMultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // An empty list has nothing to map the click to, so the tap is ignored.
                if (mData.size() < 1) {
                    return;
                }
                // The click position is one past the list index, so position 1 maps to mData
                // element 0.
                ProductVO entity = mData.get(position - 1);
                // In picker mode the tapped product's id and name go back in the result intent
                // with result code 4, and the activity closes.
                if (isGetId == YesOrNoEnum.YES.getValue()) {
                    Intent intent = new Intent(ProductListActivity.this, CustomerEditActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("productId", entity.id);
                    bundle.putString("productName", entity.productName);
                    intent.putExtras(bundle);
                    setResult(4, intent);
                    finish();
                } else {
                    editProduct(entity);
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
                // The clear icon shows only when the trimmed text is non-empty, so a box holding
                // only spaces keeps it hidden.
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
                // Clearing the text and reloading page 1 goes through the handler 100 ms later,
                // which reads the now-empty keyword box.
                mHandler.sendEmptyMessageDelayed(GET_PRODUCT_DATA, 100);
            }
        });

        // A search always restarts from page 1 with the trimmed keyword.
        iv_search.setOnClickListener(view -> {
            String keyWord = edt_keyWord.getText().toString().trim();
            pageIndex = 1;
            getProductPageList(keyWord);
        });
    }

    /**
     * Reads the isGetId extra and resets paging state; the list is emptied here without notifying
     * the adapter, which the following initView replaces.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isGetId = bundle.getInt("isGetId");
        }
        pageIndex = 1;
        mData.clear();
    }

    /**
     * Stops both loading indicators and turns off load-more; used when a page comes back shorter
     * than pageSize, for example 7 records when 10 were asked for.
     */
    private void noMoreData() {
        rclvList.loadMoreComplete();
        rclvList.refreshComplete();
        rclvList.setLoadingMoreEnabled(false);
    }

    /**
     * Stops both indicators and turns load-more back on; also used after errors so the user can
     * pull again.
     */
    private void refreshComplete() {
        rclvList.refreshComplete();
        rclvList.loadMoreComplete();
        rclvList.setLoadingMoreEnabled(true);
    }

    // 如果点击列表进行编辑
    private void editProduct(ProductVO entity) {
        // Opens an action menu for the tapped product; its operateType picks the action, and "取消"
        // (4) matches no case, so it only dismisses the dialog.
        SelectListDialog listDialog = new SelectListDialog(this, getDialogData());
        listDialog.setOnSelectListener(new SelectListDialog.OnSelectListListener() {
            @Override
            public void selectItem(SelectDialogEntity selectEntity) {
                listDialog.dismiss();
                switch (selectEntity.operateType) {
                    case 1:
                        // 商品库存明细
                        UIHelper.showProductStockListActivity(ProductListActivity.this, entity.id);
                        break;
                    case 2:
                        // 商品编辑
                        UIHelper.showProductEditActivity(ProductListActivity.this, entity.id);
                        break;
                    case 3:
                        // 商品删除
                        deleteProductDialog(entity);
                        break;
                }
            }
        });
        listDialog.show();
    }

    // 获取列表dialog绑顶数据
    private List<SelectDialogEntity> getDialogData() {
        List<SelectDialogEntity> selectList = new ArrayList<>();
        selectList.add(new SelectDialogEntity("库存明细", false, 1));
        selectList.add(new SelectDialogEntity("编辑", false, 2));
        selectList.add(new SelectDialogEntity("删除", true, 3));
        selectList.add(new SelectDialogEntity("取消", false, 4));
        return selectList;
    }

    // 删除商品确定dialog
    private void deleteProductDialog(ProductVO productVO) {
        // The left button confirms the deletion and the right one only closes the dialog; the
        // field holds the latest dialog so both listeners can dismiss it.
        confirmDialog = new ConfirmDialog(ProductListActivity.this, "提示", "", "确定要删除吗?");
        confirmDialog.setOnSelectListener(new ConfirmDialog.OnSelectListener() {
            @Override
            public void ClickBtnLeft() {
                confirmDialog.dismiss();
                // 删除商品
                deleteProduct(productVO);
            }

            @Override
            public void ClickBtnRight() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    // 查询商品数据
    private void getProductPageList(String searchContent) {
        // Builds the query DTO from the current pageIndex, pageSize and keyword, and posts it as
        // JSON.
        Gson gson = new Gson();
        CustomerQueryListDTO customerQueryListDTO = new CustomerQueryListDTO();
        customerQueryListDTO.pageIndex = pageIndex;
        customerQueryListDTO.pageSize = pageSize;
        customerQueryListDTO.searchContent = searchContent;
        String url = UrlConstant.PRODUCT_GET_PRODUCT_PAGE_LIST;
        OkHttpClient.sendPostJson(url, gson.toJson(customerQueryListDTO), new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object response) {
                cancleLoadingDialog();
                try {
                    String resultStr = response.toString();
                    // The TypeToken carries the nested generic type to Gson so that records
                    // deserialize as ProductVO objects.
                    Type type = new TypeToken<JsonResponseVO<PageVO<List<ProductVO>>>>() {
                    }.getType();
                    JsonResponseVO<PageVO<List<ProductVO>>> result = new Gson().fromJson(resultStr, type);
                    if (result == null) {
                        return;
                    }
                    if (result.status == NumberConstant.SUCCESS_CODE) {
                        // Page 1 replaces the list contents; any later page is appended to what is
                        // already loaded.
                        if (pageIndex == 1) {
                            mData.clear();
                        }
                        mData.addAll(result.data.records);
                        // Fewer records than pageSize means the server has no more pages; a full
                        // page keeps load-more enabled.
                        if (result.data.records.size() < pageSize) {
                            // 数据全部加载完毕
                            noMoreData();
                        } else {
                            refreshComplete();
                        }
                        mAdapter.notifyDataSetChanged();
                        // The list and the empty-state view are swapped so that exactly one of
                        // them is visible.
                        if (mData.size() == 0) {
                            rclvList.setVisibility(View.GONE);
                            viewEmpty.setVisibility(View.VISIBLE);
                            viewEmpty.showEmpty();
                        } else {
                            rclvList.setVisibility(View.VISIBLE);
                            viewEmpty.setVisibility(View.GONE);
                        }
                        // The title shows the server's total, not the loaded count: 35 matching
                        // products with 10 loaded shows "商品管理(35)".
                        tv_title.setText("商品管理(" + result.data.total + ")");
                    } else {
                        // A rejected page is undone, e.g. a failed page 3 sets pageIndex back to
                        // 2, so the next load-more asks for page 3 again.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        refreshComplete();
                        UIHelper.makeText(getBaseContext(), result.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    refreshComplete();
                }
            }

            @Override
            public void onFailure(Object response) {
                cancleLoadingDialog();
                // A message is shown only when the device reports no network; any other failure
                // just resets paging and indicators.
                if (!NetWorkHelper.isNetworkAvailable(getBaseContext())) {
                    UIHelper.makeText(getBaseContext(), getString(R.string.network_error));
                }
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshComplete();
            }

            @Override
            public void onLoginFailure(Object response) throws JSONException {
                cancleLoadingDialog();
                // The login screen opens only when the response's status parses as the integer
                // 401; a string "401" would not match Objects.equals.
                JSONObject jsonObject = new JSONObject(response.toString());
                if (Objects.equals(jsonObject.get("status"), 401)) {
                    UIHelper.showLoginActivity(getBaseContext());
                }
            }
        })));
    }

    // 删除商品
    private void deleteProduct(ProductVO productVO) {
        // Posts the product id and, on success, updates the local list in place instead of
        // refetching.
        Gson gson = new Gson();
        BaseIdDTO baseIdDTO = new BaseIdDTO();
        baseIdDTO.id = productVO.id;
        String url = UrlConstant.PRODUCT_DELETE_PRODUCT;
        OkHttpClient.sendPostJson(url, gson.toJson(baseIdDTO), new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object response) {
                cancleLoadingDialog();
                try {
                    String resultStr = response.toString();
                    Type type = new TypeToken<JsonResponseVO<String>>() {
                    }.getType();
                    JsonResponseVO<String> result = new Gson().fromJson(resultStr, type);
                    if (result == null) {
                        return;
                    }
                    if (result.status == NumberConstant.SUCCESS_CODE) {
                        // Removes the object that was tapped, so the other items and pageIndex are
                        // left as they are.
                        mData.remove(productVO);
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
                        UIHelper.makeText(getBaseContext(), result.msg);
                    }
                } catch (Exception e) {
                    // Errors here are only logged; the list is left unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Object response) {
                cancleLoadingDialog();
                // As with the page query, a message appears only when no network is available.
                if (!NetWorkHelper.isNetworkAvailable(getBaseContext())) {
                    UIHelper.makeText(getBaseContext(), getString(R.string.network_error));
                }
            }

            @Override
            public void onLoginFailure(Object response) throws JSONException {
                cancleLoadingDialog();
                JSONObject jsonObject = new JSONObject(response.toString());
                // Same 401 check as the page query: an integer status of 401 sends the user to
                // login.
                if (Objects.equals(jsonObject.get("status"), 401)) {
                    UIHelper.showLoginActivity(getBaseContext());
                }
            }
        })));
    }
}
