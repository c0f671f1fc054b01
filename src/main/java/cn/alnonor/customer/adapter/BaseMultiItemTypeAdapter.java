/*
 * Drives a RecyclerView from a list owned by the caller, using registered ItemViewDelegates to
 * pick a row layout and bind each item. getItemViewType turns an item into the index of its
 * delegate. onCreateViewHolder maps that index back to the delegate's layout and attaches the
 * click handlers once per holder. onBindViewHolder then passes the item to that same delegate, so
 * the order of delegates fixes the view type numbers.
 */
package cn.alnonor.customer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 多类型列表适配器基类：每条数据由第一个isForViewType为true的ItemViewDelegate显示
 */
public class BaseMultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private Context mContext;
    // 与调用方共用同一个List，调用方修改后notifyDataSetChanged即可
    private List<T> mDatas;
    /**
     * The index in this list is the view type, and an earlier delegate wins when two accept the
     * same item.
     */
    private List<ItemViewDelegate<T>> mDelegates = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public BaseMultiItemTypeAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    /**
     * 注册条目类型，子类在构造方法中调用
     */
    protected void addItemViewDelegate(ItemViewDelegate<T> delegate) {
        mDelegates.add(delegate);
    }

    @Override
    public int getItemViewType(int position) {
        T item = mDatas.get(position);
        for (int i = 0; i < mDelegates.size(); i++) {
            if (mDelegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        // Reached when no delegate accepts the item, which includes an adapter with no delegates
        // at all.
        throw new IllegalArgumentException("没有匹配的ItemViewDelegate, position=" + position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, mDelegates.get(viewType).getItemViewLayoutId());
        // 位置为holder在RecyclerView中的位置（XRecyclerView含下拉刷新头部，调用方减一）
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at click time, not captured at creation, because a
                    // recycled holder is rebound to other items; it can be NO_POSITION (-1) while
                    // an update is pending.
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    return mOnItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition());
                }
                // Without a listener the long press is left unconsumed.
                return false;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Uses the holder's stored view type instead of scanning again, so the delegate that made
        // the layout also binds it.
        mDelegates.get(holder.getItemViewType()).convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty, so no position is ever requested from it.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 条目点击/长按监听
     */
    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
