/*
 * Maps the activity_sales_edit layout to fields: an EditText, a nested LinearLayout, a
 * RecyclerView and four TextViews, all under a LinearLayout root. The inflate overloads create the
 * view tree and call bind. bind fetches the seven children by id in declaration order and throws
 * on the first one it cannot find, so construction happens only with a complete set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alnonor.customer.R;

public final class ActivitySalesEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText edtRemark;
    /**
     * A LinearLayout located by id inside the tree, separate from the root that getRoot returns.
     */
    @NonNull
    public final LinearLayout llytSelProduct;
    @NonNull
    public final RecyclerView rclvList;
    @NonNull
    public final TextView tvCustomerName;
    @NonNull
    public final TextView tvSalesTime;
    @NonNull
    public final TextView tvTotalNum;
    @NonNull
    public final TextView tvTotalPrice;

    /**
     * Private; bind is the single path to construction and passes only non-null views.
     */
    private ActivitySalesEditBinding(@NonNull LinearLayout rootView, @NonNull EditText edtRemark,
                                     @NonNull LinearLayout llytSelProduct, @NonNull RecyclerView rclvList,
                                     @NonNull TextView tvCustomerName, @NonNull TextView tvSalesTime,
                                     @NonNull TextView tvTotalNum, @NonNull TextView tvTotalPrice) {
        this.rootView = rootView;
        this.edtRemark = edtRemark;
        this.llytSelProduct = llytSelProduct;
        this.rclvList = rclvList;
        this.tvCustomerName = tvCustomerName;
        this.tvSalesTime = tvSalesTime;
        this.tvTotalNum = tvTotalNum;
        this.tvTotalPrice = tvTotalPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySalesEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent for layout params and nothing
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySalesEditBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so addView below controls attaching. With
        // attachToParent true, a null parent fails there with NullPointerException.
        View root = inflater.inflate(R.layout.activity_sales_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySalesEditBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives a single exit for every failed lookup. id is overwritten before
        // each lookup, so at the break it holds the id of the view that was not found, for
        // instance R.id.llyt_selProduct if only edt_remark was present.
        missingId:
        {
            id = R.id.edt_remark;
            EditText edtRemark = ViewBindings.findChildViewById(rootView, id);
            if (edtRemark == null) {
                break missingId;
            }

            id = R.id.llyt_selProduct;
            LinearLayout llytSelProduct = ViewBindings.findChildViewById(rootView, id);
            if (llytSelProduct == null) {
                break missingId;
            }

            id = R.id.rclv_list;
            RecyclerView rclvList = ViewBindings.findChildViewById(rootView, id);
            if (rclvList == null) {
                break missingId;
            }

            id = R.id.tv_customerName;
            TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerName == null) {
                break missingId;
            }

            id = R.id.tv_salesTime;
            TextView tvSalesTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSalesTime == null) {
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

            // Only reached after all seven lookups returned views; a root that is not a
            // LinearLayout throws ClassCastException here.
            return new ActivitySalesEditBinding((LinearLayout) rootView, edtRemark, llytSelProduct,
                    rclvList, tvCustomerName, tvSalesTime, tvTotalNum, tvTotalPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name, such as package:id/llyt_selProduct, not the raw
        // integer.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
