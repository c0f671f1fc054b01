/*
 * Holds typed references to the views of the view_select_dialog layout: a LinearLayout root and
 * its ListView child lv_select_more. Both inflate overloads lead into bind, which finds the list
 * by ID and builds the binding, so every instance has a non-null list.
 */
package cn.alnonor.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alnonor.customer.R;

public final class ViewSelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvSelectMore;

  private ViewSelectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvSelectMore) {
    this.rootView = rootView;
    this.lvSelectMore = lvSelectMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs; when attachToParent is true, parent must be non-null for the addView step.
    View root = inflater.inflate(R.layout.view_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectDialogBinding bind(@NonNull View rootView) {
    int id;
    // A missing list breaks out of this block with id still set, so the error message can name the
    // absent resource.
    missingId: {
      id = R.id.lv_select_more;
      ListView lvSelectMore = ViewBindings.findChildViewById(rootView, id);
      if (lvSelectMore == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ViewSelectDialogBinding((LinearLayout) rootView, lvSelectMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
