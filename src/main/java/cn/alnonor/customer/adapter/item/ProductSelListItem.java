/*
 * Binds each ProductVO to a striped, selectable product row whose selection icon follows the
 * item's selStatus. Tapping the icon flips selStatus on the item object itself, then passes the
 * item to an optional callback given at construction.
 */
package cn.alnonor.customer.adapter.item;

import android.view.View;

import cn.alnonor.customer.R;
import cn.alnonor.customer.vo.ProductVO;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ProductSelListItem implements ItemViewDelegate<ProductVO> {
    /**
     * May be null. Taps then still toggle selStatus without notifying anyone.
     */
    setOnSelClickListener setOnSelClickListener;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_product_sel_list;
    }

    @Override
    public boolean isForViewType(ProductVO item, int position) {
        return true;
    }

    public ProductSelListItem(ProductSelListItem.setOnSelClickListener setOnSelClickListener) {
        this.setOnSelClickListener = setOnSelClickListener;
    }

    @Override
    public void convert(ViewHolder holder, final ProductVO item, int position) {
        // Odd positions get color_02 and even ones color_03, on every bind.
        if (position % 2 != 0) {
            holder.setBackgroundRes(R.id.llyt_rootView, R.color.color_02);
        } else {
            holder.setBackgroundRes(R.id.llyt_rootView, R.color.color_03);
        }
        if (item.selStatus) {
            holder.setImageResource(R.id.iv_sel, R.mipmap.ic_anonymity_selected);
        } else {
            holder.setImageResource(R.id.iv_sel, R.mipmap.ic_anonymity_unselected);
        }
        holder.getView(R.id.img_productHead).setBackgroundResource(R.mipmap.ic_default_product);
        holder.setText(R.id.tv_name, "商品名称：" + item.productName);
        holder.setText(R.id.tv_price, item.sellPrice + "元");
        holder.setText(R.id.tv_productCode, "商品编码：" + item.productCode);
        holder.setText(R.id.tv_productCategoryName, "商品类别：" + item.productCategoryName);
        holder.setText(R.id.tv_stock, "库存：" + item.stock);

        // A new listener is set on every bind, replacing a recycled row's listener, so a tap acts
        // on the item now shown. The icon is not redrawn here; it shows the new state the next
        // time this row is bound.
        holder.setOnClickListener(R.id.iv_sel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.selStatus = !item.selStatus;
                if (setOnSelClickListener != null) {
                    setOnSelClickListener.selProduct(item);
                }
            }
        });
    }

    /**
     * Callback that receives the product whose selStatus was just flipped.
     */
    public interface setOnSelClickListener {
        void selProduct(ProductVO item);
    }
}
