/*
 * Shows HomeFollowVO rows through HomeFollowListItem, its single delegate, so every row is view
 * type 0 and shares one layout.
 */
package cn.alnonor.customer.adapter;

import android.content.Context;

import cn.alnonor.customer.adapter.item.HomeFollowListItem;
import cn.alnonor.customer.vo.HomeFollowVO;

import java.util.List;

/**
 * 首页跟进列表适配器
 */
public class HomeFollowListAdapter extends BaseMultiItemTypeAdapter<HomeFollowVO> {

    public HomeFollowListAdapter(Context context, List<HomeFollowVO> datas) {
        super(context, datas);
        addItemViewDelegate(new HomeFollowListItem());
    }
}
