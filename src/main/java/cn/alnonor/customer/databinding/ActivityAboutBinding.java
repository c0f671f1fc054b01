/*
 * Binds the activity_about layout to a typed object. inflate builds the view tree and hands it to
 * bind, which looks up the required version TextView and throws if it is absent. getRoot returns
 * the FrameLayout root, for use as the content view.
 */
package cn.alnonor.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alnonor.customer.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView aboutTvVersion;

  private ActivityAboutBinding(@NonNull FrameLayout rootView, @NonNull TextView aboutTvVersion) {
    this.rootView = rootView;
    this.aboutTvVersion = aboutTvVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; when attachToParent is true the root is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.about_tv_version;
      TextView aboutTvVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutTvVersion == null) {
        break missingId;
      }

      return new ActivityAboutBinding((FrameLayout) rootView, aboutTvVersion);
    }
    // id still holds the last looked-up id, so the message names the view that was missing. bind
    // also expects the root itself to be a FrameLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
