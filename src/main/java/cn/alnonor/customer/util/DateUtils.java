/*
 * Formats and parses dates with a new SimpleDateFormat on each call, using the device's default
 * locale and time zone; text that cannot be parsed raises ParseException.
 */
package cn.alnonor.customer.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtils {

    /**
     * 日期按格式转为字符串，如"yyyy-MM-dd HH:mm:ss"
     */
    public static String formatDateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 字符串按格式转为日期
     */
    public static Date formatStringToDate(String dateStr, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern).parse(dateStr);
    }
}
