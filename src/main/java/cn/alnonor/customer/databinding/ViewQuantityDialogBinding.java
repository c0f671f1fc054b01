/*
 * Binds the view_quantity_dialog layout: a number field, three ImageViews and three TextViews
 * under a LinearLayout root. Both inflate overloads inflate the layout without attaching it,
 * attach it only when the flag is set, and then call bind. bind looks up the seven children in
 * order and returns a complete binding, or throws NullPointerException naming the first missing
 * ID.
 */
package cn.alnonor.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class ViewQuantityDialogBinding implements ViewBinding {
  // Exposed only through getRoot; no public field refers to the root in this layout.
  @NonNull
  private final LinearLayout rootView;

  // Typed as TextView, so the lookup accepts any TextView subclass at edt_num. A view at that ID
  // that is not a TextView throws ClassCastException when it is assigned in bind.
  @NonNull
  public final TextView edtNum;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  // Private, so bind is the only caller, and it passes only views it has found.
  private ViewQuantityDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView edtNum,
      @NonNull ImageView ivLine, @NonNull ImageView ivPlus, @NonNull ImageView ivReduce,
      @NonNull TextView tvCancel, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtNum = edtNum;
    this.ivLine = ivLine;
    this.ivPlus = ivPlus;
    this.ivReduce = ivReduce;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuantityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuantityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.view_quantity_dialog, parent, false);
    // A true flag requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuantityDialogBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // After any break, id holds the ID of the child that was not found.
    missingId: {
      id = R.id.edt_num;
      TextView edtNum = ViewBindings.findChildViewById(rootView, id);
      if (edtNum == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a wrong root type shows up as
      // ClassCastException. If iv_plus and tv_sure are both missing, iv_plus is reported because
      // it comes first.
      return new ViewQuantityDialogBinding((LinearLayout) rootView, edtNum, ivLine, ivPlus, ivReduce,
          tvCancel, tvSure, tvTitle);
    }
    // The ID becomes a name like "cn.alnonor.customer:id/edt_num" in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
