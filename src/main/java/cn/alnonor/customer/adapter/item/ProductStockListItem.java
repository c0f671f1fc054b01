/*
 * Binds each ProductStockVO to a striped stock-record row with a default product image, a labelled
 * product name, the stock number, the record type text and the creation date.
 */
package cn.alnonor.customer.adapter.item;

import cn.alnonor.customer.R;
import cn.alnonor.customer.vo.ProductStockVO;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ProductStockListItem implements ItemViewDelegate<ProductStockVO> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_product_stock_list;
    }

    @Override
    public boolean isForViewType(ProductStockVO item, int position) {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, ProductStockVO item, int position) {
        // Odd positions get color_02 and even ones color_03. Both are set, so reused rows do not
        // keep a stale stripe.
        if (position % 2 != 0) {
            holder.setBackgroundRes(R.id.llyt_rootView, R.color.color_02);
        } else {
            holder.setBackgroundRes(R.id.llyt_rootView, R.color.color_03);
        }
        holder.getView(R.id.img_productHead).setBackgroundResource(R.mipmap.ic_default_product);
        holder.setText(R.id.tv_name, "商品名称：" + item.productName);
        // String.valueOf turns stockNum into text for setText.
        holder.setText(R.id.tv_num, String.valueOf(item.stockNum));
        holder.setText(R.id.tv_type, item.typeStr);
        holder.setText(R.id.tv_date, item.createDate);
    }
}
