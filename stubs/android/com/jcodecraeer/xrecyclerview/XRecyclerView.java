// 替身：代替 com.jcodecraeer:xrecyclerview 的 XRecyclerView，只含本应用用到的成员
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 带下拉刷新头（位置 0）和加载更多尾（最后一项）的 RecyclerView。
 */
public class XRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH_HEADER = 0x7FFF0001;
    private static final int TYPE_FOOTER = 0x7FFF0002;
    // 手指移动距离与刷新头增高的比例
    private static final float DRAG_RATE = 2f;

    private static final int STATE_NORMAL = 0;
    private static final int STATE_RELEASE_TO_REFRESH = 1;
    private static final int STATE_REFRESHING = 2;

    private final LinearLayout mHeaderView;
    private final ImageView mArrowView;
    private final ProgressBar mHeaderProgress;
    private final TextView mHeaderText;
    private final int mRefreshHeight;
    private int mRefreshState = STATE_NORMAL;

    private final LinearLayout mFooterView;

    private Adapter mInnerAdapter;
    private WrapAdapter mWrapAdapter;
    private LoadingListener mLoadingListener;
    private boolean mLoadingMoreEnabled = true;
    private boolean mLoadingData;
    private int mRefreshProgressStyle;
    private int mLoadingMoreProgressStyle;
    private float mLastY = -1;

    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            mWrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + 1, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeInserted(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeRemoved(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mWrapAdapter.notifyItemMoved(fromPosition + 1, toPosition + 1);
        }
    };

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshHeight = dp(60);

        mHeaderView = new LinearLayout(context);
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mArrowView = new ImageView(context);
        mHeaderView.addView(mArrowView, new LinearLayout.LayoutParams(dp(24), dp(24)));
        mHeaderProgress = new ProgressBar(context);
        mHeaderProgress.setVisibility(GONE);
        mHeaderView.addView(mHeaderProgress, new LinearLayout.LayoutParams(dp(24), dp(24)));
        mHeaderText = new TextView(context);
        mHeaderText.setPadding(dp(8), 0, 0, 0);
        mHeaderView.addView(mHeaderText);
        setRefreshState(STATE_NORMAL);

        mFooterView = new LinearLayout(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mFooterView.addView(new ProgressBar(context), new LinearLayout.LayoutParams(dp(20), dp(20)));
        TextView footerText = new TextView(context);
        footerText.setText("正在加载...");
        footerText.setPadding(dp(8), 0, 0, 0);
        mFooterView.addView(footerText);
        showFooter(false);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Only stored here; the library applies the style to the refresh header's progress indicator,
     * while this header keeps a plain ProgressBar.
     */
    public void setRefreshProgressStyle(int style) {
        mRefreshProgressStyle = style;
    }

    /**
     * Only stored; the library applies it to the load-more footer's indicator, which here is a
     * plain ProgressBar.
     */
    public void setLoadingMoreProgressStyle(int style) {
        mLoadingMoreProgressStyle = style;
    }

    public void setArrowImageView(int resId) {
        mArrowView.setImageResource(resId);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mInnerAdapter != null) {
            mInnerAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mInnerAdapter = adapter;
        mWrapAdapter = new WrapAdapter();
        super.setAdapter(mWrapAdapter);
        adapter.registerAdapterDataObserver(mDataObserver);
    }

    /**
     * false：没有更多数据，隐藏加载尾，不再回调 onLoadMore。
     */
    public void setLoadingMoreEnabled(boolean enabled) {
        if (mLoadingMoreEnabled == enabled) {
            return;
        }
        mLoadingMoreEnabled = enabled;
        if (!enabled) {
            mLoadingData = false;
            showFooter(false);
        }
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Collapses the header at once; the library first shows a finished state and then animates the
     * header back.
     */
    public void refreshComplete() {
        setRefreshState(STATE_NORMAL);
        setHeaderHeight(0);
    }

    public void loadMoreComplete() {
        mLoadingData = false;
        showFooter(false);
    }

    private void setRefreshState(int state) {
        mRefreshState = state;
        mArrowView.setVisibility(state == STATE_REFRESHING ? GONE : VISIBLE);
        mArrowView.setRotation(state == STATE_RELEASE_TO_REFRESH ? 180 : 0);
        mHeaderProgress.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
        if (state == STATE_NORMAL) {
            mHeaderText.setText("下拉刷新");
        } else if (state == STATE_RELEASE_TO_REFRESH) {
            mHeaderText.setText("释放立即刷新");
        } else {
            mHeaderText.setText("正在刷新...");
        }
    }

    private int getHeaderHeight() {
        return mHeaderView.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        mHeaderView.getLayoutParams().height = Math.max(0, height);
        mHeaderView.requestLayout();
    }

    private void showFooter(boolean show) {
        mFooterView.getLayoutParams().height = show ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        mFooterView.setVisibility(show ? VISIBLE : GONE);
        mFooterView.requestLayout();
    }

    /**
     * 刷新头已摆在列表最上端，即列表在顶部。
     */
    private boolean isOnTop() {
        return mHeaderView.getParent() == this && mHeaderView.getTop() >= getPaddingTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // 事件先落在条目上时，也从这里记下手指位置
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            mLastY = e.getRawY();
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLastY == -1) {
            mLastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                if (isOnTop() && mRefreshState != STATE_REFRESHING && mLoadingListener != null
                        && (deltaY > 0 || getHeaderHeight() > 0)) {
                    setHeaderHeight(getHeaderHeight() + (int) (deltaY / DRAG_RATE));
                    setRefreshState(getHeaderHeight() > mRefreshHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
                    if (getHeaderHeight() > 0) {
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (mRefreshState == STATE_RELEASE_TO_REFRESH) {
                    setRefreshState(STATE_REFRESHING);
                    setHeaderHeight(mRefreshHeight);
                    mLoadingListener.onRefresh();
                } else if (mRefreshState == STATE_NORMAL) {
                    setHeaderHeight(0);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    /**
     * 已滚到最后一条数据、可加载更多且没有在加载/刷新时回调一次 onLoadMore。
     */
    private void checkLoadMore() {
        // Layout managers other than LinearLayoutManager and its subclasses never trigger loading
        // here, whereas the library also handles StaggeredGridLayoutManager.
        if (mLoadingListener == null || !mLoadingMoreEnabled || mLoadingData || mRefreshState == STATE_REFRESHING
                || mInnerAdapter == null || mInnerAdapter.getItemCount() == 0
                || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (lastVisible >= mInnerAdapter.getItemCount()) {
            mLoadingData = true;
            showFooter(true);
            mLoadingListener.onLoadMore();
        }
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 包住应用的 adapter：位置 0 为刷新头，可加载更多时最后一项为加载尾。
     */
    @SuppressWarnings("unchecked")
    private class WrapAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            return mInnerAdapter.getItemCount() + (mLoadingMoreEnabled ? 2 : 1);
        }

        private boolean isFooter(int position) {
            return mLoadingMoreEnabled && position == getItemCount() - 1;
        }

        /**
         * No span lookup is set for a GridLayoutManager, so the header and footer each take one
         * cell here, where the library's wrapper makes them fill the whole row.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            return mInnerAdapter.getItemViewType(position - 1);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleViewHolder(mHeaderView);
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(mFooterView);
            }
            return mInnerAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (position == 0 || isFooter(position)) {
                return;
            }
            mInnerAdapter.onBindViewHolder(holder, position - 1);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (position == 0 || isFooter(position)) {
                return;
            }
            mInnerAdapter.onBindViewHolder(holder, position - 1, payloads);
        }
    }
}
