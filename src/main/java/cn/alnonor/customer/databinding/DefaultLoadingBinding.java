/*
 * Holds typed access to the loading_text TextView inside a layout whose root is a LinearLayout.
 * Both inflate overloads end in bind, and bind is the only caller of the private constructor, so
 * every instance has already had its child found.
 */
package cn.alnonor.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alnonor.customer.R;

public final class DefaultLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingText;

  private DefaultLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument lets parent supply layout parameters without attaching the view.
    // Attaching happens below only when asked, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.default_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new DefaultLoadingBinding((LinearLayout) rootView, loadingText);
    }
    // Reached only through the break, so id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
