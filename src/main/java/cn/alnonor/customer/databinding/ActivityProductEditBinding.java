/*
 * Binds the product edit layout: ten text-entry fields covering names, codes, model,
 * specification, prices and remark, plus two text views for the name and the product category.
 * inflate creates the tree from R.layout.activity_product_edit, and bind resolves all twelve ids
 * from it, stopping at the first one it cannot find. Because the fields are final and set only
 * after every lookup succeeds, code holding a binding can read any field without null checks.
 * getRoot returns the LinearLayout at the top of the tree.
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

public final class ActivityProductEditBinding implements ViewBinding {
  /**
   * The same view object the caller passed to bind, held as LinearLayout after the cast there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtIntoPrice;

  @NonNull
  public final EditText edtManufacturer;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtProductCode;

  @NonNull
  public final EditText edtProductModel;

  @NonNull
  public final EditText edtProductSpec;

  @NonNull
  public final EditText edtRemark;

  @NonNull
  public final EditText edtSellPrice;

  @NonNull
  public final EditText edtSpecsDesc;

  @NonNull
  public final EditText edtVipPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProductCategory;

  /**
   * Private: bind is the only caller, and it passes a view for every parameter only after all
   * twelve lookups have found one.
   */
  private ActivityProductEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtIntoPrice, @NonNull EditText edtManufacturer, @NonNull EditText edtName,
      @NonNull EditText edtProductCode, @NonNull EditText edtProductModel,
      @NonNull EditText edtProductSpec, @NonNull EditText edtRemark, @NonNull EditText edtSellPrice,
      @NonNull EditText edtSpecsDesc, @NonNull EditText edtVipPrice, @NonNull TextView tvName,
      @NonNull TextView tvProductCategory) {
    this.rootView = rootView;
    this.edtIntoPrice = edtIntoPrice;
    this.edtManufacturer = edtManufacturer;
    this.edtName = edtName;
    this.edtProductCode = edtProductCode;
    this.edtProductModel = edtProductModel;
    this.edtProductSpec = edtProductSpec;
    this.edtRemark = edtRemark;
    this.edtSellPrice = edtSellPrice;
    this.edtSpecsDesc = edtSpecsDesc;
    this.edtVipPrice = edtVipPrice;
    this.tvName = tvName;
    this.tvProductCategory = tvProductCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always returns the root given at construction; it does not change over the binding's life.
    return rootView;
  }

  @NonNull
  public static ActivityProductEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes layout parameters; when
    // attachToParent is true, addView attaches the root and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_product_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductEditBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. Lookups
    // run in the order of the constructor parameters, from edt_intoPrice to tv_productCategory, so
    // only the first gap in that order is reported.
    missingId: {
      id = R.id.edt_intoPrice;
      // findChildViewById is generic; if a view with this id exists but is not an EditText, the
      // assignment throws ClassCastException instead of producing null.
      EditText edtIntoPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtIntoPrice == null) {
        break missingId;
      }

      id = R.id.edt_manufacturer;
      EditText edtManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (edtManufacturer == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_productCode;
      EditText edtProductCode = ViewBindings.findChildViewById(rootView, id);
      if (edtProductCode == null) {
        break missingId;
      }

      id = R.id.edt_productModel;
      EditText edtProductModel = ViewBindings.findChildViewById(rootView, id);
      if (edtProductModel == null) {
        break missingId;
      }

      id = R.id.edt_productSpec;
      EditText edtProductSpec = ViewBindings.findChildViewById(rootView, id);
      if (edtProductSpec == null) {
        break missingId;
      }

      id = R.id.edt_remark;
      EditText edtRemark = ViewBindings.findChildViewById(rootView, id);
      if (edtRemark == null) {
        break missingId;
      }

      id = R.id.edt_sellPrice;
      EditText edtSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtSellPrice == null) {
        break missingId;
      }

      id = R.id.edt_specsDesc;
      EditText edtSpecsDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtSpecsDesc == null) {
        break missingId;
      }

      id = R.id.edt_vipPrice;
      EditText edtVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtVipPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // tv_name is a separate id from edt_name, so the layout must contain both views for bind to
      // succeed.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_productCategory;
      TextView tvProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCategory == null) {
        break missingId;
      }

      // Reached only after all twelve views are found; the cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityProductEditBinding((LinearLayout) rootView, edtIntoPrice, edtManufacturer,
          edtName, edtProductCode, edtProductModel, edtProductSpec, edtRemark, edtSellPrice,
          edtSpecsDesc, edtVipPrice, tvName, tvProductCategory);
    }
    // Reports the missing view by its resource name. For example, a layout without edt_vipPrice
    // gives a message ending in package:id/edt_vipPrice.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout lacking a required view fails when bind runs, not later
    // when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
