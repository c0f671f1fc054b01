/*
 * Gives typed access to the item_product_sel_list layout: a RoundImageView, an ImageView, five
 * text views and the root LinearLayout. inflate inflates the layout and forwards it to bind. bind
 * looks up img_productHead, iv_sel, tv_name, tv_price, tv_productCategoryName, tv_productCode and
 * tv_stock in that order; on the first miss it leaves the labeled block and throws a
 * NullPointerException naming that id. Only a complete set of views yields an instance.
 */
package cn.alnonor.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alnonor.customer.R;
import cn.alnonor.customer.widget.RoundImageView;

public final class ItemProductSelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView imgProductHead;

  @NonNull
  public final ImageView ivSel;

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
   * Nine references, each set once; the first and fourth arguments are the same root object.
   */
  private ItemProductSelListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView imgProductHead, @NonNull ImageView ivSel,
      @NonNull LinearLayout llytRootView, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvProductCategoryName, @NonNull TextView tvProductCode,
      @NonNull TextView tvStock) {
    this.rootView = rootView;
    this.imgProductHead = imgProductHead;
    this.ivSel = ivSel;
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
  public static ItemProductSelListBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under the control of attachToParent, while a non-null parent
    // still shapes the root's layout params. If attachToParent is true and parent is null, the
    // addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_product_sel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSelListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_productHead;
      RoundImageView imgProductHead = ViewBindings.findChildViewById(rootView, id);
      if (imgProductHead == null) {
        break missingId;
      }

      id = R.id.iv_sel;
      // Checked right after the head image, so if both are missing the message names
      // img_productHead, not iv_sel.
      ImageView ivSel = ViewBindings.findChildViewById(rootView, id);
      if (ivSel == null) {
        break missingId;
      }

      // The root itself, cast instead of searched for; a root that is not a LinearLayout throws
      // ClassCastException.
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

      return new ItemProductSelListBinding((LinearLayout) rootView, imgProductHead, ivSel,
          llytRootView, tvName, tvPrice, tvProductCategoryName, tvProductCode, tvStock);
    }
    // getResourceName converts the id of the failed lookup into package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
