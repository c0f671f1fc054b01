/*
 * Binds each SalesDetailVO to a striped order-line row: a default product image, then a labelled
 * product name, spec, unit price, quantity and total amount.
 */
package cn.alnonor.customer.adapter.item;

import cn.alnonor.customer.R;
import cn.alnonor.customer.vo.SalesDetailVO;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class SalesDetailListItem implements ItemViewDelegate<SalesDetailVO> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_sales_detail_list;
    }

    @Override
    public boolean isForViewType(SalesDetailVO item, int position) {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, SalesDetailVO item, int position) {
        // Odd positions take color_02 and even ones color_03, reapplied on every bind.
        if (position % 2 != 0) {
            holder.setBackgroundRes(R.id.llyt_rootView, R.color.color_02);
        } else {
            holder.setBackgroundRes(R.id.llyt_rootView, R.color.color_03);
        }
        holder.getView(R.id.img_productHead).setBackgroundResource(R.mipmap.ic_default_product);
        holder.setText(R.id.tv_name, "商品名称：" + item.productName);
        holder.setText(R.id.tv_productSpec, "商品规格：" + item.productSpec);
        holder.setText(R.id.tv_price, "单价：" + item.price + "元");
        holder.setText(R.id.tv_num, "数量：" + item.num);
        // totalPrice is shown as given, not recomputed from price and num. The amount gets the
        // same currency suffix as the unit price.
        holder.setText(R.id.tv_totalPrice, "总金额：" + item.totalPrice + "元");
    }
}
