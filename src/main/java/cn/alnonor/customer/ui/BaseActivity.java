/*
 * Registers every activity with AppManager for its whole lifetime and keeps at most one
 * LoadingDialog at a time. createLoadingDialog always closes the previous dialog first, and
 * onDestroy closes any open one before leaving the stack.
 */
package cn.alnonor.customer.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import cn.alnonor.customer.app.AppManager;
import cn.alnonor.customer.widget.LoadingDialog;

/**
 * 所有Activity的基类：加入/移出Activity栈，显示/关闭等待框
 */
public class BaseActivity extends FragmentActivity {

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog here keeps it from outliving the activity's window.
        cancleLoadingDialog();
        // 销毁时才移出栈，finish之后栈顶仍是本Activity
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 显示等待框
     */
    public void createLoadingDialog(Context context, String message) {
        cancleLoadingDialog();
        // No new dialog is shown for a finishing activity, though the old one has already been
        // cleared.
        if (isFinishing()) {
            return;
        }
        // Any failure is printed and ignored, leaving loadingDialog pointing at a dialog that was
        // never shown.
        try {
            loadingDialog = new LoadingDialog(context, message);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭等待框，没有显示时什么也不做
     */
    public void cancleLoadingDialog() {
        if (loadingDialog == null) {
            return;
        }
        try {
            if (loadingDialog.isShowing()) {
                loadingDialog.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingDialog = null;
    }
}
