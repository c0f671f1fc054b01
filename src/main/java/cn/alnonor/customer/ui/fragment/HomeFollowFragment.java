/*
 * Shows a paged, searchable list of follow-up records fetched from the server as JSON, and lets
 * the user open a customer's follow-ups or start a new one. onCreateView inflates the layout once,
 * binds widgets in initViewPager and wires the list, search box and buttons in initData; later
 * calls reuse that cached root view. Every load goes through getFollowPageList, which posts the
 * current pageIndex, page size and trimmed keyword, then either replaces or appends to mData and
 * switches between the list and the empty view. pageIndex is shared state: refresh, search, clear
 * and onResume reset it to 1, load-more raises it, and a rejected or failed page lowers it again.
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alnonor.customer.R;
import cn.alnonor.customer.adapter.BaseMultiItemTypeAdapter;
import cn.alnonor.customer.adapter.HomeFollowListAdapter;
import cn.alnonor.customer.constant.NumberConstant;
import cn.alnonor.customer.dto.FollowQueryListDTO;
import cn.alnonor.customer.okhttp.JsonCallback;
import cn.alnonor.customer.okhttp.OkHttpClient;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.okhttp.listener.DisposeDataHandle;
import cn.alnonor.customer.okhttp.listener.DisposeDataListener;
import cn.alnonor.customer.util.NetWorkHelper;
import cn.alnonor.customer.util.UIHelper;
import cn.alnonor.customer.vo.HomeFollowVO;
import cn.alnonor.customer.vo.base.JsonResponseVO;
import cn.alnonor.customer.vo.base.PageVO;

import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class HomeFollowFragment extends BaseFragment {
    XRecyclerView rclvList;
    TextView tvTitle;
    Button btnNew;
    MultipleStatusView viewEmpty;
    EditText edt_keyWord;
    ImageView iv_close,iv_search;

    private HomeFollowListAdapter mAdapter;
    /**
     * Page number sent to the server, starting at 1; when it is 1 the reply handler clears the old
     * rows before adding the new ones.
     */
    private int pageIndex = 1;
    private int pageSize = NumberConstant.PAGE_SIZE;
    /**
     * Sent only when greater than zero, so the default 0 leaves the status filter out of the
     * request.
     */
    private long followStatusId;

    /**
     * Backing list shared with mAdapter; it is changed in place and followed by
     * notifyDataSetChanged, so the adapter must keep holding this same instance.
     */
    private List<HomeFollowVO> mData = new ArrayList<>();
    private View view;
    /**
     * Message code handled by mHandler, which reloads using the keyword read at the moment the
     * message is handled.
     */
    private final int GET_FOLLOW_DATA=1;


    public static HomeFollowFragment getInstance() {
        return new HomeFollowFragment();
    }

    /**
     * Because onDestroyView leaves the view field set, a recreated view hierarchy gets the first
     * root view back with its bound widgets and listeners; initViewPager and initData run only
     * once per fragment instance.
     */
    @Nullable
    @Override
    @SuppressLint("ResourceType")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 在这里必须进行判断，否则当重复创建Fragment时上次创建的view还存在就会报错。
        if(view == null){
            view = inflater.inflate(R.layout.fragment_follow, container, false);
            initViewPager();
            initData();
        }else{
            //缓存的rootView需要判断是否已经被加过parent，
            // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) view.getParent();
            if(parent != null){
                parent.removeView(view);
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Reloads page 1 each time the fragment comes back to the foreground, keeping whatever keyword
     * is in the box; the request is posted through mHandler rather than made inside onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageIndex = 1;
        mHandler.sendEmptyMessage(GET_FOLLOW_DATA);
    }

    /**
     * Must run before initData, which uses every widget bound here.
     */
    @SuppressLint("ClickableViewAccessibility")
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
        tvTitle.setText("跟进情况");
        btnNew.setText("新增");

        //线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        //设置垂直滑动
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rclvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rclvList.setLayoutManager(layoutManager);
        rclvList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rclvList.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        rclvList.setArrowImageView(R.mipmap.ic_pulldown_grey);
        mData.clear();

        mAdapter = new HomeFollowListAdapter(getActivity(), mData);
        rclvList.setAdapter(mAdapter);

        // Pull-down refresh starts over at page 1 and load-more asks for the next page; both read
        // the box at that moment, so text typed but not yet searched still filters these loads.
        rclvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                String searchContent=edt_keyWord.getText().toString().trim();
                getFollowPageList(searchContent);
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                String searchContent=edt_keyWord.getText().toString().trim();
                getFollowPageList(searchContent);
            }

        });

        mAdapter.setOnItemClickListener(new BaseMultiItemTypeAdapter.OnItemClickListener() {
            //普通点击事件
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // An empty list ignores the tap; otherwise the reported position is one past the
                // index in mData, so position 1 opens the record at mData.get(0).
                if (mData.size() < 1) {
                    return;
                }

                HomeFollowVO model = mData.get(position - 1);
                UIHelper.showFollowListActivity(getContext(),model.customerId);
            }

            //长按事件
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returns true to consume the long press whenever there is data, so no further
                // click handling follows it.
                if (mData.size() < 1) {
                    return false;
                }
                HomeFollowVO model = mData.get(position - 1);
                return true;
            }
        });


        btnNew.setOnClickListener(view->{
            UIHelper.showFollowEditActivity(getContext(),null);
        });
        edt_keyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only shows or hides the clear icon; typing alone never starts a search.
            @Override
            public void afterTextChanged(Editable s) {
                String searchContent=edt_keyWord.getText().toString().trim();
                if(searchContent.length()>0){
                    iv_close.setVisibility(View.VISIBLE);
                }else{
                    iv_close.setVisibility(View.GONE);
                }
            }
        });
        // Clearing reloads page 1 through mHandler after 100 ms; by then the box is empty, so the
        // request carries an empty search string.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_keyWord.setText("");
                iv_close.setVisibility(View.GONE);
                pageIndex=1;
                mHandler.sendEmptyMessageDelayed(GET_FOLLOW_DATA,100);
            }
        });
        // Runs the search immediately from page 1 instead of going through mHandler.
        iv_search.setOnClickListener(view->{
            String searchContent=edt_keyWord.getText().toString().trim();
            pageIndex=1;
            getFollowPageList(searchContent);
        });
    }

    /**
     * Sends one page request and applies the reply to mData, the title and the list's refresh and
     * load-more state. Each callback dismisses the loading dialog first.
     */
    private void getFollowPageList(String searchContent){
        Gson gson=new Gson();
        FollowQueryListDTO dto=new FollowQueryListDTO();
        dto.pageIndex=pageIndex;
        dto.pageSize=pageSize;
        dto.searchContent=searchContent;
        if(followStatusId>0){
            dto.followStatusId=followStatusId;
        }
        String json=gson.toJson(dto);
        OkHttpClient.sendPostJson(UrlConstant.FOLLOW_GET_HOME_FOLLOW_PAGE_LIST,
                json, new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                cancleLoadingDialog();
                try {
                    String json = responseObj.toString();
                    Gson gSon = new Gson();
                    JsonResponseVO<PageVO<List<HomeFollowVO>>> resultVO = gSon.fromJson(json, new TypeToken<JsonResponseVO<PageVO<List<HomeFollowVO>>>>() {
                    }.getType());

                    // A null reply returns here without stopping the refresh or load-more
                    // indicators.
                    if (resultVO == null) {
                        return;
                    }

                    if (resultVO.status == NumberConstant.SUCCESS_CODE) {
                        // On page 1 the old rows are dropped so a refresh or new search replaces
                        // the list; later pages append.
                        if(pageIndex==1){
                            mData.clear();
                        }
                        mData.addAll(resultVO.data.records);
                        // A short page is taken as the end: with a page size of 20, a reply of 7
                        // records turns load-more off, while exactly 20 keeps it on, so the next
                        // load-more may return an empty page that then turns it off.
                        if (resultVO.data.records.size() < pageSize) {
                            //设置没有更多的数据
                            noMoreData();
                        } else {
                            refreshComplete();
                        }
                        mAdapter.notifyDataSetChanged();
                        // Counts all loaded rows, not just this page, so the empty view appears
                        // only when nothing at all is loaded.
                        if(mData.size()==0){
                            rclvList.setVisibility(View.GONE);
                            viewEmpty.setVisibility(View.VISIBLE);
                            viewEmpty.showEmpty();
                        }else{
                            rclvList.setVisibility(View.VISIBLE);
                            viewEmpty.setVisibility(View.GONE);
                        }
                        // The count in the title is the server's total, not the number of rows
                        // loaded so far.
                        tvTitle.setText("跟进情况(" + resultVO.data.total + ")");
                    } else {
                        // A rejected page lowers pageIndex, for example from 3 back to 2, so the
                        // next load-more asks for page 3 again; page 1 stays at 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        refreshComplete();
                        UIHelper.makeText(getContext(), resultVO.msg);
                    }
                } catch (Exception e) {
                    // Any exception while applying the reply, such as a null data field, only
                    // stops the indicators; pageIndex is not rolled back on this path.
                    e.printStackTrace();
                    refreshComplete();
                }

            }

            @Override
            public void onFailure(Object reasonObj) {
                cancleLoadingDialog();
                // The message appears only when the device is offline. Other failures just stop
                // the indicators; a failed page is asked for again on the next load-more.
                if (!NetWorkHelper.isNetworkAvailable(getContext())) {
                    UIHelper.makeText(getContext(), getString(R.string.network_error));
                }
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshComplete();
            }

            // Only dismisses the dialog; the refresh and load-more indicators are not reset here.
            @Override
            public void onLoginFailure(Object reasonObj) throws JSONException {
                cancleLoadingDialog();

            }
        })));

    }
    /**
     * 没有更多数据
     */
    private void noMoreData() {
        // Stops both indicators and disables load-more until refreshComplete turns it back on.
        rclvList.loadMoreComplete();
        rclvList.refreshComplete();
        rclvList.setLoadingMoreEnabled(false);
    }

    /**
     * 刷新完成
     */
    private void refreshComplete() {
        // Stops both indicators and enables load-more again, undoing noMoreData.
        rclvList.refreshComplete();
        rclvList.loadMoreComplete();
        rclvList.setLoadingMoreEnabled(true);
    }
    /**
     * Created with no Looper argument, so it uses the Looper of the thread that creates the
     * fragment; only GET_FOLLOW_DATA is handled.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_FOLLOW_DATA:
                    String searchContent=edt_keyWord.getText().toString().trim();
                    getFollowPageList(searchContent);
                    break;
            }
        }
    };
}
