/*
 * Derives a salted PBKDF2 hash from a password and packs the salt and hash into one string, so the
 * same password gives a different result on each call.
 */
package cn.alnonor.customer.util;

import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * 本地保存的密码只存单向散列（PBKDF2WithHmacSHA1，随机盐），不能还原出明文
 */
public class HashUtils {

    private static final int ITERATIONS = 10000;

    /**
     * 返回 "Base64(盐):Base64(散列)"
     */
    public static String hashForPwd(String password) {
        try {
            byte[] salt = new byte[16];
            new SecureRandom().nextBytes(salt);
            // With a 16-byte salt and a 256-bit key, the result is 24 Base64 characters, a colon,
            // then 44 characters.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, ITERATIONS, 256);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
