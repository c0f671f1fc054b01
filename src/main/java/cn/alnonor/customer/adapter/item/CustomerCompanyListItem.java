/*
 * Binds each CustomerCompanyVO to a striped list row showing a default logo, the company name, the
 * first mobile number and the address.
 */
package cn.alnonor.customer.adapter.item;

import cn.alnonor.customer.R;
import cn.alnonor.customer.vo.CustomerCompanyVO;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class CustomerCompanyListItem implements ItemViewDelegate<CustomerCompanyVO> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_customer_company_list;
    }

    @Override
    public boolean isForViewType(CustomerCompanyVO item, int position) {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, CustomerCompanyVO item, int position) {
        // Odd positions use color_02 and even ones color_03. Setting both cases keeps recycled
        // rows from showing a stale stripe.
        if (position % 2 != 0) {
            holder.setBackgroundRes(R.id.llyt_rootView, R.color.color_02);
        } else {
            holder.setBackgroundRes(R.id.llyt_rootView, R.color.color_03);
        }
        // The logo is always the same default drawable, set as the view's background and reset on
        // every bind.
        holder.getView(R.id.img_companyLogo).setBackgroundResource(R.mipmap.ic_default_company);
        holder.setText(R.id.tv_name, String.valueOf(item.companyName));
        holder.setText(R.id.tv_phone, item.mobilePhone1);
        holder.setText(R.id.tv_address, item.address);
    }
}
