/*
 * Gives typed access to the views of the item_home_sales_list layout. Both inflate overloads end
 * in bind, which finds img_defaultFollowHead, tv_name, tv_totalCount, tv_totalNum and
 * tv_totalPrice under the root in that order and throws on the first one not found. A returned
 * instance therefore has every field set, and the root also serves as llytRootView.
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

public final class ItemHomeSalesListBinding implements ViewBinding {
  /**
   * The same LinearLayout object as llytRootView, and the one getRoot() returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView imgDefaultFollowHead;

  @NonNull
  public final LinearLayout llytRootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvTotalPrice;

  private ItemHomeSalesListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView imgDefaultFollowHead, @NonNull LinearLayout llytRootView,
      @NonNull TextView tvName, @NonNull TextView tvTotalCount, @NonNull TextView tvTotalNum,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.imgDefaultFollowHead = imgDefaultFollowHead;
    this.llytRootView = llytRootView;
    this.tvName = tvName;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalNum = tvTotalNum;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSalesListBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent: the root is left detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSalesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps the parent's layout
    // params on the view while letting attachToParent decide attachment. If attachToParent is true
    // and parent is null, calling addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_home_sales_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSalesListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_defaultFollowHead;
      // findChildViewById searches the views under rootView, not rootView itself; null here means
      // the layout has no view with this id.
      RoundImageView imgDefaultFollowHead = ViewBindings.findChildViewById(rootView, id);
      if (imgDefaultFollowHead == null) {
        break missingId;
      }

      // Cast without a lookup; a root that is not a LinearLayout throws ClassCastException before
      // any later id is checked.
      LinearLayout llytRootView = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_totalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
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

      return new ItemHomeSalesListBinding((LinearLayout) rootView, imgDefaultFollowHead,
          llytRootView, tvName, tvTotalCount, tvTotalNum, tvTotalPrice);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. For
    // example, if tv_totalCount and tv_totalPrice are both missing, the message reports
    // tv_totalCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
