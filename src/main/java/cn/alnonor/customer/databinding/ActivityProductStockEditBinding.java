/*
 * Binds the product stock edit layout, giving typed access to a number field, a remark field and a
 * text view for the product name. inflate creates the tree from
 * R.layout.activity_product_stock_edit and passes it to bind. bind resolves the three ids and
 * throws if any is missing, so a returned binding has all three fields set.
 */
package cn.alnonor.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alnonor.customer.R;

public final class ActivityProductStockEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtNum;

  @NonNull
  public final EditText edtRemark;

  @NonNull
  public final TextView tvProductName;

  private ActivityProductStockEditBinding(@NonNull LinearLayout rootView, @NonNull EditText edtNum,
      @NonNull EditText edtRemark, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.edtNum = edtNum;
    this.edtRemark = edtRemark;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductStockEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductStockEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView does that when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_product_stock_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductStockEditBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view. Order: edt_num,
    // edt_remark, tv_productName.
    missingId: {
      id = R.id.edt_num;
      EditText edtNum = ViewBindings.findChildViewById(rootView, id);
      if (edtNum == null) {
        break missingId;
      }

      id = R.id.edt_remark;
      EditText edtRemark = ViewBindings.findChildViewById(rootView, id);
      if (edtRemark == null) {
        break missingId;
      }

      id = R.id.tv_productName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // Reached once all three views are found; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityProductStockEditBinding((LinearLayout) rootView, edtNum, edtRemark,
          tvProductName);
    }
    // Uses the resource name in the message, so a layout without edt_num yields a message ending
    // in package:id/edt_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
