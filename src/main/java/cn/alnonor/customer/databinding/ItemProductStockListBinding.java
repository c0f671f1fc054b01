/*
 * Gives typed access to the item_product_stock_list layout: a RoundImageView, four text views and
 * the root LinearLayout. inflate builds the layout and calls bind. bind finds img_productHead,
 * tv_date, tv_name, tv_num and tv_type in order and throws on the first absent id, so every
 * instance carries every view.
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

public final class ItemProductStockListBinding implements ViewBinding {
  /**
   * The same object as llytRootView; getRoot() returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView imgProductHead;

  @NonNull
  public final LinearLayout llytRootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvType;

  /**
   * Reached only from bind, after each lookup has returned a non-null view.
   */
  private ItemProductStockListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView imgProductHead, @NonNull LinearLayout llytRootView,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imgProductHead = imgProductHead;
    this.llytRootView = llytRootView;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductStockListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. Attaching happens below only if attachToParent is set, and that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_stock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductStockListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_productHead;
      RoundImageView imgProductHead = ViewBindings.findChildViewById(rootView, id);
      if (imgProductHead == null) {
        break missingId;
      }

      LinearLayout llytRootView = (LinearLayout) rootView;

      id = R.id.tv_date;
      // null means no view with this id sits under rootView, which sends control to the throw
      // below with id still set to tv_date.
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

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

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemProductStockListBinding((LinearLayout) rootView, imgProductHead, llytRootView,
          tvDate, tvName, tvNum, tvType);
    }
    // If tv_num and tv_type are both absent, control leaves at tv_num, so the message names
    // tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
