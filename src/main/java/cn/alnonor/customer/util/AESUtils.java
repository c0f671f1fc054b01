/*
 * Encrypts a password with AES under the fixed key PWD_KEY and returns the ciphertext as
 * single-line Base64.
 */
package cn.alnonor.customer.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密工具类（AES/ECB/PKCS5Padding，同一明文结果相同）
 */
public class AESUtils {

    private static final String PWD_KEY = "AlnonorCustomer1";

    /**
     * 加密密码，返回Base64字符串
     */
    public static String encryptForPwd(String password) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The UTF-8 byte length of the key picks the AES key size; a length other than 16, 24
            // or 32 bytes makes init throw.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(PWD_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            // A null password fails here, and like every other failure it is rethrown as a
            // RuntimeException.
            byte[] result = cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
