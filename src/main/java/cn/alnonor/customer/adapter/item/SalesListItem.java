/*
 * Binds each SalesVO to a striped sales order row: a default sales icon, the customer name, the
 * order number, the sales time, and a labelled total quantity and amount.
 */
package cn.alnonor.customer.adapter.item;

import cn.alnonor.customer.R;
import cn.alnonor.customer.vo.SalesVO;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class SalesListItem implements ItemViewDelegate<SalesVO> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_sales_list;
    }

    @Override
    public boolean isForViewType(SalesVO item, int position) {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, SalesVO item, int position) {
        // Odd positions get color_02 and even ones color_03, on every bind.
        if (position % 2 != 0) {
            holder.setBackgroundRes(R.id.llyt_rootView, R.color.color_02);
        } else {
            holder.setBackgroundRes(R.id.llyt_rootView, R.color.color_03);
        }
        holder.getView(R.id.img_defaultFollowHead).setBackgroundResource(R.mipmap.ic_default_sales);
        holder.setText(R.id.tv_name, item.customerName);
        holder.setText(R.id.tv_orderNo, item.orderNo);
        // A null salesTime shows as "--" instead of being passed to setText.
        holder.setText(R.id.tv_salesTime, item.salesTime == null ? "--" : item.salesTime);
        holder.setText(R.id.tv_totalNum, "总数量：" + item.totalNum);
        // The amount sits between a label and a currency suffix, so 88 shows as the label, then
        // 88, then the suffix.
        holder.setText(R.id.tv_totalPrice, "总金额：" + item.totalPrice + "元");
    }
}
