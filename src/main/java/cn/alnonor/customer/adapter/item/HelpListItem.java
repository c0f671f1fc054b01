/*
 * Binds each HelpVO to a striped row showing a fixed help icon, the entry title and its content
 * text.
 */
package cn.alnonor.customer.adapter.item;

import cn.alnonor.customer.R;
import cn.alnonor.customer.vo.HelpVO;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class HelpListItem implements ItemViewDelegate<HelpVO> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_help_list;
    }

    @Override
    public boolean isForViewType(HelpVO item, int position) {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, HelpVO item, int position) {
        // Odd positions take color_02 and even ones color_03. Setting both keeps a recycled row
        // from keeping its old stripe.
        if (position % 2 != 0) {
            holder.setBackgroundRes(R.id.llyt_rootView, R.color.color_02);
        } else {
            holder.setBackgroundRes(R.id.llyt_rootView, R.color.color_03);
        }
        // The view id img_defaultFollowHead is reused here, but it receives the help icon.
        holder.getView(R.id.img_defaultFollowHead).setBackgroundResource(R.mipmap.ic_help_title);
        holder.setText(R.id.tv_title, item.title);
        holder.setText(R.id.tv_content, item.content);
    }
}
