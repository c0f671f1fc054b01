/*
 * Binds the activity_write_off layout, a LinearLayout root with a Button, an EditText and two
 * TextViews, into public final fields. Both inflate overloads go through bind, which checks the
 * four children in field order and throws on the first missing one. A binding is therefore built
 * only once every view is found.
 */
package cn.alnonor.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alnonor.customer.R;

public final class ActivityWriteOffBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnSure;
    @NonNull
    public final EditText edtVerifyCode;
    @NonNull
    public final TextView tvGetVerityCode;
    @NonNull
    public final TextView tvMobilePhone;

    /**
     * Private; reached only from bind, with all four views already confirmed non-null.
     */
    private ActivityWriteOffBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
                                    @NonNull EditText edtVerifyCode, @NonNull TextView tvGetVerityCode,
                                    @NonNull TextView tvMobilePhone) {
        this.rootView = rootView;
        this.btnSure = btnSure;
        this.edtVerifyCode = edtVerifyCode;
        this.tvGetVerityCode = tvGetVerityCode;
        this.tvMobilePhone = tvMobilePhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWriteOffBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so nothing is attached and no parent layout params are applied to the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWriteOffBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // addView, not the inflater, does the attaching, so attachToParent true requires a
        // non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_write_off, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWriteOffBinding bind(@NonNull View rootView) {
        int id;
        // On a failed lookup the break keeps that view's id. With btn_sure and edt_verifyCode
        // found but tv_getVerityCode missing, id is R.id.tv_getVerityCode and tv_mobilePhone is
        // skipped.
        missingId:
        {
            id = R.id.btn_sure;
            Button btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.edt_verifyCode;
            EditText edtVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (edtVerifyCode == null) {
                break missingId;
            }

            id = R.id.tv_getVerityCode;
            TextView tvGetVerityCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetVerityCode == null) {
                break missingId;
            }

            id = R.id.tv_mobilePhone;
            TextView tvMobilePhone = ViewBindings.findChildViewById(rootView, id);
            if (tvMobilePhone == null) {
                break missingId;
            }

            return new ActivityWriteOffBinding((LinearLayout) rootView, btnSure, edtVerifyCode,
                    tvGetVerityCode, tvMobilePhone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the resource, for example package:id/tv_getVerityCode, so the missing
        // view can be found in the layout file.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
