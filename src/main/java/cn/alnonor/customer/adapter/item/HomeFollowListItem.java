/*
 * Binds each HomeFollowVO to a striped row with a default follow icon, the customer name, the
 * follow time, the status name and a follow-count line.
 */
package cn.alnonor.customer.adapter.item;

import cn.alnonor.customer.R;
import cn.alnonor.customer.vo.HomeFollowVO;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class HomeFollowListItem implements ItemViewDelegate<HomeFollowVO> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_home_follow_list;
    }

    @Override
    public boolean isForViewType(HomeFollowVO item, int position) {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, HomeFollowVO item, int position) {
        // Odd positions get color_02 and even ones color_03, reapplied on every bind.
        if (position % 2 != 0) {
            holder.setBackgroundRes(R.id.llyt_rootView, R.color.color_02);
        } else {
            holder.setBackgroundRes(R.id.llyt_rootView, R.color.color_03);
        }
        holder.getView(R.id.img_defaultFollowHead).setBackgroundResource(R.mipmap.ic_default_follow);
        holder.setText(R.id.tv_name, item.customerName);
        holder.setText(R.id.tv_addTime, item.followTime);
        holder.setText(R.id.tv_way, item.followStatusName);
        // String concatenation converts followCount to text, so a count of 3 displays as the label
        // followed by 3.
        holder.setText(R.id.tv_followTime, "跟进次数：" + item.followCount);
    }
}
