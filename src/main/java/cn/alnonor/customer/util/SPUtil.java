/*
 * Reads and writes the first-start flag through a new DataKeeperForIsFirstIn on each call, keeping
 * no state of its own.
 */
package cn.alnonor.customer.util;

import android.content.Context;

import cn.alnonor.customer.db.DataKeeperForIsFirstIn;

/**
 * SharedPreferences工具类：是否首次进入（未同意隐私政策）
 */
public class SPUtil {

    public static boolean getIsFirstIn(Context context) {
        return new DataKeeperForIsFirstIn(context).getIsFirstIn();
    }

    public static void setIsFirstIn(Context context, boolean isFirstIn) {
        new DataKeeperForIsFirstIn(context).insertIsFirstIn(isFirstIn);
    }
}
