/*
 * Binds the product selection list layout to typed fields: a keyword entry field, three image
 * views, an XRecyclerView and a MultipleStatusView. It looks up the same ids as the product list
 * binding above, but against the tree of R.layout.activity_product_sel_list. inflate builds that
 * tree and hands it to bind, which either returns a binding with all six views or throws naming
 * the first one it could not find.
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

public final class ActivityProductSelListBinding implements ViewBinding {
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

  @NonNull
  public final XRecyclerView rclvList;

  @NonNull
  public final MultipleStatusView viewEmpty;

  private ActivityProductSelListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtKeyWord, @NonNull ImageView ivClose, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSearchIcon, @NonNull XRecyclerView rclvList,
      @NonNull MultipleStatusView viewEmpty) {
    this.rootView = rootView;
    this.edtKeyWord = edtKeyWord;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.ivSearchIcon = ivSearchIcon;
    this.rclvList = rclvList;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductSelListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductSelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attaching is done by addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_product_sel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductSelListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the failure path below always names the view that
    // broke out. Checks start at edt_keyWord and end at view_empty.
    missingId: {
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

      id = R.id.rclv_list;
      // The list must be an XRecyclerView; a plain view with this id throws ClassCastException
      // here instead of yielding null.
      XRecyclerView rclvList = ViewBindings.findChildViewById(rootView, id);
      if (rclvList == null) {
        break missingId;
      }

      id = R.id.view_empty;
      MultipleStatusView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Only reached with all six views found; the cast requires a LinearLayout root.
      return new ActivityProductSelListBinding((LinearLayout) rootView, edtKeyWord, ivClose,
          ivSearch, ivSearchIcon, rclvList, viewEmpty);
    }
    // Builds the error from the resource name, for example one ending in package:id/rclv_list when
    // the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout lacking a required view fails at bind time instead of at
    // first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
