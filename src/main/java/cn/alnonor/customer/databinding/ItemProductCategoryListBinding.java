/*
 * Gives typed access to the item_product_category_list layout: the root LinearLayout plus tv_name
 * and tv_remark. inflate delegates to bind, which checks tv_name before tv_remark and throws on
 * the first one missing, so a returned instance has every field set.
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

public final class ItemProductCategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llytRootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  /**
   * Only bind calls this, and it passes the root twice: once as rootView and once as llytRootView.
   */
  private ItemProductCategoryListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llytRootView, @NonNull TextView tvName, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.llytRootView = llytRootView;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the layout params; attaching is left to attachToParent, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCategoryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Unlike the two text views, this is the root cast directly, so a root of another type
      // throws ClassCastException rather than the missing-view exception.
      LinearLayout llytRootView = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      return new ItemProductCategoryListBinding((LinearLayout) rootView, llytRootView, tvName,
          tvRemark);
    }
    // If both text views are absent, the message names tv_name, because the block exits at the
    // first failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
