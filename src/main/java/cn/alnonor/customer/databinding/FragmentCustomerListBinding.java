/*
 * Binds fragment_customer_list, giving typed access to a keyword EditText, three ImageViews, an
 * XRecyclerView list and a MultipleStatusView under a LinearLayout root. Callers either inflate a
 * new tree or pass an existing one to bind. Every route ends in bind, which must find all six
 * children before the private constructor runs. The fields are final and set once, so a binding
 * stays tied to the single view tree it was built from.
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

public final class FragmentCustomerListBinding implements ViewBinding {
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

  /**
   * Called only from bind, after each child has passed its null check.
   */
  private FragmentCustomerListBinding(@NonNull LinearLayout rootView,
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
  public static FragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent forced to false lets parent provide layout parameters while
    // attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_customer_list, parent, false);
    // Attaching uses parent.addView, so passing true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Lookups run in a fixed order: edt_keyWord, iv_close, iv_search, iv_search_icon, rclv_list,
      // then view_empty.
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
      // The generic lookup result is assigned to XRecyclerView, so a different widget class under
      // rclv_list fails here with ClassCastException instead of the missing-ID exception.
      XRecyclerView rclvList = ViewBindings.findChildViewById(rootView, id);
      if (rclvList == null) {
        break missingId;
      }

      id = R.id.view_empty;
      MultipleStatusView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      return new FragmentCustomerListBinding((LinearLayout) rootView, edtKeyWord, ivClose, ivSearch,
          ivSearchIcon, rclvList, viewEmpty);
    }
    // For example, if iv_search is absent, id equals R.id.iv_search at the break. The message
    // names iv_search even when rclv_list and view_empty are also missing, because they were never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
