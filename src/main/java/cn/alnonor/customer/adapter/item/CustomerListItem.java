/*
 * Binds each CustomerVO to a striped row with a star flag, a default avatar, the name, phone,
 * category and latest follow-up time.
 */
package cn.alnonor.customer.adapter.item;

import android.view.View;

import cn.alnonor.customer.R;
import cn.alnonor.customer.enums.YesOrNoEnum;
import cn.alnonor.customer.vo.CustomerVO;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Objects;

public class CustomerListItem implements ItemViewDelegate<CustomerVO> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_customers_list;
    }

    @Override
    public boolean isForViewType(CustomerVO item, int position) {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, CustomerVO item, int position) {
        // Odd positions get color_02 and even ones color_03, on every bind.
        if (position % 2 != 0) {
            holder.setBackgroundRes(R.id.llyt_rootView, R.color.color_02);
        } else {
            holder.setBackgroundRes(R.id.llyt_rootView, R.color.color_03);
        }
        // Objects.equals avoids a NullPointerException when star is null. Any value not equal to
        // YES's value hides the star, and INVISIBLE keeps its space in the layout.
        if (Objects.equals(item.star, YesOrNoEnum.YES.getValue())) {
            holder.getView(R.id.iv_star).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_star).setVisibility(View.INVISIBLE);
        }
        holder.getView(R.id.img_customerHead).setBackgroundResource(R.mipmap.ic_default_customer);
        holder.setText(R.id.tv_name, item.customerName);
        holder.setText(R.id.tv_phone, item.mobilePhone);
        holder.setText(R.id.tv_categoryName, item.customerCategoryName);
        // Without the null check, the concatenation would read as the label followed by "null". A
        // null date shows "--" instead.
        holder.setText(R.id.tv_followTime, "最近跟进时间：" + (item.lastFollowDate == null ? "--" : item.lastFollowDate));
    }
}
