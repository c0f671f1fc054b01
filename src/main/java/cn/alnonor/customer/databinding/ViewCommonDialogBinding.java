/*
 * Binds the view_common_dialog layout: two buttons, an ImageView and a TextView under a
 * LinearLayout root, which is also exposed as llytConfirm. The inflate overloads create the views
 * and pass the root to bind, which can also be used on a root that already exists. bind resolves
 * the four children in order and either returns a complete binding or throws NullPointerException,
 * naming the first ID it could not find.
 */
package cn.alnonor.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
public final class ViewCommonDialogBinding implements ViewBinding {
  // The same object as llytConfirm, since bind fills both from the root view.
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final LinearLayout llytConfirm;

  @NonNull
  public final TextView tvContent;

  // Private, so callers obtain instances only through bind or inflate, where every argument has
  // been checked.
  private ViewCommonDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSure, @NonNull ImageView ivLine, @NonNull LinearLayout llytConfirm,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.ivLine = ivLine;
    this.llytConfirm = llytConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root; with true the inflater would return the
    // parent, and bind would then look at the wrong view.
    View root = inflater.inflate(R.layout.view_common_dialog, parent, false);
    // When the flag is true, parent must not be null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonDialogBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // After a break, id still holds the ID of the child that was not found.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so no ID is set for it. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llytConfirm = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Checks run in field order, so if btn_sure and tv_content are both absent, the exception
      // names btn_sure.
      return new ViewCommonDialogBinding((LinearLayout) rootView, btnCancel, btnSure, ivLine,
          llytConfirm, tvContent);
    }
    // The resource name, such as "cn.alnonor.customer:id/btn_sure", goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
