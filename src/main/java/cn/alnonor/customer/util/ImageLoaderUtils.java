/*
 * Checks a context before any image load: null fails, an Activity passes only while it is neither
 * finishing nor destroyed, and any other Context passes.
 */
package cn.alnonor.customer.util;

import android.app.Activity;
import android.content.Context;

/**
 * 图片加载工具类
 */
public class ImageLoaderUtils {

    /**
     * 是否可以加载图片：context为正在结束或已销毁的Activity时不可以
     */
    public static boolean assertValidRequest(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
