/*
 * Shows CustomerCategoryVO rows through CustomerCategoryListItem, its only delegate, so view type
 * 0 is the only one and a rejected item makes getItemViewType throw.
 */
package cn.alnonor.customer.adapter;

import android.content.Context;

import cn.alnonor.customer.adapter.item.CustomerCategoryListItem;
import cn.alnonor.customer.vo.CustomerCategoryVO;

import java.util.List;

/**
 * 客户分组列表适配器
 */
public class CustomerCategoryListAdapter extends BaseMultiItemTypeAdapter<CustomerCategoryVO> {

    public CustomerCategoryListAdapter(Context context, List<CustomerCategoryVO> datas) {
        super(context, datas);
        addItemViewDelegate(new CustomerCategoryListItem());
    }
}
