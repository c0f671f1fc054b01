/*
 * Reports connectivity from the active network through ConnectivityManager; a missing service or
 * no active network counts as offline.
 */
package cn.alnonor.customer.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具类
 */
public class NetWorkHelper {

    /**
     * 网络是否可用，context为null时视为不可用
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // isConnected reflects only the link state of the active network, not whether a given
        // server can be reached.
        return info != null && info.isConnected();
    }
}
