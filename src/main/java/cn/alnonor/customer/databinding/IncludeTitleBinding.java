/*
 * Binds include_title, exposing a Button, a LinearLayout used as the return area and a title
 * TextView under a LinearLayout root. Both inflate overloads end in bind. bind resolves btn_new,
 * lin_return and tv_title in that order and only then creates the binding, so all three fields are
 * non-null on every instance.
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

public final class IncludeTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNew;

  @NonNull
  public final LinearLayout linReturn;

  @NonNull
  public final TextView tvTitle;

  private IncludeTitleBinding(@NonNull LinearLayout rootView, @NonNull Button btnNew,
      @NonNull LinearLayout linReturn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNew = btnNew;
    this.linReturn = linReturn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so parent provides only layout parameters; attaching, when requested,
    // calls addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.include_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // btn_new is checked first, so a layout missing several of these children reports btn_new.
      id = R.id.btn_new;
      Button btnNew = ViewBindings.findChildViewById(rootView, id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.lin_return;
      // The return control here must be a LinearLayout; another widget class under lin_return
      // fails with ClassCastException.
      LinearLayout linReturn = ViewBindings.findChildViewById(rootView, id);
      if (linReturn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncludeTitleBinding((LinearLayout) rootView, btnNew, linReturn, tvTitle);
    }
    // For example, with btn_new and lin_return present but tv_title absent, id equals
    // R.id.tv_title and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
