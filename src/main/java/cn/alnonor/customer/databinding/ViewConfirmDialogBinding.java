/*
 * Binds the view_confirm_dialog layout: one ImageView and five TextViews, including the cancel and
 * confirm labels, under a LinearLayout root. The inflate overloads build the views and pass the
 * root to bind, which can also be called directly on an existing root. bind looks up all six
 * children in order and returns a binding only when every one was found; otherwise it throws,
 * naming the first missing ID.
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
public final class ViewConfirmDialogBinding implements ViewBinding {
  // Reached only through getRoot; unlike the other dialog bindings, no public field refers to the
  // root.
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarning;

  // Private, so bind is the only place that creates instances, and it passes only views it has
  // found.
  private ViewConfirmDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLine,
      @NonNull TextView tvCancel, @NonNull TextView tvMessageContent, @NonNull TextView tvSure,
      @NonNull TextView tvTitle, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.tvCancel = tvCancel;
    this.tvMessageContent = tvMessageContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the returned view is the layout's root and not the
    // parent.
    View root = inflater.inflate(R.layout.view_confirm_dialog, parent, false);
    // Setting the flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfirmDialogBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // Each break leaves in id the ID of the first child that was not found.
    missingId: {
      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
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

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The root is cast only here. A root that has all six children but is not a LinearLayout
      // throws ClassCastException instead of the missing-view error. If tv_title and tv_warning
      // are both absent, tv_title is reported because it is checked first.
      return new ViewConfirmDialogBinding((LinearLayout) rootView, ivLine, tvCancel,
          tvMessageContent, tvSure, tvTitle, tvWarning);
    }
    // The ID is turned into a name like "cn.alnonor.customer:id/tv_warning" for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
