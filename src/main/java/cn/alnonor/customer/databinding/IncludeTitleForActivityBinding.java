/*
 * Binds include_title_for_activity, exposing a Button, an ImageView return control and a title
 * TextView under a LinearLayout root. It mirrors IncludeTitleBinding, except that the return
 * control is an ImageView under imgV_return rather than a LinearLayout under lin_return. All
 * construction goes through bind, which requires all three children.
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

public final class IncludeTitleForActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNew;

  @NonNull
  public final ImageView imgVReturn;

  @NonNull
  public final TextView tvTitle;

  private IncludeTitleForActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnNew,
      @NonNull ImageView imgVReturn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNew = btnNew;
    this.imgVReturn = imgVReturn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleForActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleForActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a true attachToParent then calls addView on parent, so parent
    // must be non-null.
    View root = inflater.inflate(R.layout.include_title_for_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleForActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.btn_new;
      // Lookups run btn_new, imgV_return, then tv_title; the first absent one stops the search.
      Button btnNew = ViewBindings.findChildViewById(rootView, id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.imgV_return;
      // The typed assignment requires an ImageView under imgV_return; any other widget class fails
      // with ClassCastException.
      ImageView imgVReturn = ViewBindings.findChildViewById(rootView, id);
      if (imgVReturn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new IncludeTitleForActivityBinding((LinearLayout) rootView, btnNew, imgVReturn,
          tvTitle);
    }
    // For example, if imgV_return is absent, id equals R.id.imgV_return and tv_title is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
