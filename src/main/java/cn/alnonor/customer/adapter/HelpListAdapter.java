/*
 * Lists HelpVO rows with HelpListItem as the only delegate, so each row uses that delegate's
 * layout and binding.
 */
package cn.alnonor.customer.adapter;

import android.content.Context;

import cn.alnonor.customer.adapter.item.HelpListItem;
import cn.alnonor.customer.vo.HelpVO;

import java.util.List;

/**
 * 帮助列表适配器
 */
public class HelpListAdapter extends BaseMultiItemTypeAdapter<HelpVO> {

    public HelpListAdapter(Context context, List<HelpVO> datas) {
        super(context, datas);
        addItemViewDelegate(new HelpListItem());
    }
}
