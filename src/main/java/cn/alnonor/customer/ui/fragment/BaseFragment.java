/*
 * Fragment base that logs onPause and onResume and gives subclasses a pair of helpers to show and
 * cancel a loading dialog.
 */
package cn.alnonor.customer.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.alnonor.customer.widget.LoadingDialog;

public class BaseFragment extends Fragment {

    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.v("fragmemnt", "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("fragmemnt", "onResume");
    }

    /**
     * Each call builds a new LoadingDialog and overwrites the field, so cancleLoadingDialog
     * reaches only the latest one; construction or show errors are printed and swallowed.
     */
    public void showLoadingDialog(Context mContext, String message) {
        try {
            loadingDialog = new LoadingDialog(mContext, message);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing if no dialog has been shown yet.
     */
    public void cancleLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }
}
