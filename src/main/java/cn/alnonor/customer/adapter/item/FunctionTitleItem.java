/*
 * Binds FunctionTitleEntity items to a title row. It is typed on Object so a mixed list can route
 * titles here by class.
 */
package cn.alnonor.customer.adapter.item;

import cn.alnonor.customer.R;
import cn.alnonor.customer.entity.FunctionTitleEntity;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Describe：功能标题Item
 */
public class FunctionTitleItem implements ItemViewDelegate<Object> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_function_title;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // Claims only FunctionTitleEntity instances, which is what lets convert cast the item
        // without a check.
        return item instanceof FunctionTitleEntity;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        FunctionTitleEntity entity = (FunctionTitleEntity) item;
        holder.setText(R.id.tv_name, entity.title);
    }
}
