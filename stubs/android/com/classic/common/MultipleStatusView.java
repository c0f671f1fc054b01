// 替身：代替 multiple-status-view（com.classic.common）的 MultipleStatusView，只含本应用用到的成员
package com.classic.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 多状态布局，本应用只用到空数据状态。
 */
public class MultipleStatusView extends RelativeLayout {
    private LinearLayout mEmptyView;

    /**
     * attrs go only to RelativeLayout here; the library also reads its status-layout attributes
     * from them.
     */
    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 显示空数据视图（占位图 + 暂无数据），隐藏其它子 View。
     */
    public void showEmpty() {
        if (mEmptyView == null) {
            mEmptyView = buildEmptyView();
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(CENTER_IN_PARENT);
            addView(mEmptyView, lp);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == mEmptyView ? VISIBLE : GONE);
        }
    }

    /**
     * Builds a gray box and fixed text in code, where the library inflates an empty-view layout
     * resource.
     */
    private LinearLayout buildEmptyView() {
        Context context = getContext();
        int size = dp(80);
        GradientDrawable placeholder = new GradientDrawable();
        placeholder.setColor(Color.LTGRAY);
        placeholder.setCornerRadius(dp(8));
        placeholder.setSize(size, size);

        ImageView image = new ImageView(context);
        image.setImageDrawable(placeholder);
        TextView text = new TextView(context);
        text.setText("暂无数据");
        text.setTextColor(Color.GRAY);
        text.setPadding(0, dp(12), 0, 0);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.addView(image, new LinearLayout.LayoutParams(size, size));
        layout.addView(text);
        return layout;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
