/*
 * Gives typed access to the activity_sales_list layout: edtKeyWord, ivClose, ivSearch,
 * ivSearchIcon, llytSearch, an XRecyclerView and a MultipleStatusView, under a LinearLayout root.
 * Both inflate overloads inflate that layout and hand the tree to bind. bind finds the seven
 * children by id and stops at the first missing one with a NullPointerException; otherwise it
 * builds the binding.
 */
package cn.alnonor.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alnonor.customer.R;

import com.classic.common.MultipleStatusView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivitySalesListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText edtKeyWord;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ImageView ivSearchIcon;
    /**
     * Found by id like the other children; it is a separate LinearLayout from the root.
     */
    @NonNull
    public final LinearLayout llytSearch;
    @NonNull
    public final XRecyclerView rclvList;
    @NonNull
    public final MultipleStatusView viewEmpty;

    /**
     * Private constructor; instances come only from bind, after every argument has been checked
     * for null.
     */
    private ActivitySalesListBinding(@NonNull LinearLayout rootView, @NonNull EditText edtKeyWord,
                                     @NonNull ImageView ivClose, @NonNull ImageView ivSearch,
                                     @NonNull ImageView ivSearchIcon, @NonNull LinearLayout llytSearch,
                                     @NonNull XRecyclerView rclvList, @NonNull MultipleStatusView viewEmpty) {
        this.rootView = rootView;
        this.edtKeyWord = edtKeyWord;
        this.ivClose = ivClose;
        this.ivSearch = ivSearch;
        this.ivSearchIcon = ivSearchIcon;
        this.llytSearch = llytSearch;
        this.rclvList = rclvList;
        this.viewEmpty = viewEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySalesListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned unattached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySalesListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the root. The addView call does, and only when
        // attachToParent is true, in which case parent must not be null.
        View root = inflater.inflate(R.layout.activity_sales_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySalesListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow field order, edt_keyWord first and view_empty last; id is set before each
        // one, so a break leaves the failing id. Example: if iv_search_icon is missing,
        // edt_keyWord, iv_close and iv_search are found, the fourth lookup breaks, and
        // llyt_search, rclv_list and view_empty are never looked up.
        missingId:
        {
            id = R.id.edt_keyWord;
            EditText edtKeyWord = ViewBindings.findChildViewById(rootView, id);
            if (edtKeyWord == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.iv_search_icon;
            ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchIcon == null) {
                break missingId;
            }

            id = R.id.llyt_search;
            LinearLayout llytSearch = ViewBindings.findChildViewById(rootView, id);
            if (llytSearch == null) {
                break missingId;
            }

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

            return new ActivitySalesListBinding((LinearLayout) rootView, edtKeyWord, ivClose,
                    ivSearch, ivSearchIcon, llytSearch, rclvList, viewEmpty);
        }
        // Builds the error text from the resource name, giving a message ending in
        // package:id/iv_search_icon for the example above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
