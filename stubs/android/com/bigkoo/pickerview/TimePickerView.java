// 替身：代替 Android-PickerView 3.x（com.bigkoo.pickerview）的 TimePickerView，只含本应用用到的成员
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间选择对话框：标题栏（取消 / 标题 / 确定）下依次为年、月、日、时、分、秒六个 NumberPicker，
 * setType 关掉的字段隐藏。
 */
public class TimePickerView {
    private static final int[] MIN_VALUES = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX_VALUES = {2100, 12, 31, 23, 59, 59};

    private final Builder mBuilder;
    private final Dialog mDialog;
    private final NumberPicker[] mPickers = new NumberPicker[6];

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private TimePickerView(Builder builder) {
        mBuilder = builder;
        Context context = builder.context;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        if (!builder.isDialog) {
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(builder.titleBgColor);
        TextView cancel = buildButton(context, builder.cancelText, builder.cancelColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText(builder.titleText);
        title.setTextColor(builder.titleColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleSize);
        TextView submit = buildButton(context, builder.submitText, builder.submitColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBuilder.timeSelectListener.onTimeSelect(getSelectedTime(), null);
                mDialog.dismiss();
            }
        });
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit);
        root.addView(titleBar);

        LinearLayout pickerRow = new LinearLayout(context);
        pickerRow.setGravity(Gravity.CENTER);
        pickerRow.setBackgroundColor(builder.bgColor);
        NumberPicker.OnValueChangeListener monthListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayMax();
            }
        };
        for (int i = 0; i < 6; i++) {
            final String label = builder.labels[i] == null ? "" : builder.labels[i];
            final String pattern = i == 0 ? "%d" : "%02d";
            NumberPicker picker = new NumberPicker(context);
            picker.setMinValue(MIN_VALUES[i]);
            picker.setMaxValue(MAX_VALUES[i]);
            picker.setWrapSelectorWheel(builder.cyclic);
            // isCenterLabel(false)：每一项都带单位；true：单位只在选中行旁边显示一次
            picker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return String.format(Locale.getDefault(), pattern, value) + (mBuilder.centerLabel ? "" : label);
                }
            });
            // Android's NumberPicker.setTextSize exists only from API 29. Below that, the pickers
            // keep the platform text size and contentSize reaches only the unit labels. The
            // library's wheels, by contrast, take their text size from setContentSize.
            if (Build.VERSION.SDK_INT >= 29) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentSize,
                        context.getResources().getDisplayMetrics()));
            }
            TextView labelView = new TextView(context);
            labelView.setText(label);
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentSize);
            labelView.setVisibility(builder.centerLabel ? View.VISIBLE : View.GONE);
            if (!builder.type[i]) {
                picker.setVisibility(View.GONE);
                labelView.setVisibility(View.GONE);
            }
            mPickers[i] = picker;
            pickerRow.addView(picker);
            pickerRow.addView(labelView);
        }
        mPickers[0].setOnValueChangedListener(monthListener);
        mPickers[1].setOnValueChangedListener(monthListener);
        root.addView(pickerRow);

        mDialog.setContentView(root);
        setDate(Calendar.getInstance());
    }

    private static TextView buildButton(Context context, String text, int color) {
        TextView button = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        button.setPadding(padding, padding, padding, padding);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return button;
    }

    /**
     * 日的上限跟随所选年月。
     */
    private void updateDayMax() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mPickers[0].getValue(), mPickers[1].getValue() - 1, 1);
        mPickers[2].setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * 隐藏的字段保留 setDate 给的值。
     */
    private Date getSelectedTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mPickers[0].getValue(), mPickers[1].getValue() - 1, 1,
                mPickers[3].getValue(), mPickers[4].getValue(), mPickers[5].getValue());
        calendar.set(Calendar.DAY_OF_MONTH,
                Math.min(mPickers[2].getValue(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return calendar.getTime();
    }

    public void setDate(Calendar date) {
        mPickers[0].setValue(date.get(Calendar.YEAR));
        mPickers[1].setValue(date.get(Calendar.MONTH) + 1);
        updateDayMax();
        mPickers[2].setValue(date.get(Calendar.DAY_OF_MONTH));
        mPickers[3].setValue(date.get(Calendar.HOUR_OF_DAY));
        mPickers[4].setValue(date.get(Calendar.MINUTE));
        mPickers[5].setValue(date.get(Calendar.SECOND));
    }

    public void show() {
        mDialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private boolean[] type = {true, true, true, true, true, true};
        private String cancelText = "取消";
        private String submitText = "确定";
        private String titleText;
        private int contentSize = 18;
        private int titleSize = 18;
        private boolean outSideCancelable = true;
        private boolean cyclic;
        private int titleColor = Color.BLACK;
        private int submitColor = 0xFF2196F3;
        private int cancelColor = 0xFF2196F3;
        private int titleBgColor = 0xFFF5F5F5;
        private int bgColor = Color.WHITE;
        private String[] labels = new String[6];
        private boolean centerLabel = true;
        private boolean isDialog;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setTitleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
