/*
 * Binds each ProductVO to a striped product row: a default product image, a labelled name, code,
 * category and stock, and the sell price followed by a currency suffix.
 */
package cn.alnonor.customer.adapter.item;

import cn.alnonor.customer.R;
import cn.alnonor.customer.vo.ProductVO;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ProductListItem implements ItemViewDelegate<ProductVO> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_product_list;
    }

    @Override
    public boolean isForViewType(ProductVO item, int position) {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, ProductVO item, int position) {
        // Odd positions take color_02 and even ones color_03, reset on every bind so recycled rows
        // stay consistent.
        if (position % 2 != 0) {
            holder.setBackgroundRes(R.id.llyt_rootView, R.color.color_02);
        } else {
            holder.setBackgroundRes(R.id.llyt_rootView, R.color.color_03);
        }
        holder.getView(R.id.img_productHead).setBackgroundResource(R.mipmap.ic_default_product);
        holder.setText(R.id.tv_name, "商品名称：" + item.productName);
        // The price has no label prefix, only the suffix, so a sellPrice of 9.9 reads as 9.9
        // followed by the suffix.
        holder.setText(R.id.tv_price, item.sellPrice + "元");
        holder.setText(R.id.tv_productCode, "商品编码：" + item.productCode);
        holder.setText(R.id.tv_productCategoryName, "商品类别：" + item.productCategoryName);
        holder.setText(R.id.tv_stock, "库存：" + item.stock);
    }
}
