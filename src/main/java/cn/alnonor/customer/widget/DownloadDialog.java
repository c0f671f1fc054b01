/*
 * Download progress dialog with a title, a progress bar and a cancel button. The layout is
 * inflated and its views are found in the constructor, so setTitle and setProgressBar work before
 * the dialog is shown. onCreate only attaches that prepared view. The cancel button reports
 * ClickBtnRight to the listener.
 */
package cn.alnonor.customer.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.alnonor.customer.R;

public class DownloadDialog extends Dialog {

    private View view;
    private OnSelectListener mSelectListener;
    private ProgressBar progb_update_progress;
    private TextView tv_title;
    private Button btn_cancel;
    private LinearLayout llyt_confirm;
    private Context mContext;
    private String title;

    public interface OnSelectListener {
        public void ClickBtnLeft();

        public void ClickBtnRight();
    }

    public DownloadDialog(Context context, int themeResId, String title) {
        super(context, themeResId);
        this.mContext = context;
        this.title = title;
        // Inflating here, before onCreate, lets the setters touch views that would otherwise still
        // be null.
        initView();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.mSelectListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
    }

    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.view_download_dialog, null);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        llyt_confirm = (LinearLayout) view.findViewById(R.id.llyt_confirm);
        progb_update_progress = (ProgressBar) view.findViewById(R.id.progb_update_progress);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.bg_progressbar_downloading);
        progb_update_progress.setProgressDrawable(drawable);
        tv_title.setText(title);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectListener.ClickBtnRight();
            }
        });
    }

    public String getTitle() {
        return title;
    }

    /**
     * Updates both the stored title and the visible text, so getTitle matches what is displayed.
     */
    public void setTitle(String title) {
        this.title = title;
        tv_title.setText(title);
    }

    /**
     * 进度条
     */
    public void setProgressBar(int progress) {
        // The value is read against the ProgressBar's max; with the framework default max of 100,
        // passing 40 fills 40 percent of the bar.
        progb_update_progress.setProgress(progress);
    }

}
