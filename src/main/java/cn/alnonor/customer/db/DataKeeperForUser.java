/*
 * Persists a UserEntity's fields as separate keys in the DK_USER preferences file and rebuilds an
 * entity from them. getUser returns a new entity on every call, filling absent keys with 0 or
 * empty strings. A cleared store therefore gives id 0, not null. InsertUser also sets the login
 * flag through AppContext, and DeleteUser removes the same nine keys that getUser reads.
 */
package cn.alnonor.customer.db;

import android.content.Context;

import cn.alnonor.customer.constant.AppContext;
import cn.alnonor.customer.entity.UserEntity;
import cn.alnonor.customer.util.StrUtils;

public class DataKeeperForUser {
    private DataKeeper dk;

    public DataKeeperForUser(Context context) {
        this.dk = new DataKeeper(context, DataKeeper.DK_USER);
    }


    private final String KEY_USERID = "userId";
    private final String KEY_TENANT_ID = "tenantId";
    private final String KEY_SID = "sessionId";
    private final String KEY_NICKNAME = "nickName";
    private final String KEY_PASSWORD = "password";
    private final String KEY_INTEGRAL = "integral";
    private final String KEY_PHONE = "phone";
    private final String KEY_HEADURL = "headUrl";
    private final String KEY_SERVERTIME = "serverTime";

    public UserEntity getUser() {
        UserEntity entity = new UserEntity();
        // Long fields are read with get(key, 0L) to match put(key, long), and integral uses
        // getInt/putInt. Mixing the types for a key would throw ClassCastException.
        entity.id = dk.get(KEY_USERID, 0L);
        entity.tenantId = dk.get(KEY_TENANT_ID, 0L);
        entity.sessionId = dk.get(KEY_SID, "");
        entity.nickName = dk.get(KEY_NICKNAME, "");
        entity.password = dk.get(KEY_PASSWORD, "");
        entity.integral = dk.getInt(KEY_INTEGRAL, 0);
        entity.mobilePhone = dk.get(KEY_PHONE, "");
        entity.headUrl = dk.get(KEY_HEADURL, "");
        entity.serverTime = dk.get(KEY_SERVERTIME, 0L);
        return entity;
    }

    public void InsertUser(UserEntity entity) {
        if (entity == null) {
            return;
        }
        // Set for every non-null entity, before any field is written.
        AppContext.setIsLogin(true);
        dk.put(KEY_USERID, entity.id);
        dk.put(KEY_TENANT_ID, entity.tenantId);
        // If StrUtils.isEmpty reports the session id empty, the previously stored session id is
        // kept.
        if (!StrUtils.isEmpty(entity.sessionId)) {
            dk.put(KEY_SID, entity.sessionId);
        }
        // A null string here removes the key, so getUser later returns "" for it.
        dk.put(KEY_NICKNAME, entity.nickName);
        dk.put(KEY_PASSWORD, entity.password);
        dk.putInt(KEY_INTEGRAL, entity.integral);
        dk.put(KEY_PHONE, entity.mobilePhone);
        dk.put(KEY_HEADURL, entity.headUrl);
        // A serverTime of 0 or less leaves the earlier stored time in place.
        if (entity.serverTime > 0) {
            dk.put(KEY_SERVERTIME, entity.serverTime);
        }

    }

    public void DeleteUser() {
        dk.remove(KEY_USERID);
        dk.remove(KEY_TENANT_ID);
        dk.remove(KEY_SID);
        dk.remove(KEY_NICKNAME);
        dk.remove(KEY_PASSWORD);
        dk.remove(KEY_INTEGRAL);
        dk.remove(KEY_PHONE);
        dk.remove(KEY_HEADURL);
        dk.remove(KEY_SERVERTIME);
    }
}
