/*
 * Decodes a file into a bitmap at full size with no sampling; a missing file and an undecodable
 * one both give null.
 */
package cn.alnonor.customer.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * 图片工具类
 */
public class ImageUtils {

    /**
     * 从文件读取图片，文件不存在或解码失败时返回null
     */
    public static Bitmap getBitmapByFile(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }
}
