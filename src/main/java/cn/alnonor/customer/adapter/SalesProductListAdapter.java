/*
 * Lists ProductVO rows through one SalesProductListItem and passes the caller's selection listener
 * to that delegate when it is built; the adapter itself never invokes it.
 */
package cn.alnonor.customer.adapter;

import android.content.Context;

import cn.alnonor.customer.adapter.item.SalesProductListItem;
import cn.alnonor.customer.vo.ProductVO;

import java.util.List;

/**
 * 销售商品列表适配器
 */
public class SalesProductListAdapter extends BaseMultiItemTypeAdapter<ProductVO> {

    public SalesProductListAdapter(Context context, List<ProductVO> datas, SalesProductListItem.setOnSelClickListener listener) {
        super(context, datas);
        addItemViewDelegate(new SalesProductListItem(listener));
    }
}
