/*
 * Mixes two row kinds in one Object list. FunctionItem is registered first as view type 0 and
 * FunctionTitleItem second as type 1, so FunctionItem takes any item both accept.
 */
package cn.alnonor.customer.adapter;

import android.content.Context;

import cn.alnonor.customer.adapter.item.FunctionItem;
import cn.alnonor.customer.adapter.item.FunctionTitleItem;

import java.util.List;

/**
 * 功能列表适配器：功能项和功能标题两种条目
 */
public class FunctionAdapter extends BaseMultiItemTypeAdapter<Object> {

    public FunctionAdapter(Context context, List<Object> datas) {
        super(context, datas);
        addItemViewDelegate(new FunctionItem());
        addItemViewDelegate(new FunctionTitleItem());
    }
}
