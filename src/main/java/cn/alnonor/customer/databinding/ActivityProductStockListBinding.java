/*
 * Wraps the activity_product_stock_list layout, a LinearLayout root holding an XRecyclerView and a
 * MultipleStatusView, in typed fields. Both inflate overloads build the tree and pass it to bind,
 * which is also the entry point for a root inflated elsewhere. bind resolves each child by id and
 * throws if one is absent, so a returned instance never holds a null view.
 */
package cn.alnonor.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alnonor.customer.R;

import com.classic.common.MultipleStatusView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityProductStockListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final XRecyclerView rclvList;
    @NonNull
    public final MultipleStatusView viewEmpty;

    private ActivityProductStockListBinding(@NonNull LinearLayout rootView, @NonNull XRecyclerView rclvList,
                                            @NonNull MultipleStatusView viewEmpty) {
        this.rootView = rootView;
        this.rclvList = rclvList;
        this.viewEmpty = viewEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProductStockListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProductStockListBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets parent supply layout params. The addView
        // below does the attaching, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_product_stock_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProductStockListBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id tried, so after a break it names the first missing view; rclv_list
        // is checked before view_empty.
        missingId:
        {
            id = R.id.rclv_list;
            XRecyclerView rclvList = ViewBindings.findChildViewById(rootView, id);
            if (rclvList == null) {
                break missingId;
            }

            id = R.id.view_empty;
            MultipleStatusView viewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }

            return new ActivityProductStockListBinding((LinearLayout) rootView, rclvList, viewEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with a resource name of the form package:id/view_empty.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
