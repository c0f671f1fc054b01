/*
 * Displays CustomerLabelVO items with one registered delegate, CustomerLabelListItem, which must
 * accept every item because no other view type exists.
 */
package cn.alnonor.customer.adapter;

import android.content.Context;

import cn.alnonor.customer.adapter.item.CustomerLabelListItem;
import cn.alnonor.customer.vo.CustomerLabelVO;

import java.util.List;

/**
 * 客户标签列表适配器
 */
public class CustomerLabelListAdapter extends BaseMultiItemTypeAdapter<CustomerLabelVO> {

    public CustomerLabelListAdapter(Context context, List<CustomerLabelVO> datas) {
        super(context, datas);
        addItemViewDelegate(new CustomerLabelListItem());
    }
}
