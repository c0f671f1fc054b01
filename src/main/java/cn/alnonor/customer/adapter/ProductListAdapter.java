/*
 * Lists ProductVO rows with ProductListItem as the sole delegate, so each row uses that delegate's
 * layout and binding.
 */
package cn.alnonor.customer.adapter;

import android.content.Context;

import cn.alnonor.customer.adapter.item.ProductListItem;
import cn.alnonor.customer.vo.ProductVO;

import java.util.List;

/**
 * 商品列表适配器
 */
public class ProductListAdapter extends BaseMultiItemTypeAdapter<ProductVO> {

    public ProductListAdapter(Context context, List<ProductVO> datas) {
        super(context, datas);
        addItemViewDelegate(new ProductListItem());
    }
}
