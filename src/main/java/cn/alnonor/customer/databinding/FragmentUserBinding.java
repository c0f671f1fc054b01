/*
 * Binds fragment_user, exposing five LinearLayout children found by ID plus llytRootView, which is
 * the root itself. inflate produces the tree and passes it to bind. bind checks the five IDs in
 * order and constructs the binding only if all are present, so every field is non-null on any
 * instance.
 */
package cn.alnonor.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alnonor.customer.R;

public final class FragmentUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llytAbout;

  @NonNull
  public final LinearLayout llytFeedback;

  @NonNull
  public final LinearLayout llytHelp;

  @NonNull
  public final LinearLayout llytRootView;

  @NonNull
  public final LinearLayout llytSetting;

  @NonNull
  public final LinearLayout llytUpdate;

  /**
   * Only bind calls this, and it passes the same root object both as rootView and as llytRootView.
   */
  private FragmentUserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llytAbout,
      @NonNull LinearLayout llytFeedback, @NonNull LinearLayout llytHelp,
      @NonNull LinearLayout llytRootView, @NonNull LinearLayout llytSetting,
      @NonNull LinearLayout llytUpdate) {
    this.rootView = rootView;
    this.llytAbout = llytAbout;
    this.llytFeedback = llytFeedback;
    this.llytHelp = llytHelp;
    this.llytRootView = llytRootView;
    this.llytSetting = llytSetting;
    this.llytUpdate = llytUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent set layout parameters while attaching stays optional;
    // attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Checked in order: llyt_about, llyt_feedback, llyt_help, llyt_setting, llyt_update.
      id = R.id.llyt_about;
      LinearLayout llytAbout = ViewBindings.findChildViewById(rootView, id);
      if (llytAbout == null) {
        break missingId;
      }

      id = R.id.llyt_feedback;
      LinearLayout llytFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llytFeedback == null) {
        break missingId;
      }

      id = R.id.llyt_help;
      LinearLayout llytHelp = ViewBindings.findChildViewById(rootView, id);
      if (llytHelp == null) {
        break missingId;
      }

      // llytRootView is the root cast to LinearLayout, not a lookup, so it can never be reported
      // missing and is the same object getRoot returns. id is reassigned before the next lookup,
      // so a failure there still names llyt_setting.
      LinearLayout llytRootView = (LinearLayout) rootView;

      id = R.id.llyt_setting;
      LinearLayout llytSetting = ViewBindings.findChildViewById(rootView, id);
      if (llytSetting == null) {
        break missingId;
      }

      id = R.id.llyt_update;
      LinearLayout llytUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llytUpdate == null) {
        break missingId;
      }

      return new FragmentUserBinding((LinearLayout) rootView, llytAbout, llytFeedback, llytHelp,
          llytRootView, llytSetting, llytUpdate);
    }
    // For example, if llyt_update is absent after the other four lookups succeed, id equals
    // R.id.llyt_update and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
