/*
 * Holds typed references to the views of the activity_register_new layout: three EditTexts, a
 * CheckBox, a Button, two ImageViews and two TextViews under a LinearLayout root. inflate builds
 * the tree from that layout and delegates to bind. bind looks up the nine children in a fixed
 * order and constructs the binding only when all are found. getRoot returns the same LinearLayout
 * that was passed to bind.
 */
package cn.alnonor.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alnonor.customer.R;

/**
 * Class Name:ActivityRegisterNewBinding.class
 * Description:实现功能：注册界面
 */
public final class ActivityRegisterNewBinding implements ViewBinding {
    /**
     * Kept private; callers reach it through getRoot, whose return type is narrowed to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnRegister;
    @NonNull
    public final CheckBox chbAgree;
    @NonNull
    public final EditText edtMobilePhone;
    @NonNull
    public final EditText edtPassword;
    @NonNull
    public final EditText edtVerifyCode;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final TextView tvGetVerityCode;
    @NonNull
    public final TextView tvPrivacy;

    /**
     * Private, so the only way to get an instance is bind, which has already verified that none of
     * the arguments is null.
     */
    private ActivityRegisterNewBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegister,
                                       @NonNull CheckBox chbAgree, @NonNull EditText edtMobilePhone,
                                       @NonNull EditText edtPassword, @NonNull EditText edtVerifyCode,
                                       @NonNull ImageView imageView1, @NonNull ImageView imageView2,
                                       @NonNull TextView tvGetVerityCode, @NonNull TextView tvPrivacy) {
        this.rootView = rootView;
        this.btnRegister = btnRegister;
        this.chbAgree = chbAgree;
        this.edtMobilePhone = edtMobilePhone;
        this.edtPassword = edtPassword;
        this.edtVerifyCode = edtVerifyCode;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.tvGetVerityCode = tvGetVerityCode;
        this.tvPrivacy = tvPrivacy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from the layout file are not applied,
        // since there is no parent to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterNewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView separately keeps the parent's layout params on
        // the root in both cases. A null parent with attachToParent true throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_register_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterNewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and the first null breaks out with id still set to that
        // view's id. Example: if btn_register is found but chb_agree is not, id equals
        // R.id.chb_agree, none of the later seven lookups run, and the exception names chb_agree.
        missingId:
        {
            id = R.id.btn_register;
            Button btnRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.chb_agree;
            CheckBox chbAgree = ViewBindings.findChildViewById(rootView, id);
            if (chbAgree == null) {
                break missingId;
            }

            id = R.id.edt_mobilePhone;
            EditText edtMobilePhone = ViewBindings.findChildViewById(rootView, id);
            if (edtMobilePhone == null) {
                break missingId;
            }

            id = R.id.edt_password;
            EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
            if (edtPassword == null) {
                break missingId;
            }

            id = R.id.edt_verifyCode;
            EditText edtVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (edtVerifyCode == null) {
                break missingId;
            }

            id = R.id.imageView1;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.tv_getVerityCode;
            TextView tvGetVerityCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetVerityCode == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; a root of another type
            // raises ClassCastException.
            return new ActivityRegisterNewBinding((LinearLayout) rootView, btnRegister, chbAgree,
                    edtMobilePhone, edtPassword, edtVerifyCode, imageView1, imageView2,
                    tvGetVerityCode, tvPrivacy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the int id into a readable package:id/name string, so the message
        // identifies which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
