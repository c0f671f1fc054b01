/*
 * Two-button dialog that shows one message, styled with commonDialog. The message is stored at
 * construction. The layout is inflated and bound only in onCreate, which runs the first time the
 * dialog is shown. The sure and cancel buttons forward to the OnSelectListener set beforehand, and
 * neither closes the dialog, so the listener decides whether to dismiss it.
 */
package cn.alnonor.customer.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alnonor.customer.R;

public class CommonDialog extends Dialog {

    private OnSelectListener mSelectListener;
    private View view;
    private Button btnSure;
    private Button btnCancel;
    private ImageView iv_line;
    private TextView tvContent;
    private Context mContext;
    private String messageTips;

    /**
     * Callback for the two buttons; register it with setOnSelectListener before the dialog is
     * shown, since both click handlers call it directly.
     */
    public interface OnSelectListener {
        public void ClickSure();

        public void ClickCancel();
    }

    public CommonDialog(Context context, String messageTips) {
        super(context, R.style.commonDialog);
        this.mContext = context;
        this.messageTips = messageTips;

    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.mSelectListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(mContext).inflate(R.layout.view_common_dialog, null);
        setContentView(view);
        initView();
    }

    private void initView() {
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        btnSure = (Button) view.findViewById(R.id.btn_sure);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        iv_line = (ImageView) view.findViewById(R.id.iv_line);
        // The constructor's message is applied only here, so showing different text needs a new
        // dialog.
        tvContent.setText(messageTips);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectListener.ClickSure();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectListener.ClickCancel();
            }
        });
    }

}
