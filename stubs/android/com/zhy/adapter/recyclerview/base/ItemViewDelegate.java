// 替身：代替 base-rvadapter（com.zhy.adapter.recyclerview）的 ItemViewDelegate，只含本应用用到的成员
package com.zhy.adapter.recyclerview.base;

/**
 * 一种条目的布局与绑定。
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
