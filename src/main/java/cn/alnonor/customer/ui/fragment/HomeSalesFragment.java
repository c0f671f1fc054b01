/*
 * Shows a paged, searchable list of sales entries. Each tap on an entry opens the list for that
 * entry's customer. Every load posts the current pageIndex, pageSize and trimmed keyword as JSON.
 * The success callback then either replaces the list (page 1) or appends to it, and turns
 * load-more on or off. pageIndex is state shared by all of these paths: resume, pull-to-refresh,
 * search and clear reset it to 1, load-more increments it, and a failed later page rolls it back.
 * The inflated view is cached in the view field, so widgets and listeners are set up only on the
 * first onCreateView.
 */
package cn.alnonor.customer.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alnonor.customer.R;
import cn.alnonor.customer.adapter.BaseMultiItemTypeAdapter;
import cn.alnonor.customer.adapter.HomeSalesListAdapter;
import cn.alnonor.customer.constant.NumberConstant;
import cn.alnonor.customer.dto.CustomerQueryListDTO;
import cn.alnonor.customer.okhttp.JsonCallback;
import cn.alnonor.customer.okhttp.OkHttpClient;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.okhttp.listener.DisposeDataHandle;
import cn.alnonor.customer.okhttp.listener.DisposeDataListener;
import cn.alnonor.customer.util.NetWorkHelper;
import cn.alnonor.customer.util.UIHelper;
import cn.alnonor.customer.vo.HomeSalesVO;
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

public class HomeSalesFragment extends BaseFragment {

    private View view;

    TextView tvTitle;
    Button btnNew;
    MultipleStatusView viewEmpty;
    XRecyclerView rclvList;
    private HomeSalesListAdapter mAdapter;
    EditText edt_keyWord;
    ImageView iv_close;
    ImageView iv_search;

    /**
     * Page number for the next request, starting at 1; the response callback reads it again to
     * decide whether to replace or append rows.
     */
    private int pageIndex = 1;
    private int pageSize = NumberConstant.PAGE_SIZE;

    private final int GET_SALES_DATA = 1;

    /**
     * Rows handed to the adapter; the success callback clears or appends to this same list and
     * then calls notifyDataSetChanged.
     */
    private List<HomeSalesVO> mData = new ArrayList<>();

    /**
     * GET_SALES_DATA loads using whatever the search box holds when the message is handled, not
     * when it was sent, so a delayed message sees text changed in the meantime.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == GET_SALES_DATA) {
                String keyword = edt_keyWord.getText().toString().trim();
                getSalesPageList(keyword);
            }
        }
    };

    public HomeSalesFragment() {
        // Required empty public constructor
    }

    public static HomeSalesFragment getInstance() {
        HomeSalesFragment fragment = new HomeSalesFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate and wire everything only on the first call; a cached view still attached to an
        // earlier parent is detached first, since a view can have only one parent.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_sales, container, false);
            initViewPager();
            initData();
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads from page 1, so the list is replaced rather than
        // extended.
        pageIndex = 1;
        mHandler.sendEmptyMessage(GET_SALES_DATA);
    }

    public void initViewPager() {
        rclvList = view.findViewById(R.id.rclv_list);
        tvTitle = view.findViewById(R.id.tv_title);
        btnNew = view.findViewById(R.id.btn_new);
        viewEmpty = view.findViewById(R.id.view_empty);

        edt_keyWord = view.findViewById(R.id.edt_keyWord);
        iv_close = view.findViewById(R.id.iv_close);
        iv_search = view.findViewById(R.id.iv_search);

    }

    private void initData() {
        tvTitle.setText("销售管理");
        btnNew.setText("新增");

        //LinearLayoutManager
        LinearLayoutManager m = new LinearLayoutManager(getContext());
        //设置为垂直布局，这也是默认的
        m.setOrientation(RecyclerView.VERTICAL);

        rclvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rclvList.setLayoutManager(m);
        rclvList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rclvList.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        rclvList.setArrowImageView(R.mipmap.ic_pulldown_grey);

        btnNew.setOnClickListener(v -> {
            UIHelper.showSalesEditActivity(getContext(), null);
        });

        mAdapter = new HomeSalesListAdapter(this.getActivity(), mData);
        rclvList.setAdapter(mAdapter);

        rclvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                String keyword = edt_keyWord.getText().toString().trim();
                getSalesPageList(keyword);
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                String keyword = edt_keyWord.getText().toString().trim();
                getSalesPageList(keyword);
            }
        });

        //ItemClick
        mAdapter.setOnItemClickListener(new BaseMultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // An empty list returns early; otherwise position is one past the mData index, so
                // position 1 maps to mData.get(0).
                if (mData.size() < 1) {
                    return;
                }
                HomeSalesVO item = mData.get(position - 1);
                UIHelper.showSalesListActivity(getActivity(), item.customerId);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // With no rows the long press is not consumed; otherwise it returns true and so is
                // consumed.
                if (mData.size() < 1) {
                    return false;
                }
                HomeSalesVO item = mData.get(position - 1);

                return true;
            }
        });


        edt_keyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows only while the trimmed text is non-empty, so input of only
                // spaces keeps it hidden.
                String content = edt_keyWord.getText().toString().trim();
                if (content.length() > 0) {
                    iv_close.setVisibility(View.VISIBLE);
                } else {
                    iv_close.setVisibility(View.GONE);
                }
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reload is posted with a 100 ms delay instead of run directly; when the
                // handler runs it reads the now-empty box, so page 1 is fetched with no keyword.
                edt_keyWord.setText("");
                iv_close.setVisibility(View.GONE);
                pageIndex = 1;
                mHandler.sendEmptyMessageDelayed(GET_SALES_DATA, 100);
            }
        });

        iv_search.setOnClickListener(v -> {
            String keyword = edt_keyWord.getText().toString().trim();
            pageIndex = 1;
            getSalesPageList(keyword);
        });
    }

    /**
     * Sends the current pageIndex and pageSize with the given keyword; the result arrives
     * asynchronously, and the callbacks read pageIndex again at that time, so a change between
     * request and response alters how rows are merged.
     */
    private void getSalesPageList(String searchContent) {
        String url = UrlConstant.SALES_GET_HOME_SALES_PAGE_LIST;
        Gson gson = new Gson();
        CustomerQueryListDTO dto = new CustomerQueryListDTO();
        dto.pageIndex = pageIndex;
        dto.pageSize = pageSize;
        dto.searchContent = searchContent;
        OkHttpClient.sendPostJson(url, gson.toJson(dto), new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                cancleLoadingDialog();
                try {
                    String jsonData = responseObj.toString();
                    Gson gson = new Gson();
                    JsonResponseVO<PageVO<List<HomeSalesVO>>> response = gson.fromJson(jsonData, new TypeToken<JsonResponseVO<PageVO<List<HomeSalesVO>>>>() {
                    }.getType());
                    if (response == null) {
                        return;
                    }
                    if (response.status == NumberConstant.SUCCESS_CODE) {
                        //操作成功
                        if (pageIndex == 1) {
                            // Page 1 replaces existing rows; later pages append to them.
                            mData.clear();
                        }
                        mData.addAll(response.data.records);
                        // A short page means the end was reached. Example: if pageSize were 20, a
                        // first reply of 20 rows keeps load-more enabled, and a second reply of 7
                        // rows brings the list to 27 and disables it.
                        if (response.data.records.size() < pageSize) {
                            noMoreData();
                        } else {
                            refreshComplete();
                        }
                        mAdapter.notifyDataSetChanged();
                        // An empty merged list hides the recycler and shows the empty state
                        // instead.
                        if (mData.size() == 0) {
                            rclvList.setVisibility(View.GONE);
                            viewEmpty.setVisibility(View.VISIBLE);
                            viewEmpty.showEmpty();
                        } else {
                            rclvList.setVisibility(View.VISIBLE);
                            viewEmpty.setVisibility(View.GONE);
                        }
                        // The title count is the server's total, not the number of rows loaded so
                        // far.
                        tvTitle.setText("销售管理(" + response.data.total + ")");
                    } else {
                        // Undoes the increment from onLoadMore so the next attempt asks for the
                        // same page; page 1 is never decremented.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        refreshComplete();
                        UIHelper.makeText(HomeSalesFragment.this.getContext(), response.msg);
                    }

                } catch (Exception ex) {
                    // Parse errors or missing data fields end here; only the spinners are stopped,
                    // and pageIndex keeps its value.
                    ex.printStackTrace();
                    refreshComplete();
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                cancleLoadingDialog();
                // The network-error toast appears only when the device reports no connectivity;
                // other failures just stop the spinners.
                if (!NetWorkHelper.isNetworkAvailable(HomeSalesFragment.this.getContext())) {
                    UIHelper.makeText(HomeSalesFragment.this.getContext(), getString(R.string.network_error));
                }
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshComplete();
            }

            @Override
            public void onLoginFailure(Object reasonObj) throws JSONException {
                cancleLoadingDialog();
                // Opens login only when the failure body is JSON with status equal to 401; a body
                // that is not JSON or has no status throws JSONException out of this method.
                JSONObject jsonObject = new JSONObject(reasonObj.toString());
                Object status = jsonObject.get("status");
                if (Objects.equals(status, 401)) {
                    UIHelper.showLoginActivity(HomeSalesFragment.this.getContext());
                }
            }
        })));
    }

    /**
     * 没有更多数据的回调
     */
    private void noMoreData() {
        // Used once a page comes back shorter than pageSize: it stops both spinners and disables
        // further paging.
        rclvList.loadMoreComplete();
        rclvList.refreshComplete();
        rclvList.setLoadingMoreEnabled(false);
    }

    /**
     * Stops both spinners and re-enables load-more, so a list that noMoreData disabled can page
     * again after a refresh or search.
     */
    private void refreshComplete() {
        rclvList.refreshComplete();
        rclvList.loadMoreComplete();
        rclvList.setLoadingMoreEnabled(true);
    }
}
