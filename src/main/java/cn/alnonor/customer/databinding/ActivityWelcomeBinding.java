/*
 * Binds the activity_welcome layout, whose root is a RelativeLayout, to an ImageView, a
 * FrameLayout and a TextView. inflate delegates to bind, which looks up imgV_logo,
 * splash_ad_container and tv_appName in that order and returns a binding only if all three exist.
 */
package cn.alnonor.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alnonor.customer.R;

public final class ActivityWelcomeBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, and getRoot returns that narrower type, so callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView imgVLogo;
    /**
     * A FrameLayout resolved by id; like every other field, bind fails if the layout lacks it.
     */
    @NonNull
    public final FrameLayout splashAdContainer;
    @NonNull
    public final TextView tvAppName;

    private ActivityWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgVLogo,
                                   @NonNull FrameLayout splashAdContainer, @NonNull TextView tvAppName) {
        this.rootView = rootView;
        this.imgVLogo = imgVLogo;
        this.splashAdContainer = splashAdContainer;
        this.tvAppName = tvAppName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached; addView below attaches it when asked, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup. If, say, splash_ad_container is missing, the break leaves
        // R.id.splash_ad_container in id and tv_appName is never searched.
        missingId:
        {
            id = R.id.imgV_logo;
            ImageView imgVLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgVLogo == null) {
                break missingId;
            }

            id = R.id.splash_ad_container;
            FrameLayout splashAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (splashAdContainer == null) {
                break missingId;
            }

            id = R.id.tv_appName;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            // Casts to RelativeLayout rather than LinearLayout; a root of any other type throws
            // ClassCastException.
            return new ActivityWelcomeBinding((RelativeLayout) rootView, imgVLogo, splashAdContainer,
                    tvAppName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
