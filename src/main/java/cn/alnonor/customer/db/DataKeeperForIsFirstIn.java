/*
 * Stores one boolean under isFirstIn in its own preferences file. It reads true until a value is
 * written, and true again after deleteIsFirstIn.
 */
package cn.alnonor.customer.db;

import android.content.Context;

public class DataKeeperForIsFirstIn {
    private DataKeeper dk;

    public DataKeeperForIsFirstIn(Context context) {
        this.dk = new DataKeeper(context, DataKeeper.DK_FIRST_IN);
    }


    private final String KEY_ISFIRSTIN = "isFirstIn";

    public boolean getIsFirstIn() {
        return dk.get(KEY_ISFIRSTIN, true);
    }

    public void insertIsFirstIn(boolean isFirstIn) {
        dk.put(KEY_ISFIRSTIN, isFirstIn);
    }

    public void deleteIsFirstIn() {
        dk.remove(KEY_ISFIRSTIN);
    }
}
