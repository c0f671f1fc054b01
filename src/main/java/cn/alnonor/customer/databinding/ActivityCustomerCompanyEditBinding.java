/*
 * Binds the activity_customer_company_edit layout under a LinearLayout root. It covers eleven
 * EditTexts (company name, address, three phones, email, website, bank name and account, business
 * licence, remark) plus the tvName label. inflate creates the view tree and passes it to bind,
 * which resolves the twelve views in order and builds the binding only when each is found;
 * otherwise it throws, naming the first missing one. Callers then read the final fields directly
 * instead of repeating findViewById.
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

public final class ActivityCustomerCompanyEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtBankAccount;

  @NonNull
  public final EditText edtBankName;

  @NonNull
  public final EditText edtBusinessLicense;

  @NonNull
  public final EditText edtCompanyName;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtPhone1;

  @NonNull
  public final EditText edtPhone2;

  @NonNull
  public final EditText edtPhone3;

  @NonNull
  public final EditText edtRemark;

  @NonNull
  public final EditText edtWebsite;

  @NonNull
  public final TextView tvName;

  /**
   * Private and called only from bind, which passes twelve non-null views, so every field is set
   * once the object exists.
   */
  private ActivityCustomerCompanyEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtAddress, @NonNull EditText edtBankAccount, @NonNull EditText edtBankName,
      @NonNull EditText edtBusinessLicense, @NonNull EditText edtCompanyName,
      @NonNull EditText edtEmail, @NonNull EditText edtPhone1, @NonNull EditText edtPhone2,
      @NonNull EditText edtPhone3, @NonNull EditText edtRemark, @NonNull EditText edtWebsite,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.edtAddress = edtAddress;
    this.edtBankAccount = edtBankAccount;
    this.edtBankName = edtBankName;
    this.edtBusinessLicense = edtBusinessLicense;
    this.edtCompanyName = edtCompanyName;
    this.edtEmail = edtEmail;
    this.edtPhone1 = edtPhone1;
    this.edtPhone2 = edtPhone2;
    this.edtPhone3 = edtPhone3;
    this.edtRemark = edtRemark;
    this.edtWebsite = edtWebsite;
    this.tvName = tvName;
  }

  /**
   * Returns the LinearLayout that bind received, for use as the content view or to add to a
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerCompanyEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not resolved against a container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerCompanyEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attachment happens below by hand, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_customer_company_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerCompanyEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Views are checked in the order listed, so if edt_address and edt_website are both missing,
      // the message names only edt_address.
      id = R.id.edt_address;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_bankAccount;
      EditText edtBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtBankAccount == null) {
        break missingId;
      }

      id = R.id.edt_bankName;
      EditText edtBankName = ViewBindings.findChildViewById(rootView, id);
      if (edtBankName == null) {
        break missingId;
      }

      id = R.id.edt_businessLicense;
      EditText edtBusinessLicense = ViewBindings.findChildViewById(rootView, id);
      if (edtBusinessLicense == null) {
        break missingId;
      }

      id = R.id.edt_companyName;
      EditText edtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (edtCompanyName == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_phone1;
      EditText edtPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone1 == null) {
        break missingId;
      }

      id = R.id.edt_phone2;
      EditText edtPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone2 == null) {
        break missingId;
      }

      id = R.id.edt_phone3;
      EditText edtPhone3 = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone3 == null) {
        break missingId;
      }

      id = R.id.edt_remark;
      EditText edtRemark = ViewBindings.findChildViewById(rootView, id);
      if (edtRemark == null) {
        break missingId;
      }

      id = R.id.edt_website;
      EditText edtWebsite = ViewBindings.findChildViewById(rootView, id);
      if (edtWebsite == null) {
        break missingId;
      }

      // The label is the last lookup; reaching it means all eleven EditTexts were found.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityCustomerCompanyEditBinding((LinearLayout) rootView, edtAddress,
          edtBankAccount, edtBankName, edtBusinessLicense, edtCompanyName, edtEmail, edtPhone1,
          edtPhone2, edtPhone3, edtRemark, edtWebsite, tvName);
    }
    // Only reached via a break, so id is the id of the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
