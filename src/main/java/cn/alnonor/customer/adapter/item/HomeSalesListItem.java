/*
 * Binds each HomeSalesVO to a striped sales summary row: a default sales icon, the customer name,
 * and labelled total order count, total quantity and total amount.
 */
package cn.alnonor.customer.adapter.item;

import cn.alnonor.customer.R;
import cn.alnonor.customer.vo.HomeSalesVO;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class HomeSalesListItem implements ItemViewDelegate<HomeSalesVO> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_home_sales_list;
    }

    @Override
    public boolean isForViewType(HomeSalesVO item, int position) {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, HomeSalesVO item, int position) {
        // Odd positions use color_02 and even ones color_03, set on every bind.
        if (position % 2 != 0) {
            holder.setBackgroundRes(R.id.llyt_rootView, R.color.color_02);
        } else {
            holder.setBackgroundRes(R.id.llyt_rootView, R.color.color_03);
        }
        holder.getView(R.id.img_defaultFollowHead).setBackgroundResource(R.mipmap.ic_default_sales);
        holder.setText(R.id.tv_name, item.customerName);
        holder.setText(R.id.tv_totalCount, "总单数：" + item.totalCount);
        holder.setText(R.id.tv_totalNum, "总数量：" + item.totalNum);
        // The amount is concatenated between its label and a currency suffix, so a totalPrice of
        // 120.5 shows as the label, then 120.5, then the suffix.
        holder.setText(R.id.tv_totalPrice, "总金额：" + item.totalPrice + "元");
    }
}
