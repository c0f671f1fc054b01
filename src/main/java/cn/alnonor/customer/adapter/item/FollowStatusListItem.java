/*
 * Binds each FollowStatusVO to a striped list row that shows the status name, and accepts every
 * item.
 */
package cn.alnonor.customer.adapter.item;

import cn.alnonor.customer.R;
import cn.alnonor.customer.vo.FollowStatusVO;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class FollowStatusListItem implements ItemViewDelegate<FollowStatusVO> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_follow_status_list;
    }

    @Override
    public boolean isForViewType(FollowStatusVO item, int position) {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, FollowStatusVO item, int position) {
        // Parity picks the stripe: position 4 gets color_03 and position 5 gets color_02. Each
        // bind overwrites the background of a reused row.
        if (position % 2 != 0) {
            holder.setBackgroundRes(R.id.llyt_rootView, R.color.color_02);
        } else {
            holder.setBackgroundRes(R.id.llyt_rootView, R.color.color_03);
        }
        holder.setText(R.id.tv_name, String.valueOf(item.statusName));
    }
}
