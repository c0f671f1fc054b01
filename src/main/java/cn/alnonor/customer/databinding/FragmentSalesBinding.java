/*
 * Binds fragment_sales, offering a keyword EditText, three ImageViews, an XRecyclerView list and a
 * MultipleStatusView under a LinearLayout root. inflate creates the tree, optionally attaches it,
 * and passes it to bind. bind resolves the six children in order and builds the binding only when
 * all are present. Instances are immutable and point into the one tree passed to bind.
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

public final class FragmentSalesBinding implements ViewBinding {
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
   * Reached only from bind once every child lookup has returned non-null.
   */
  private FragmentSalesBinding(@NonNull LinearLayout rootView, @NonNull EditText edtKeyWord,
      @NonNull ImageView ivClose, @NonNull ImageView ivSearch, @NonNull ImageView ivSearchIcon,
      @NonNull XRecyclerView rclvList, @NonNull MultipleStatusView viewEmpty) {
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
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only contributes layout parameters
    // here.
    View root = inflater.inflate(R.layout.fragment_sales, parent, false);
    // The manual addView means a true attachToParent with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Order matters for error reporting: the first absent child in this sequence stops the
      // search and becomes the reported ID.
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
      // A view under rclv_list that is not an XRecyclerView fails the typed assignment with
      // ClassCastException.
      XRecyclerView rclvList = ViewBindings.findChildViewById(rootView, id);
      if (rclvList == null) {
        break missingId;
      }

      id = R.id.view_empty;
      MultipleStatusView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      return new FragmentSalesBinding((LinearLayout) rootView, edtKeyWord, ivClose, ivSearch,
          ivSearchIcon, rclvList, viewEmpty);
    }
    // For example, if edt_keyWord is absent, id equals R.id.edt_keyWord and none of the other five
    // children are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
