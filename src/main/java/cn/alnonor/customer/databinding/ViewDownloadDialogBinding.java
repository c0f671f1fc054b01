/*
 * Binds the view_download_dialog layout: a Button, a ProgressBar and a TextView under a
 * LinearLayout root, which is also exposed as llytConfirm. Both inflate overloads inflate the
 * layout without attaching it, attach it only on request, and then call bind. bind resolves the
 * three children in order and throws, naming the first one that is missing, so a returned binding
 * is always complete.
 */
package cn.alnonor.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alnonor.customer.R;

@SuppressWarnings({
  "NullableProblems",
  "unused",
  "RedundantSuppression"
})
public final class ViewDownloadDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  // Not a separate child: bind assigns the root view itself, so this field and getRoot return one
  // object.
  @NonNull
  public final LinearLayout llytConfirm;

  @NonNull
  public final ProgressBar progbUpdateProgress;

  @NonNull
  public final TextView tvTitle;

  // Private, so instances come only from bind, after every view has been found.
  private ViewDownloadDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull LinearLayout llytConfirm, @NonNull ProgressBar progbUpdateProgress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.llytConfirm = llytConfirm;
    this.progbUpdateProgress = progbUpdateProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root, which is what bind casts and
    // searches.
    View root = inflater.inflate(R.layout.view_download_dialog, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDownloadDialogBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // On any break, id names the child that was not found.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Cast from the root with no lookup; a root that is not a LinearLayout throws
      // ClassCastException here, after btn_cancel is found.
      LinearLayout llytConfirm = (LinearLayout) rootView;

      id = R.id.progb_update_progress;
      ProgressBar progbUpdateProgress = ViewBindings.findChildViewById(rootView, id);
      if (progbUpdateProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If progb_update_progress and tv_title are both missing, the message names
      // progb_update_progress because it is checked first.
      return new ViewDownloadDialogBinding((LinearLayout) rootView, btnCancel, llytConfirm,
          progbUpdateProgress, tvTitle);
    }
    // The resource name makes the exception message readable, for example
    // "cn.alnonor.customer:id/progb_update_progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
