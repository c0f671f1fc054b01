/*
 * Binds the product-category list layout, exposing its XRecyclerView list and a MultipleStatusView
 * as final, non-null fields. inflate creates the tree from
 * R.layout.activity_product_category_list, and bind resolves both views from any tree with
 * matching ids. bind throws on the first id it cannot find, so callers get either a complete
 * binding or an exception.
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

import com.classic.common.MultipleStatusView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityProductCategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView rclvList;

  @NonNull
  public final MultipleStatusView viewEmpty;

  private ActivityProductCategoryListBinding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView rclvList, @NonNull MultipleStatusView viewEmpty) {
    this.rootView = rootView;
    this.rclvList = rclvList;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added through addView
    // instead, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_product_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductCategoryListBinding bind(@NonNull View rootView) {
    int id;
    // The id of each lookup is kept so that a break reports exactly which view was missing.
    // rclv_list is checked first, then view_empty.
    missingId: {
      id = R.id.rclv_list;
      XRecyclerView rclvList = ViewBindings.findChildViewById(rootView, id);
      if (rclvList == null) {
        break missingId;
      }

      id = R.id.view_empty;
      MultipleStatusView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Only reached when both views exist. The cast fails with ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityProductCategoryListBinding((LinearLayout) rootView, rclvList, viewEmpty);
    }
    // Builds the message from the resource name, for example one ending in package:id/view_empty
    // when the status view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
