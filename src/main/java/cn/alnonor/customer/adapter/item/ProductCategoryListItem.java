/*
 * Binds each ProductCategoryVO to a striped list row showing the category name and its remark.
 */
package cn.alnonor.customer.adapter.item;

import cn.alnonor.customer.R;
import cn.alnonor.customer.vo.ProductCategoryVO;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ProductCategoryListItem implements ItemViewDelegate<ProductCategoryVO> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_product_category_list;
    }

    @Override
    public boolean isForViewType(ProductCategoryVO item, int position) {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, ProductCategoryVO item, int position) {
        // Position parity picks the stripe, color_02 for odd and color_03 for even. Each bind
        // overwrites a reused row's background.
        if (position % 2 != 0) {
            holder.setBackgroundRes(R.id.llyt_rootView, R.color.color_02);
        } else {
            holder.setBackgroundRes(R.id.llyt_rootView, R.color.color_03);
        }
        holder.setText(R.id.tv_name, String.valueOf(item.categoryName));
        // Both fields pass through String.valueOf before setText.
        holder.setText(R.id.tv_remark, String.valueOf(item.remark));
    }
}
