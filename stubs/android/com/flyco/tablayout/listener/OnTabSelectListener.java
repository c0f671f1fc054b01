// 替身：代替 FlycoTabLayout（com.flyco.tablayout）的 OnTabSelectListener
package com.flyco.tablayout.listener;

/**
 * 点击标签的回调。
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
