/*
 * Renders SalesDetailVO items through SalesDetailListItem, the single delegate; an item it rejects
 * makes getItemViewType throw.
 */
package cn.alnonor.customer.adapter;

import android.content.Context;

import cn.alnonor.customer.adapter.item.SalesDetailListItem;
import cn.alnonor.customer.vo.SalesDetailVO;

import java.util.List;

/**
 * 销售明细列表适配器
 */
public class SalesDetailListAdapter extends BaseMultiItemTypeAdapter<SalesDetailVO> {

    public SalesDetailListAdapter(Context context, List<SalesDetailVO> datas) {
        super(context, datas);
        addItemViewDelegate(new SalesDetailListItem());
    }
}
