/*
 * Renders CustomerVO rows with CustomerListItem as the only delegate, so all rows share view type
 * 0 and one layout.
 */
package cn.alnonor.customer.adapter;

import android.content.Context;

import cn.alnonor.customer.adapter.item.CustomerListItem;
import cn.alnonor.customer.vo.CustomerVO;

import java.util.List;

/**
 * 客户列表适配器
 */
public class CustomerListAdapter extends BaseMultiItemTypeAdapter<CustomerVO> {

    public CustomerListAdapter(Context context, List<CustomerVO> datas) {
        super(context, datas);
        addItemViewDelegate(new CustomerListItem());
    }
}
