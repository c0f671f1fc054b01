/*
 * Shows FollowStatusVO items through FollowStatusListItem, the one registered delegate, so every
 * row gets view type 0 and the same layout.
 */
package cn.alnonor.customer.adapter;

import android.content.Context;

import cn.alnonor.customer.adapter.item.FollowStatusListItem;
import cn.alnonor.customer.vo.FollowStatusVO;

import java.util.List;

/**
 * 跟进状态列表适配器
 */
public class FollowStatusListAdapter extends BaseMultiItemTypeAdapter<FollowStatusVO> {

    public FollowStatusListAdapter(Context context, List<FollowStatusVO> datas) {
        super(context, datas);
        addItemViewDelegate(new FollowStatusListItem());
    }
}
