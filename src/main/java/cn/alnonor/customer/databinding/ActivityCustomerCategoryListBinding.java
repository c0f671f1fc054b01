/*
 * Binds the activity_customer_category_list layout: an XRecyclerView list and a MultipleStatusView
 * for the empty state under a LinearLayout root. inflate builds the tree, and bind checks that
 * both views exist before wrapping them, throwing when either is missing.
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

public final class ActivityCustomerCategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView rclvList;

  @NonNull
  public final MultipleStatusView viewEmpty;

  private ActivityCustomerCategoryListBinding(@NonNull LinearLayout rootView,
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
  public static ActivityCustomerCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_customer_category_list, parent, false);
    if (attachToParent) {
      // Adding the root manually requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerCategoryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The list is looked up before the status view. If both are missing, the error names
      // rclv_list because the first failure breaks out.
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

      // The cast assumes the layout's root is a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityCustomerCategoryListBinding((LinearLayout) rootView, rclvList, viewEmpty);
    }
    // Reached only through a break, so id is the id of a view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
