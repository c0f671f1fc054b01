/*
 * Binds each CustomerLabelVO to a striped list row that shows the label name, and accepts every
 * item.
 */
package cn.alnonor.customer.adapter.item;

import cn.alnonor.customer.R;
import cn.alnonor.customer.vo.CustomerLabelVO;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class CustomerLabelListItem implements ItemViewDelegate<CustomerLabelVO> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_customer_label_list;
    }

    @Override
    public boolean isForViewType(CustomerLabelVO item, int position) {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, CustomerLabelVO item, int position) {
        // Parity picks the stripe: position 2 gets color_03 and position 3 gets color_02. Each
        // bind overwrites the background of a reused row.
        if (position % 2 != 0) {
            holder.setBackgroundRes(R.id.llyt_rootView, R.color.color_02);
        } else {
            holder.setBackgroundRes(R.id.llyt_rootView, R.color.color_03);
        }
        // String.valueOf turns labelName into text before it reaches setText.
        holder.setText(R.id.tv_name, String.valueOf(item.labelName));
    }
}
