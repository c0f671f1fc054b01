/*
 * Binds every CustomerCompanyVO row with CustomerCompanyListItem, the single registered delegate;
 * an item it does not accept causes an IllegalArgumentException.
 */
package cn.alnonor.customer.adapter;

import android.content.Context;

import cn.alnonor.customer.adapter.item.CustomerCompanyListItem;
import cn.alnonor.customer.vo.CustomerCompanyVO;

import java.util.List;

/**
 * 客户公司列表适配器
 */
public class CustomerCompanyListAdapter extends BaseMultiItemTypeAdapter<CustomerCompanyVO> {

    public CustomerCompanyListAdapter(Context context, List<CustomerCompanyVO> datas) {
        super(context, datas);
        addItemViewDelegate(new CustomerCompanyListItem());
    }
}
