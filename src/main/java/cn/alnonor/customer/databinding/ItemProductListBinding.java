/*
 * Gives typed access to the image, five text views and root LinearLayout of the item_product_list
 * layout. inflate builds the view tree and passes it to bind. bind resolves img_productHead, then
 * tv_name, tv_price, tv_productCategoryName, tv_productCode and tv_stock; at the first id not
 * found it breaks out and throws with that id's resource name. An instance therefore exists only
 * when every view was found.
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

public final class ItemProductListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(); it refers to the same object as llytRootView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView imgProductHead;

  @NonNull
  public final LinearLayout llytRootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductCategoryName;

  @NonNull
  public final TextView tvProductCode;

  @NonNull
  public final TextView tvStock;

  /**
   * Private: construction is only reachable through bind, which ensures each argument is non-null.
   */
  private ItemProductListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView imgProductHead, @NonNull LinearLayout llytRootView,
      @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvProductCategoryName, @NonNull TextView tvProductCode,
      @NonNull TextView tvStock) {
    this.rootView = rootView;
    this.imgProductHead = imgProductHead;
    this.llytRootView = llytRootView;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvProductCategoryName = tvProductCategoryName;
    this.tvProductCode = tvProductCode;
    this.tvStock = tvStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root is left unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so attachment is decided by attachToParent alone; a non-null
    // parent still supplies the layout params the root is inflated with.
    View root = inflater.inflate(R.layout.item_product_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_productHead;
      // A null result means no view with this id lies under rootView; a view of a different class
      // under this id throws ClassCastException at this assignment instead.
      RoundImageView imgProductHead = ViewBindings.findChildViewById(rootView, id);
      if (imgProductHead == null) {
        break missingId;
      }

      LinearLayout llytRootView = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      return new ItemProductListBinding((LinearLayout) rootView, imgProductHead, llytRootView,
          tvName, tvPrice, tvProductCategoryName, tvProductCode, tvStock);
    }
    // id holds the id of the failed lookup: with tv_price and tv_stock both missing, the message
    // names tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
