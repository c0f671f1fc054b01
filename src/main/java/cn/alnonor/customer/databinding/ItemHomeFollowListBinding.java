/*
 * Holds typed references to the views of the item_home_follow_list layout. inflate builds the
 * layout and hands it to bind, and bind can also be called on a view inflated elsewhere. bind
 * looks up each required child by id in a fixed order and throws on the first one that is absent,
 * so any instance it returns holds every view.
 */
package cn.alnonor.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alnonor.customer.R;
import cn.alnonor.customer.widget.RoundImageView;

public final class ItemHomeFollowListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView imgDefaultFollowHead;

  @NonNull
  public final LinearLayout llytRootView;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvFollowTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWay;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemHomeFollowListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView imgDefaultFollowHead, @NonNull LinearLayout llytRootView,
      @NonNull TextView tvAddTime, @NonNull TextView tvFollowTime, @NonNull TextView tvName,
      @NonNull TextView tvWay) {
    this.rootView = rootView;
    this.imgDefaultFollowHead = imgDefaultFollowHead;
    this.llytRootView = llytRootView;
    this.tvAddTime = tvAddTime;
    this.tvFollowTime = tvFollowTime;
    this.tvName = tvName;
    this.tvWay = tvWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout params, and attaching happens
    // below. If attachToParent is true, parent must be non-null, or calling addView on it throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_home_follow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFollowListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_defaultFollowHead;
      RoundImageView imgDefaultFollowHead = ViewBindings.findChildViewById(rootView, id);
      if (imgDefaultFollowHead == null) {
        break missingId;
      }

      // This field is the root itself, so no lookup is done; the cast throws ClassCastException if
      // the layout root is not a LinearLayout, and getRoot() returns the same object.
      LinearLayout llytRootView = (LinearLayout) rootView;

      id = R.id.tv_addTime;
      TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tv_followTime;
      TextView tvFollowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_way;
      TextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      return new ItemHomeFollowListBinding((LinearLayout) rootView, imgDefaultFollowHead,
          llytRootView, tvAddTime, tvFollowTime, tvName, tvWay);
    }
    // id still holds the last id tried: if tv_addTime and tv_name are both missing, the message
    // names tv_addTime, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
