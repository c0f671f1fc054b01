/*
 * Consent dialog that asks the user to agree or decline and links to the user agreement and the
 * privacy page. The layout is inflated and wired in onCreate, so the listener should be set before
 * show. The agree and decline buttons only report to the OnSelectListener and never dismiss the
 * dialog. Closing it and any follow-up, such as exiting, are left to the caller.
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
import cn.alnonor.customer.util.UIHelper;

public class PrivacyDialog extends Dialog {

    private OnSelectListener mSelectListener;
    private View view;
    private Button btnAgreed;
    private Button btnNotAgreed;
    private ImageView iv_line;
    private TextView tvContent;
    private TextView tv_user_agreement;
    private TextView tv_privacy;
    private Context mContext;

    /**
     * ClickNotAgreed is fired by the btn_notAgreed view and ClickAgreed by the btn_agreed view.
     */
    public interface OnSelectListener {
        public void ClickNotAgreed();

        public void ClickAgreed();
    }

    public PrivacyDialog(Context context) {
        super(context, R.style.commonDialog);
        // Only the context is stored; views do not exist until onCreate runs on first show.
        this.mContext = context;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.mSelectListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(mContext).inflate(R.layout.view_privacy_dialog, null);
        setContentView(view);
        initView();
    }

    private void initView() {
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        btnNotAgreed = (Button) view.findViewById(R.id.btn_notAgreed);
        btnAgreed = (Button) view.findViewById(R.id.btn_agreed);
        iv_line = (ImageView) view.findViewById(R.id.iv_line);
        tv_user_agreement = (TextView) view.findViewById(R.id.tv_user_agreement);
        tv_privacy = (TextView) view.findViewById(R.id.tv_privacy);
        tv_user_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tv_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the privacy page through UIHelper with the construction context, leaving
                // this dialog open underneath.
                UIHelper.showPrivacyActivity(mContext);
            }
        });
        btnNotAgreed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectListener.ClickNotAgreed();
            }
        });
        btnAgreed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectListener.ClickAgreed();
            }
        });
    }

}
