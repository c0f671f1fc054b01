/*
 * Binds the activity_sales_detail layout, one RecyclerView and seven TextViews under a
 * LinearLayout root, to public final fields. bind resolves all eight by id before building the
 * object. Both inflate overloads end in bind, so every field of a returned binding is non-null.
 */
package cn.alnonor.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alnonor.customer.R;

public final class ActivitySalesDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rclvList;
    @NonNull
    public final TextView tvCustomerName;
    @NonNull
    public final TextView tvOrderNo;
    @NonNull
    public final TextView tvReceivable;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvSalesTime;
    @NonNull
    public final TextView tvTotalNum;
    @NonNull
    public final TextView tvTotalPrice;

    /**
     * Stores exactly the views bind found; it is private, so no caller can pass nulls past the
     * checks in bind.
     */
    private ActivitySalesDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rclvList,
                                       @NonNull TextView tvCustomerName, @NonNull TextView tvOrderNo,
                                       @NonNull TextView tvReceivable, @NonNull TextView tvRemark,
                                       @NonNull TextView tvSalesTime, @NonNull TextView tvTotalNum,
                                       @NonNull TextView tvTotalPrice) {
        this.rootView = rootView;
        this.rclvList = rclvList;
        this.tvCustomerName = tvCustomerName;
        this.tvOrderNo = tvOrderNo;
        this.tvReceivable = tvReceivable;
        this.tvRemark = tvRemark;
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
    public static ActivitySalesDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflate with no parent and no attaching; the result is a detached tree that
        // the caller adds itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySalesDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView does that only when asked, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_sales_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySalesDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id first and then looks the view up; when a lookup returns null,
        // the break leaves that id in place for the error below. Example: with rclv_list and
        // tv_customerName present but tv_orderNo absent, the checks stop at the third lookup and
        // report tv_orderNo.
        missingId:
        {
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

            id = R.id.tv_orderNo;
            TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNo == null) {
                break missingId;
            }

            id = R.id.tv_receivable;
            TextView tvReceivable = ViewBindings.findChildViewById(rootView, id);
            if (tvReceivable == null) {
                break missingId;
            }

            id = R.id.tv_remark;
            TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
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

            // Reached only when all eight lookups succeeded; the root must be a LinearLayout or
            // the cast throws.
            return new ActivitySalesDetailBinding((LinearLayout) rootView, rclvList, tvCustomerName,
                    tvOrderNo, tvReceivable, tvRemark, tvSalesTime, tvTotalNum, tvTotalPrice);
        }
        // Converts the failing id to its package:id/name form, for example ending in id/tv_orderNo
        // in the case above.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null makes a layout that lacks a required view fail
        // at bind time, not when the field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
