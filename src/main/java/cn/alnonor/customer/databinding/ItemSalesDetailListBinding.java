/*
 * Gives typed access to the item_sales_detail_list layout: a RoundImageView, five text views and
 * the root LinearLayout. inflate produces the view tree and passes it to bind, which resolves
 * img_productHead, tv_name, tv_num, tv_price, tv_productSpec and tv_totalPrice in that order. The
 * first id not found ends the labeled block and is reported in a NullPointerException, so no
 * instance exists with a missing view.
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

public final class ItemSalesDetailListBinding implements ViewBinding {
  /**
   * Exposed through getRoot(); it refers to the same LinearLayout as llytRootView.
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
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductSpec;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private, so the only way in is bind, which has already checked every argument for null.
   */
  private ItemSalesDetailListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView imgProductHead, @NonNull LinearLayout llytRootView,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvPrice,
      @NonNull TextView tvProductSpec, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.imgProductHead = imgProductHead;
    this.llytRootView = llytRootView;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvProductSpec = tvProductSpec;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalesDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalesDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is decided by attachToParent. If
    // attachToParent is true and parent is null, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_sales_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalesDetailListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_productHead;
      RoundImageView imgProductHead = ViewBindings.findChildViewById(rootView, id);
      if (imgProductHead == null) {
        break missingId;
      }

      // The root is used as-is after a cast; no id is looked up, and a root of another type throws
      // ClassCastException.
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

      id = R.id.tv_productSpec;
      TextView tvProductSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSpec == null) {
        break missingId;
      }

      id = R.id.tv_totalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      return new ItemSalesDetailListBinding((LinearLayout) rootView, imgProductHead, llytRootView,
          tvName, tvNum, tvPrice, tvProductSpec, tvTotalPrice);
    }
    // With tv_price and tv_totalPrice both missing, the block exits at tv_price, so that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
