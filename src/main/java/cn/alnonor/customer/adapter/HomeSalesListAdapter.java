/*
 * Renders HomeSalesVO items with HomeSalesListItem as the one delegate; an item it rejects makes
 * getItemViewType throw.
 */
package cn.alnonor.customer.adapter;

import android.content.Context;

import cn.alnonor.customer.adapter.item.HomeSalesListItem;
import cn.alnonor.customer.vo.HomeSalesVO;

import java.util.List;

/**
 * 首页销售列表适配器
 */
public class HomeSalesListAdapter extends BaseMultiItemTypeAdapter<HomeSalesVO> {

    public HomeSalesListAdapter(Context context, List<HomeSalesVO> datas) {
        super(context, datas);
        addItemViewDelegate(new HomeSalesListItem());
    }
}
