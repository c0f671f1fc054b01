// 替身：代替 FlycoTabLayout（com.flyco.tablayout）的 CustomTabEntity，只含本应用用到的成员
package com.flyco.tablayout.listener;

/**
 * 一个标签的标题与选中/未选中图标。
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
