/*
 * Drives a TextView from Android's CountDownTimer: each tick disables it and shows the whole
 * seconds left, and finishing restores a retry label and re-enables it.
 */
package cn.alnonor.customer.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮倒计时：倒计时中不可点击并显示剩余秒数，结束后恢复
 */
public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        // Integer division truncates, so 59,400 ms left shows as 59秒.
        mTextView.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setEnabled(true);
    }
}
