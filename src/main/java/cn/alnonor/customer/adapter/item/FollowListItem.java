/*
 * Binds each FollowVO to a striped row showing a default follow icon, the customer name, the
 * follow time and the follow status name.
 */
package cn.alnonor.customer.adapter.item;

import cn.alnonor.customer.R;
import cn.alnonor.customer.vo.FollowVO;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class FollowListItem implements ItemViewDelegate<FollowVO> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_follow_list;
    }

    @Override
    public boolean isForViewType(FollowVO item, int position) {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, FollowVO item, int position) {
        // Odd positions get color_02 and even ones color_03. Both cases are set, so a recycled row
        // loses its previous stripe.
        if (position % 2 != 0) {
            holder.setBackgroundRes(R.id.llyt_rootView, R.color.color_02);
        } else {
            holder.setBackgroundRes(R.id.llyt_rootView, R.color.color_03);
        }
        // The icon is a fixed drawable applied as the background and reset on each bind.
        holder.getView(R.id.img_defaultFollowHead).setBackgroundResource(R.mipmap.ic_default_follow);
        holder.setText(R.id.tv_name, item.customerName);
        holder.setText(R.id.tv_addTime, item.followTime);
        holder.setText(R.id.tv_way, item.followStatusName);
    }
}
