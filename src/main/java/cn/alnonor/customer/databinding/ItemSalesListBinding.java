/*
 * Holds typed references to the views of the item_sales_list layout: a LinearLayout root with one
 * RoundImageView and six TextViews. Callers either inflate the layout through one of the inflate
 * overloads or pass an existing root to bind. Both paths end in bind, which finds every child by
 * ID and builds the object only when all of them are present. Every field is final, so a binding
 * keeps the same views for its whole life.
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
public final class ItemSalesListBinding implements ViewBinding {
  // Returned by getRoot. bind stores the same object here and in llytRootView, so both fields name
  // one view.
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView imgDefaultFollowHead;

  @NonNull
  public final LinearLayout llytRootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvSalesTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvTotalPrice;

  // Private, so instances come only from bind, which has already checked that none of these views
  // is null.
  private ItemSalesListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView imgDefaultFollowHead, @NonNull LinearLayout llytRootView,
      @NonNull TextView tvName, @NonNull TextView tvOrderNo, @NonNull TextView tvSalesTime,
      @NonNull TextView tvTime, @NonNull TextView tvTotalNum, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.imgDefaultFollowHead = imgDefaultFollowHead;
    this.llytRootView = llytRootView;
    this.tvName = tvName;
    this.tvOrderNo = tvOrderNo;
    this.tvSalesTime = tvSalesTime;
    this.tvTime = tvTime;
    this.tvTotalNum = tvTotalNum;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  // Inflates with no parent, so the root gets no layout params from a container and is attached to
  // nothing.
  @NonNull
  public static ItemSalesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. With true it would return the
    // parent instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.item_sales_list, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalesListBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // Each break out of this labelled block leaves id holding the last ID looked up, which is the
    // one that was missing. The code after the block names it in the exception.
    missingId: {
      id = R.id.img_defaultFollowHead;
      RoundImageView imgDefaultFollowHead = ViewBindings.findChildViewById(rootView, id);
      if (imgDefaultFollowHead == null) {
        break missingId;
      }

      // Needs no lookup, because the root itself serves as this view. The cast throws
      // ClassCastException if the view given to bind is not a LinearLayout.
      LinearLayout llytRootView = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_orderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_salesTime;
      TextView tvSalesTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_totalNum;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_totalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when the image and all six text views were found. The order of the checks
      // decides which ID is reported: if tv_name and tv_time are both absent, the message names
      // tv_name because it is checked first.
      return new ItemSalesListBinding((LinearLayout) rootView, imgDefaultFollowHead, llytRootView,
          tvName, tvOrderNo, tvSalesTime, tvTime, tvTotalNum, tvTotalPrice);
    }
    // This turns the numeric ID into its resource name for the message, for example
    // "cn.alnonor.customer:id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers of bind and inflate never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
