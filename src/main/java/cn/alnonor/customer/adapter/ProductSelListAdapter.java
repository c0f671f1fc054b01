/*
 * Lists ProductVO rows through one ProductSelListItem and hands the caller's selection listener to
 * that delegate at construction; the adapter itself never calls the listener.
 */
package cn.alnonor.customer.adapter;

import android.content.Context;

import cn.alnonor.customer.adapter.item.ProductSelListItem;
import cn.alnonor.customer.vo.ProductVO;

import java.util.List;

/**
 * 选择商品列表适配器
 */
public class ProductSelListAdapter extends BaseMultiItemTypeAdapter<ProductVO> {

    public ProductSelListAdapter(Context context, List<ProductVO> datas, ProductSelListItem.setOnSelClickListener listener) {
        super(context, datas);
        addItemViewDelegate(new ProductSelListItem(listener));
    }
}
