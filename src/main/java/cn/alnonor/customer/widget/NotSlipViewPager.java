/*
 * Stops swiping by refusing touches. onInterceptTouchEvent never takes events from child views, so
 * they still receive taps, and onTouchEvent consumes none, so pages change only through
 * setCurrentItem.
 */
package cn.alnonor.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能左右滑动切换页面的ViewPager，只由底部Tab切换
 */
public class NotSlipViewPager extends ViewPager {

    public NotSlipViewPager(Context context) {
        super(context);
    }

    public NotSlipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
