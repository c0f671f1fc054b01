/*
 * Static shortcuts that create a fresh DataKeeperForUser from the given Context on every call and
 * pass straight through to its stored-user read, insert and delete, so callers need nothing but a
 * Context.
 */
package cn.alnonor.customer.util;

import android.content.Context;

import cn.alnonor.customer.db.DataKeeperForUser;
import cn.alnonor.customer.entity.UserEntity;

public class UserUtil {
    public static UserEntity getUser(Context context) {
        DataKeeperForUser dataKeeperForUser = new DataKeeperForUser(context);
        return dataKeeperForUser.getUser();
    }

    public static void insertUser(Context context, UserEntity userEntity) {
        DataKeeperForUser dataKeeperForUser = new DataKeeperForUser(context);
        dataKeeperForUser.InsertUser(userEntity);
    }

    public static void deleteUser(Context context) {
        DataKeeperForUser dataKeeperForUser = new DataKeeperForUser(context);
        dataKeeperForUser.DeleteUser();
    }
}
