/*
 * Shows a searchable, paged list of customers fetched from the server, and lets the user open,
 * edit, follow up on or delete any one of them. onCreateView inflates the layout once and caches
 * it, then binds the widgets and wires the listeners. The list itself is requested only from
 * onResume, through mHandler. Every reload path (resume, pull-to-refresh, load-more, search,
 * clear) sets the shared pageIndex and calls getCustomerPageList, whose callback either replaces
 * mData (page 1) or appends to it. A failed request rolls pageIndex back. Deleting goes through a
 * confirm dialog, then a server call, then removal from mData.
 */
package cn.alnonor.customer.ui.fragment;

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
import cn.alnonor.customer.adapter.CustomerListAdapter;
import cn.alnonor.customer.constant.NumberConstant;
import cn.alnonor.customer.dto.BaseIdDTO;
import cn.alnonor.customer.dto.CustomerQueryListDTO;
import cn.alnonor.customer.entity.SelectDialogEntity;
import cn.alnonor.customer.okhttp.JsonCallback;
import cn.alnonor.customer.okhttp.OkHttpClient;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.okhttp.listener.DisposeDataHandle;
import cn.alnonor.customer.okhttp.listener.DisposeDataListener;
import cn.alnonor.customer.util.NetWorkHelper;
import cn.alnonor.customer.util.UIHelper;
import cn.alnonor.customer.vo.CustomerVO;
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

/**
 * Fragment for the customer list, built through getInstance; onCreateView reuses a cached root
 * view, so the view setup and listener wiring run only the first time.
 */
public class HomeCustomerFragment extends BaseFragment {

    XRecyclerView rclvList;
    TextView tvTitle;
    Button btnNew;
    MultipleStatusView viewEmpty;
    EditText edt_keyWord;
    ImageView iv_close;
    ImageView iv_search;

    private CustomerListAdapter mAdapter;
    /**
     * Backing list shared with mAdapter by reference, so it is changed in place (clear, addAll,
     * remove) and followed by notifyDataSetChanged.
     */
    private List<CustomerVO> mData = new ArrayList<>();
    private View view;

    /**
     * One-based page number sent with each list request; load-more raises it, and refresh, search,
     * clear and resume reset it to 1.
     */
    private int pageIndex = 1;
    private int pageSize = NumberConstant.PAGE_SIZE;

    /**
     * The what code that mHandler treats as a request to reload the list with the current keyword.
     */
    private final int GET_CUSTOMER_DATA = 1;
    private ConfirmDialog confirmDialog;


    public static HomeCustomerFragment getInstance() {
        return new HomeCustomerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is cached in a field, so later calls return the same view. It is first
        // detached from its old parent, because a View can belong to only one parent at a time.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_customer_list, container, false);
            this.initViewPager();
            this.initData();
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including a return from the edit or detail screens, reloads from the first
        // page. The page-1 branch of the success callback then replaces mData instead of appending
        // to it.
        pageIndex = 1;
        mHandler.sendEmptyMessage(GET_CUSTOMER_DATA);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
        tvTitle.setText("客户资料");
        btnNew.setText("新增");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rclvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rclvList.setLayoutManager(manager);
        // 指定刷新样式
        rclvList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rclvList.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        rclvList.setArrowImageView(R.mipmap.ic_pulldown_grey);


        //初始化adapter
        mData.clear();
        // The adapter is given mData itself rather than a copy, which is why later changes only
        // need notifyDataSetChanged.
        mAdapter = new CustomerListAdapter(getActivity(), mData);
        rclvList.setAdapter(mAdapter);
        rclvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                String searchContent = edt_keyWord.getText().toString().trim();
                getCustomerPageList(searchContent);
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request is made. If the request fails, the
                // callback lowers it again, so the next load-more asks for the same page.
                pageIndex++;
                String searchContent = edt_keyWord.getText().toString().trim();
                getCustomerPageList(searchContent);
            }
        });
        mAdapter.setOnItemClickListener(new BaseMultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (mData.size() < 1) {
                    return;
                }
                // The reported position is one ahead of the index in mData, so position 1 maps to
                // mData.get(0).
                CustomerVO customerVO = mData.get(position - 1);
                showCustomerDialog(customerVO);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The long press is consumed only while the list holds data; with an empty list it
                // returns false.
                return mData.size() >= 1;
            }
        });

        //新增客户
        btnNew.setOnClickListener(view -> {
            // A new customer is opened in the edit screen with id 0, where the edit menu option
            // passes the chosen customer's id.
            UIHelper.showCustomerEditActivity(getContext(),0l);
        });
        edt_keyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyWord = edt_keyWord.getText().toString().trim();
                // The clear icon is shown only while the trimmed keyword is non-empty, so a
                // keyword of spaces alone keeps it hidden.
                if (keyWord.length() > 0) {
                    iv_close.setVisibility(View.VISIBLE);
                } else {
                    iv_close.setVisibility(View.GONE);
                }
            }
        });
        //清空搜索关键字并重新加载
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edt_keyWord.setText("");
                iv_close.setVisibility(View.GONE);
                pageIndex = 1;
                // The reload goes through mHandler 100 ms later. The handler reads the keyword at
                // that moment, now empty, so the list comes back unfiltered from page 1.
                mHandler.sendEmptyMessageDelayed(GET_CUSTOMER_DATA,100);

            }
        });
        iv_search.setOnClickListener(view -> {
            pageIndex = 1;
            String searchContent = edt_keyWord.getText().toString().trim();
            getCustomerPageList(searchContent);
        });


    }

    private void showCustomerDialog(CustomerVO customerVO) {
        SelectListDialog listDialog = new SelectListDialog(getContext(), getDialogData());
        listDialog.setOnSelectListener(new SelectListDialog.OnSelectListListener() {
            @Override
            public void selectItem(SelectDialogEntity selectData) {
                listDialog.dismiss();
                switch (selectData.operateType) {
                    case 1://客户详情
                        UIHelper.showCustomerDetailActivity(getContext(),customerVO.id);
                        break;
                    case 2://跟进记录
                        UIHelper.showFollowListActivity(getContext(),customerVO.id);
                        break;
                    case 3://销售记录
                        UIHelper.showSalesListActivity(getContext(),customerVO.id);
                        break;
                    case 4://编辑
                        UIHelper.showCustomerEditActivity(getContext(),customerVO.id);
                        break;
                    case 5://删除
                        deleteCustomerDialog(customerVO);
                        break;
                    case 6://取消
                        break;
                    default:
                        break;
                }
            }
        });
        listDialog.show();
    }

    /**
     * Builds a fresh menu list on each call; the third argument of every entry is the operateType
     * that showCustomerDialog switches on.
     */
    private List<SelectDialogEntity> getDialogData() {
        List<SelectDialogEntity> list = new ArrayList<>();
        list.add(new SelectDialogEntity("客户详情", false, 1));
        list.add(new SelectDialogEntity("跟进记录", false, 2));
        list.add(new SelectDialogEntity("销售记录", false, 3));
        list.add(new SelectDialogEntity("编辑", false, 4));
        list.add(new SelectDialogEntity("删除", true, 5));
        list.add(new SelectDialogEntity("取消", false, 6));
        return list;
    }

    /**
     * 获取客户列表
     */
    private void getCustomerPageList(String searchContent) {

        Gson gson = new Gson();
        CustomerQueryListDTO dto = new CustomerQueryListDTO();
        // The request carries the current pageIndex, so callers must set it before calling. With
        // pageIndex 3, the server is asked for the third block of pageSize records.
        dto.pageIndex = pageIndex;
        dto.pageSize = pageSize;
        dto.searchContent = searchContent;

        OkHttpClient.sendPostJson(UrlConstant.CUSTOMER_GET_CUSTOMER_PAGE_LIST, gson.toJson(dto),
                new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {

                    @Override
                    public void onSuccess(Object response) {
                        cancleLoadingDialog();
                        try {
                            String json = response.toString();
                            Gson gson = new Gson();
                            JsonResponseVO<PageVO<List<CustomerVO>>> vo =
                                    gson.fromJson(json,
                                            new TypeToken<JsonResponseVO<PageVO<List<CustomerVO>>>>() {
                                            }.getType());

                            // A null parse result returns early, leaving the refresh and load-more
                            // indicators as they were.
                            if (null == vo) {
                                return;
                            }
                            if (vo.status == NumberConstant.SUCCESS_CODE) {
                                // Page 1 replaces the list and any later page is appended, so a
                                // refresh or a new search drops the old rows before the new ones
                                // are added.
                                if (pageIndex == 1) {
                                    mData.clear();
                                }
                                mData.addAll(vo.data.records);
                                // A short page ends paging. If pageSize were 20 and 7 records came
                                // back, noMoreData would disable load-more, while exactly 20
                                // records would keep it on.
                                if (vo.data.records.size() < pageSize) {
                                    noMoreData();
                                } else {
                                    refreshComplete();
                                }
                                mAdapter.notifyDataSetChanged();
                                //判断是否为空，提示为空界面
                                if (mData.size() == 0) {
                                    rclvList.setVisibility(View.GONE);
                                    viewEmpty.setVisibility(View.VISIBLE);
                                    viewEmpty.showEmpty();
                                } else {
                                    rclvList.setVisibility(View.VISIBLE);
                                    viewEmpty.setVisibility(View.GONE);
                                }
                                // The count in the title is the server's total, not the number of
                                // rows loaded. It can read 50 while only the first page of rows is
                                // shown.
                                tvTitle.setText("客户资料(" + vo.data.total + ")");
                            } else {
                                // A non-success status undoes the load-more increment so the same
                                // page can be retried. Page 1 is never lowered below 1.
                                if (pageIndex > 1) {
                                    pageIndex--;
                                }
                                refreshComplete();
                                UIHelper.makeText(getContext(), vo.msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            refreshComplete();
                        }


                    }

                    @Override
                    public void onFailure(Object response) {
                        cancleLoadingDialog();
                        //判断网络
                        if (!NetWorkHelper.isNetworkAvailable(getContext())) {
                            UIHelper.makeText(getContext(), getString(R.string.network_error));
                        }
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        refreshComplete();
                    }

                    @Override
                    public void onLoginFailure(Object response) throws JSONException {
                        cancleLoadingDialog();
                        JSONObject object = new JSONObject(response.toString());
                        // The login screen opens only when the reply's status field equals the
                        // integer 401; other statuses on this path are ignored.
                        if (Objects.equals(object.get("status"), 401)) {
                            UIHelper.showLoginActivity(getContext());
                        }
                    }
                })));

    }

    private void deleteCustomerDialog(CustomerVO customerVO) {
        // The dialog is kept in a field so the button callbacks can dismiss it. The left button
        // confirms the deletion and the right button only closes the dialog.
        confirmDialog = new ConfirmDialog(getContext(), "提示", "", "确定要删除吗?");
        confirmDialog.setOnSelectListener(new ConfirmDialog.OnSelectListener() {
            @Override
            public void ClickBtnLeft() {
                confirmDialog.dismiss();
                //删除客户信息
                deleteCustomer(customerVO);
            }

            @Override
            public void ClickBtnRight() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    private void deleteCustomer(CustomerVO customerVo) {
        Gson gson = new Gson();
        BaseIdDTO dto = new BaseIdDTO();
        // Only the customer's id is sent to the server; the rest of the object is used afterwards
        // to remove the matching row from mData.
        dto.id = customerVo.id;

        OkHttpClient.sendPostJson(UrlConstant.CUSTOMER_DELETE_CUSTOMER, gson.toJson(dto),
                new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {

                    @Override
                    public void onSuccess(Object response) {
                        cancleLoadingDialog();
                        try {
                            String json = response.toString();
                            Gson gson = new Gson();
                            JsonResponseVO<String> vo =
                                    gson.fromJson(json,
                                            new TypeToken<JsonResponseVO<String>>() {
                                            }.getType());

                            if (null == vo) {
                                return;
                            }
                            if (vo.status == NumberConstant.SUCCESS_CODE) {
                                // The row is removed locally only after the server reports
                                // success, so a failed delete leaves the list unchanged. The title
                                // count is not updated here.
                                mData.remove(customerVo);
                                mAdapter.notifyDataSetChanged();

                                //判断是否为空，提示为空界面
                                if (mData.size() == 0) {
                                    rclvList.setVisibility(View.GONE);
                                    viewEmpty.setVisibility(View.VISIBLE);
                                    viewEmpty.showEmpty();
                                } else {
                                    rclvList.setVisibility(View.VISIBLE);
                                    viewEmpty.setVisibility(View.GONE);
                                }
                            } else {
                                UIHelper.makeText(getContext(), vo.msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onFailure(Object response) {
                        cancleLoadingDialog();
                        //判断网络
                        if (!NetWorkHelper.isNetworkAvailable(getContext())) {
                            UIHelper.makeText(getContext(), getString(R.string.network_error));
                        }
                    }

                    @Override
                    public void onLoginFailure(Object response) throws JSONException {
                        cancleLoadingDialog();
                        JSONObject object = new JSONObject(response.toString());
                        if (Objects.equals(object.get("status"), 401)) {
                            UIHelper.showLoginActivity(getContext());
                        }
                    }
                })));

    }



    /**
     * Ends both indicators and turns load-more off, so further upward scrolling sends no more
     * requests until refreshComplete turns it back on.
     */
    private void noMoreData() {
        rclvList.loadMoreComplete();
        rclvList.refreshComplete();
        rclvList.setLoadingMoreEnabled(false);
    }

    /**
     * Ends both indicators and turns load-more back on; it is used after a full page, after errors
     * and after failures.
     */
    private void refreshComplete() {
        rclvList.refreshComplete();
        rclvList.loadMoreComplete();
        rclvList.setLoadingMoreEnabled(true);

    }

    /**
     * Built with the no-argument Handler constructor, so it is tied to the looper of the thread
     * that creates the fragment. Both the reload from onResume and the delayed reload from the
     * clear icon run here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == GET_CUSTOMER_DATA) {
                // The keyword is read when the message is handled, not when it is sent, so the
                // delayed reload sees the text as it is 100 ms later.
                String keyword = edt_keyWord.getText().toString().trim();
                getCustomerPageList(keyword);
            }
        }
    };
}
