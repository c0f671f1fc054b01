/*
 * Displays ProductCategoryVO rows through ProductCategoryListItem, the only registered delegate,
 * so all rows get view type 0 and the same layout.
 */
package cn.alnonor.customer.adapter;

import android.content.Context;

import cn.alnonor.customer.adapter.item.ProductCategoryListItem;
import cn.alnonor.customer.vo.ProductCategoryVO;

import java.util.List;

/**
 * 商品类别列表适配器
 */
public class ProductCategoryListAdapter extends BaseMultiItemTypeAdapter<ProductCategoryVO> {

    public ProductCategoryListAdapter(Context context, List<ProductCategoryVO> datas) {
        super(context, datas);
        addItemViewDelegate(new ProductCategoryListItem());
    }
}
