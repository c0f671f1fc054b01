/*
 * Confirmation dialog with a title, an optional warning line and a content message, offering one
 * or two buttons. The texts are fixed at construction. setIsOnlyConfirm must be called before the
 * first show, because onCreate reads the flag once while binding the inflated layout. The confirm
 * view reports ClickBtnLeft and the cancel view reports ClickBtnRight; neither closes the dialog
 * itself.
 */
package cn.alnonor.customer.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alnonor.customer.R;
import cn.alnonor.customer.util.StrUtils;

public class ConfirmDialog extends Dialog {

    private View view;
    private OnSelectListener mSelectListener;
    private String title;
    private String content;
    private String warning;
    private boolean isOnlyConfirm = false;
    private Context mContext;

    public interface OnSelectListener {
        public void ClickBtnLeft();

        public void ClickBtnRight();
    }

    public ConfirmDialog(Context context, String title, String warning, String content) {
        super(context, R.style.commonDialog);
        this.mContext = context;
        this.title = title;
        this.warning = warning;
        this.content = content;
    }

    /**
     * Returns this so it can be chained after the constructor, e.g. new
     * ConfirmDialog(...).setIsOnlyConfirm(true).show().
     */
    public ConfirmDialog  setIsOnlyConfirm(boolean isOnlyConfirm) {
        this.isOnlyConfirm = isOnlyConfirm;
        return this;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.mSelectListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(mContext).inflate(R.layout.view_confirm_dialog, null);
        setContentView(view);
        initView();
    }

    private void initView() {
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_warning = (TextView) view.findViewById(R.id.tv_warning);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_message_content);
        TextView btnSure = (TextView) view.findViewById(R.id.tv_sure);
        TextView btnCancel = (TextView) view.findViewById(R.id.tv_cancel);
        ImageView iv_line = (ImageView) view.findViewById(R.id.iv_line);
        tv_title.setText(title);
        tvContent.setText(content);
        // When StrUtils.isEmpty reports the warning as empty, its view is set to GONE so it takes
        // no space; otherwise it is shown with the text.
        if (StrUtils.isEmpty( warning)) {
            tv_warning.setVisibility(View.GONE);
        } else {
            tv_warning.setVisibility(View.VISIBLE);
            tv_warning.setText(warning);
        }
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sure view maps to the left callback, so listener code must treat
                // ClickBtnLeft as confirm.
                mSelectListener.ClickBtnLeft();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectListener.ClickBtnRight();
            }
        });
        // Single-button mode hides cancel and the divider and gives confirm the full-width
        // background; otherwise confirm gets the left-side background beside cancel.
        if (isOnlyConfirm) {
            btnCancel.setVisibility(View.GONE);
            iv_line.setVisibility(View.GONE);
            btnSure.setBackgroundResource(R.drawable.bg_dialog_all_selector);
        } else {
            btnCancel.setVisibility(View.VISIBLE);
            iv_line.setVisibility(View.VISIBLE);
            btnSure.setBackgroundResource(R.drawable.bg_dialog_left_selector);
        }
    }

}
