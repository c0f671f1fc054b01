/*
 * Binds the activity_customer_category_edit layout: two EditTexts and two TextViews, for the name
 * and the other field, inside a LinearLayout root. The inflate overloads create the view tree and
 * pass it to bind, which resolves every required view or throws. The resulting object exposes the
 * views as final fields and the root through getRoot.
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

public final class ActivityCustomerCategoryEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText customerClassEdtName;

  @NonNull
  public final EditText customerClassEdtOther;

  @NonNull
  public final TextView customerClassTvName;

  @NonNull
  public final TextView customerClassTvOther;

  private ActivityCustomerCategoryEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText customerClassEdtName, @NonNull EditText customerClassEdtOther,
      @NonNull TextView customerClassTvName, @NonNull TextView customerClassTvOther) {
    this.rootView = rootView;
    this.customerClassEdtName = customerClassEdtName;
    this.customerClassEdtOther = customerClassEdtOther;
    this.customerClassTvName = customerClassTvName;
    this.customerClassTvOther = customerClassTvOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerCategoryEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller attaches the root, for
    // example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerCategoryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added manually afterwards, so with attachToParent
    // true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_customer_category_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerCategoryEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup assigns id before searching. When a view is missing, the break leaves id
      // pointing at that view for the error message.
      id = R.id.customer_class_edt_name;
      EditText customerClassEdtName = ViewBindings.findChildViewById(rootView, id);
      if (customerClassEdtName == null) {
        break missingId;
      }

      id = R.id.customer_class_edt_other;
      EditText customerClassEdtOther = ViewBindings.findChildViewById(rootView, id);
      if (customerClassEdtOther == null) {
        break missingId;
      }

      id = R.id.customer_class_tv_name;
      TextView customerClassTvName = ViewBindings.findChildViewById(rootView, id);
      if (customerClassTvName == null) {
        break missingId;
      }

      id = R.id.customer_class_tv_other;
      TextView customerClassTvOther = ViewBindings.findChildViewById(rootView, id);
      if (customerClassTvOther == null) {
        break missingId;
      }

      return new ActivityCustomerCategoryEditBinding((LinearLayout) rootView, customerClassEdtName,
          customerClassEdtOther, customerClassTvName, customerClassTvOther);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the absent
    // view, such as customer_class_tv_other.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
