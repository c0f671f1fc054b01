/*
 * Tests for null or zero length only, so " " counts as non-empty.
 */
package cn.alnonor.customer.util;

/**
 * 字符串工具类
 */
public class StrUtils {

    /**
     * 是否为null或空字符串
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
