/*
 * Binds the activity_change_password layout under a LinearLayout root: a save button and three
 * EditTexts for the old password, the new one and its repetition. inflate creates the tree and
 * bind resolves each view once, so callers read fields instead of repeating lookups. A missing
 * view stops binding with an exception.
 */
package cn.alnonor.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alnonor.customer.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtNewPwd;

  @NonNull
  public final EditText edtNewPwdAgain;

  @NonNull
  public final EditText edtOldPwd;

  /**
   * All four views are required and the fields are final. Since bind passes only non-null views, a
   * built binding has every reference set.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText edtNewPwd, @NonNull EditText edtNewPwdAgain,
      @NonNull EditText edtOldPwd) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtNewPwd = edtNewPwd;
    this.edtNewPwdAgain = edtNewPwdAgain;
    this.edtOldPwd = edtOldPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in declaration order and the first null breaks out, leaving id to name that
      // view. For example, a layout lacking edt_newPwd reports it even if later views are also
      // missing.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_newPwd;
      EditText edtNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPwd == null) {
        break missingId;
      }

      id = R.id.edt_newPwdAgain;
      EditText edtNewPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPwdAgain == null) {
        break missingId;
      }

      id = R.id.edt_oldPwd;
      EditText edtOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtOldPwd == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a LinearLayout.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, btnSave, edtNewPwd,
          edtNewPwdAgain, edtOldPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
