/*
 * Binds FunctionEntity items to an icon-and-name cell. It is typed on Object so it can sit in one
 * adapter beside other delegates and pick its items by class.
 */
package cn.alnonor.customer.adapter.item;

import cn.alnonor.customer.R;
import cn.alnonor.customer.entity.FunctionEntity;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Describe：功能Item
 */
public class FunctionItem implements ItemViewDelegate<Object> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_function;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // Only FunctionEntity instances are claimed. convert casts without checking and relies on
        // this test having chosen the item.
        return item instanceof FunctionEntity;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        FunctionEntity entity = (FunctionEntity) item;
        // Resource is used as a drawable id for the icon's background.
        holder.getView(R.id.iv_icon).setBackgroundResource(entity.Resource);
        holder.setText(R.id.tv_name, entity.Name);
    }
}
