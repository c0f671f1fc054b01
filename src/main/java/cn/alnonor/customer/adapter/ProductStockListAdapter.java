/*
 * Shows ProductStockVO rows with ProductStockListItem as the only delegate, so every row is view
 * type 0 and shares one layout.
 */
package cn.alnonor.customer.adapter;

import android.content.Context;

import cn.alnonor.customer.adapter.item.ProductStockListItem;
import cn.alnonor.customer.vo.ProductStockVO;

import java.util.List;

/**
 * 商品库存列表适配器
 */
public class ProductStockListAdapter extends BaseMultiItemTypeAdapter<ProductStockVO> {

    public ProductStockListAdapter(Context context, List<ProductStockVO> datas) {
        super(context, datas);
        addItemViewDelegate(new ProductStockListItem());
    }
}
