/*
 * Binds each CustomerCategoryVO to one striped list row that shows its type name, and accepts
 * every item it is offered.
 */
package cn.alnonor.customer.adapter.item;

import cn.alnonor.customer.R;
import cn.alnonor.customer.vo.CustomerCategoryVO;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class CustomerCategoryListItem implements ItemViewDelegate<CustomerCategoryVO> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_customer_category_list;
    }

    @Override
    public boolean isForViewType(CustomerCategoryVO item, int position) {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, CustomerCategoryVO item, int position) {
        // Position 0 gets color_03 and position 1 gets color_02. Both branches set a colour, so a
        // reused row drops its old stripe.
        if (position % 2 != 0) {
            holder.setBackgroundRes(R.id.llyt_rootView, R.color.color_02);
        } else {
            holder.setBackgroundRes(R.id.llyt_rootView, R.color.color_03);
        }
        holder.setText(R.id.tv_name, String.valueOf(item.typeName));
    }
}
