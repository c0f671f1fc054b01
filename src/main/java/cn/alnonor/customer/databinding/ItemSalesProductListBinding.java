/*
 * Wraps the item_sales_product_list layout: a LinearLayout root holding one RoundImageView and
 * five TextViews. The inflate overloads create the views and hand the root to bind, which can also
 * be called on its own with a root that already exists. bind checks the children one after another
 * and either returns a complete binding or throws, naming the first child it could not find.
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
import cn.alnonor.customer.widget.RoundImageView;

@SuppressWarnings({
  "NullableProblems",
  "unused",
  "RedundantSuppression"
})
public final class ItemSalesProductListBinding implements ViewBinding {
  // The same object that bind also puts in llytRootView; getRoot returns it.
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView imgProductHead;

  @NonNull
  public final LinearLayout llytRootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductCategoryName;

  @NonNull
  public final TextView tvProductCode;

  // Private, so bind is the only way to create an instance, and it passes only views it has
  // confirmed are non-null.
  private ItemSalesProductListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView imgProductHead, @NonNull LinearLayout llytRootView,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvPrice,
      @NonNull TextView tvProductCategoryName, @NonNull TextView tvProductCode) {
    this.rootView = rootView;
    this.imgProductHead = imgProductHead;
    this.llytRootView = llytRootView;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvProductCategoryName = tvProductCategoryName;
    this.tvProductCode = tvProductCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalesProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalesProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, so the returned root is always the layout's own
    // LinearLayout, which is what bind expects.
    View root = inflater.inflate(R.layout.item_sales_product_list, parent, false);
    // Attachment happens only when asked for, and then parent must not be null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalesProductListBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // On any break, id still holds the ID of the child that was not found, and the code after the
    // block reports it.
    missingId: {
      id = R.id.img_productHead;
      RoundImageView imgProductHead = ViewBindings.findChildViewById(rootView, id);
      if (imgProductHead == null) {
        break missingId;
      }

      // Set from the root by a cast rather than a lookup; a root that is not a LinearLayout fails
      // here with ClassCastException.
      LinearLayout llytRootView = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_productCategoryName;
      TextView tvProductCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_productCode;
      TextView tvProductCode = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCode == null) {
        break missingId;
      }

      // Checks run in field order, so if tv_num and tv_productCode are both missing, only tv_num
      // appears in the exception.
      return new ItemSalesProductListBinding((LinearLayout) rootView, imgProductHead, llytRootView,
          tvName, tvNum, tvPrice, tvProductCategoryName, tvProductCode);
    }
    // The resource name, for example "cn.alnonor.customer:id/tv_price", makes the exception
    // point at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
