/*
 * Centered loading dialog with a rotating icon and a message, built entirely in the private
 * constructor so it is ready on return. Any loss of window focus dismisses it.
 */
package cn.alnonor.customer.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alnonor.customer.R;

/**
 * 等待框
 *
 */

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String message) {
        this(context, R.style.Loading, message);

    }

    private LoadingDialog(Context context, int resId, String message) {
        super(context, resId);

        setContentView(R.layout.dialog_loading);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        TextView textView = (TextView) findViewById(R.id.tv_text);
        ImageView imageView = (ImageView) findViewById(R.id.iv_loading);
        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        imageView.startAnimation(operatingAnim);
        // A null or empty message falls back to the default loading text.
        if (TextUtils.isEmpty(message))
            message = "加载中...";
        if (textView != null) {
            textView.setText(message);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Losing focus, for example when another window or dialog comes in front, closes this
        // dialog instead of leaving it behind.
        if (!hasFocus) {
            dismiss();
        }
    }
}
