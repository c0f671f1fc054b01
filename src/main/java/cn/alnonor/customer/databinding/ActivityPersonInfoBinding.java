/*
 * Holds typed references to the views of the person-info layout: the logout button, the round head
 * image, the row containers and the text fields. Instances come only from inflate, which builds
 * the tree from R.layout.activity_person_info, or from bind on a tree the caller already has. bind
 * looks up each required child id in a fixed order and throws as soon as one is absent, so a
 * returned binding always has every field set. getRoot then hands back the top LinearLayout for
 * the caller to display or attach.
 */
package cn.alnonor.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alnonor.customer.R;
import cn.alnonor.customer.widget.RoundImageView;

public final class ActivityPersonInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final RoundImageView imgViewUserHead;

  @NonNull
  public final LinearLayout linChangePassword;

  @NonNull
  public final LinearLayout linEmail;

  @NonNull
  public final LinearLayout linHeader;

  @NonNull
  public final LinearLayout linNickName;

  @NonNull
  public final LinearLayout linSex;

  @NonNull
  public final LinearLayout linWriteOffUser;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so the only way in is bind, which passes an argument here only after checking it is
   * non-null.
   */
  private ActivityPersonInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout,
      @NonNull RoundImageView imgViewUserHead, @NonNull LinearLayout linChangePassword,
      @NonNull LinearLayout linEmail, @NonNull LinearLayout linHeader,
      @NonNull LinearLayout linNickName, @NonNull LinearLayout linSex,
      @NonNull LinearLayout linWriteOffUser, @NonNull TextView tvEmail,
      @NonNull TextView tvNickName, @NonNull TextView tvSex, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.imgViewUserHead = imgViewUserHead;
    this.linChangePassword = linChangePassword;
    this.linEmail = linEmail;
    this.linHeader = linHeader;
    this.linNickName = linNickName;
    this.linSex = linSex;
    this.linWriteOffUser = linWriteOffUser;
    this.tvEmail = tvEmail;
    this.tvNickName = tvNickName;
    this.tvSex = tvSex;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call; nothing in the binding replaces it after
    // construction.
    return rootView;
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the inflated root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and the
    // addView below does any attaching. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view. Checks run from btn_logout to tv_userName, and only that first gap is reported.
    missingId: {
      id = R.id.btn_logout;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. It is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment, not with null.
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.imgView_userHead;
      RoundImageView imgViewUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imgViewUserHead == null) {
        break missingId;
      }

      id = R.id.lin_changePassword;
      LinearLayout linChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (linChangePassword == null) {
        break missingId;
      }

      id = R.id.lin_email;
      LinearLayout linEmail = ViewBindings.findChildViewById(rootView, id);
      if (linEmail == null) {
        break missingId;
      }

      id = R.id.lin_header;
      LinearLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.lin_nickName;
      LinearLayout linNickName = ViewBindings.findChildViewById(rootView, id);
      if (linNickName == null) {
        break missingId;
      }

      id = R.id.lin_sex;
      LinearLayout linSex = ViewBindings.findChildViewById(rootView, id);
      if (linSex == null) {
        break missingId;
      }

      id = R.id.lin_writeOffUser;
      LinearLayout linWriteOffUser = ViewBindings.findChildViewById(rootView, id);
      if (linWriteOffUser == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityPersonInfoBinding((LinearLayout) rootView, btnLogout, imgViewUserHead,
          linChangePassword, linEmail, linHeader, linNickName, linSex, linWriteOffUser, tvEmail,
          tvNickName, tvSex, tvUserName);
    }
    // Turns the numeric id into its resource name for the message. A missing lin_sex, for example,
    // gives a message ending in the form package:id/lin_sex.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no catch clause. A layout that lacks a required view
    // fails here, at bind time, instead of at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
