/*
 * Binds fragment_follow, exposing the same six typed children as the customer-list binding: a
 * keyword EditText, three ImageViews, an XRecyclerView and a MultipleStatusView, all under a
 * LinearLayout root. Both inflate overloads delegate to bind. bind checks each child in order and
 * constructs the binding only when none is missing, so holders of an instance can use every field
 * without null checks.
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

public final class FragmentFollowBinding implements ViewBinding {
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
   * Private so that only bind, after its lookups succeed, can create an instance.
   */
  private FragmentFollowBinding(@NonNull LinearLayout rootView, @NonNull EditText edtKeyWord,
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
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching the view; parent then only shapes the
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_follow, parent, false);
    // With attachToParent true the view is added manually, which requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // edt_keyWord is searched first, and each later lookup runs only if every earlier one found
      // its view.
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
      XRecyclerView rclvList = ViewBindings.findChildViewById(rootView, id);
      if (rclvList == null) {
        break missingId;
      }

      id = R.id.view_empty;
      MultipleStatusView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's top element
      // is a different type.
      return new FragmentFollowBinding((LinearLayout) rootView, edtKeyWord, ivClose, ivSearch,
          ivSearchIcon, rclvList, viewEmpty);
    }
    // If only view_empty is absent, the five earlier lookups succeed and id equals
    // R.id.view_empty. The thrown NullPointerException then carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
