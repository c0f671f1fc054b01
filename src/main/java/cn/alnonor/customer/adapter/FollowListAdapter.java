/*
 * Displays FollowVO rows with FollowListItem as its sole delegate; each row uses that delegate's
 * layout and binding.
 */
package cn.alnonor.customer.adapter;

import android.content.Context;

import cn.alnonor.customer.adapter.item.FollowListItem;
import cn.alnonor.customer.vo.FollowVO;

import java.util.List;

/**
 * 跟进记录列表适配器
 */
public class FollowListAdapter extends BaseMultiItemTypeAdapter<FollowVO> {

    public FollowListAdapter(Context context, List<FollowVO> datas) {
        super(context, datas);
        addItemViewDelegate(new FollowListItem());
    }
}
