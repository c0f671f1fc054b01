/*
 * Displays SalesVO rows with SalesListItem as the one delegate, so each row uses its layout and
 * binding.
 */
package cn.alnonor.customer.adapter;

import android.content.Context;

import cn.alnonor.customer.adapter.item.SalesListItem;
import cn.alnonor.customer.vo.SalesVO;

import java.util.List;

/**
 * 销售列表适配器
 */
public class SalesListAdapter extends BaseMultiItemTypeAdapter<SalesVO> {

    public SalesListAdapter(Context context, List<SalesVO> datas) {
        super(context, datas);
        addItemViewDelegate(new SalesListItem());
    }
}
