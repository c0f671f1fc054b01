/*
 * Binds the view_privacy_dialog layout: two buttons, an ImageView and four TextViews under a
 * LinearLayout root, which is also exposed as llytConfirm. Callers inflate the layout through
 * either overload or hand an existing root to bind. bind checks the seven children in declaration
 * order and either returns a fully filled binding or throws NullPointerException, naming the first
 * ID it could not find.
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
public final class ViewPrivacyDialogBinding implements ViewBinding {
  // Shared with llytConfirm, since bind fills both from the same root view.
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgreed;

  @NonNull
  public final Button btnNotAgreed;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final LinearLayout llytConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserAgreement;

  // Private, so bind is the only constructor caller, and it passes only views it has confirmed to
  // exist.
  private ViewPrivacyDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgreed,
      @NonNull Button btnNotAgreed, @NonNull ImageView ivLine, @NonNull LinearLayout llytConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvPrivacy, @NonNull TextView tvTitle,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.btnAgreed = btnAgreed;
    this.btnNotAgreed = btnNotAgreed;
    this.ivLine = ivLine;
    this.llytConfirm = llytConfirm;
    this.tvContent = tvContent;
    this.tvPrivacy = tvPrivacy;
    this.tvTitle = tvTitle;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root; with true the inflater would return the
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.view_privacy_dialog, parent, false);
    // When this flag is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrivacyDialogBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // Every break leaves the missing child's ID in id for the message built after the block.
    missingId: {
      id = R.id.btn_agreed;
      Button btnAgreed = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreed == null) {
        break missingId;
      }

      id = R.id.btn_notAgreed;
      Button btnNotAgreed = ViewBindings.findChildViewById(rootView, id);
      if (btnNotAgreed == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      // Assigned from the root without a lookup, so no missing-view error can come from it. A root
      // of another type throws ClassCastException here.
      LinearLayout llytConfirm = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. If btn_notAgreed and tv_privacy are both
      // absent, btn_notAgreed is reported because it is checked earlier.
      return new ViewPrivacyDialogBinding((LinearLayout) rootView, btnAgreed, btnNotAgreed, ivLine,
          llytConfirm, tvContent, tvPrivacy, tvTitle, tvUserAgreement);
    }
    // The numeric ID is resolved to a name such as "cn.alnonor.customer:id/tv_user_agreement"
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
