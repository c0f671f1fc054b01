/*
 * Binds the activity_user_info_edit layout, a LinearLayout root with a Button and an EditText, to
 * two public fields. inflate creates the tree and passes it to bind, which finds btn_save and then
 * edt_content and throws if either is absent.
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

public final class ActivityUserInfoEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final EditText edtContent;

    private ActivityUserInfoEditBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
                                        @NonNull EditText edtContent) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.edtContent = edtContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView so the same path serves both cases; attachToParent true
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_user_info_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserInfoEditBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the view that failed: if btn_save exists but edt_content does not,
        // id is R.id.edt_content and the message names it.
        missingId:
        {
            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.edt_content;
            EditText edtContent = ViewBindings.findChildViewById(rootView, id);
            if (edtContent == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ActivityUserInfoEditBinding((LinearLayout) rootView, btnSave, edtContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here keeps null views out of the binding's non-null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
