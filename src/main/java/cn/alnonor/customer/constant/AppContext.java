/*
 * Holds app-wide state in static fields and does cache upkeep for the Android application process.
 * onCreate records the device serial, then publishes this instance for getInstance and
 * getAppContext, so both work only after the system has created the application. Cache clearing
 * runs on a worker thread and reports back through a Handler on the caller's thread.
 * getCacheFileSize totals the same files and cache directories that clearCacheFolder empties.
 */
package cn.alnonor.customer.constant;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.alnonor.customer.util.FileUtils;

import java.io.File;

public class AppContext extends Application {
    public static final String FILE_DOWNLOAD = "/xings/download/";
    public static final String SAVE_IMG_PATH = "/xings/save/";
    private static boolean isLogin;
    private static boolean isShowAdv;
    public static boolean isPushMessage = true;
    public static boolean isAllowPrivacy = false;
    private static Context mContext;
    public static String IMEI = "";
    private static AppContext sInstance;
    /**
     * Throws instead of returning null when called before onCreate has stored the instance.
     */
    public static AppContext getInstance() {
        if (sInstance == null) {
            throw new NullPointerException("Application为null");
        }
        return sInstance;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        getDeviceId();
        mContext = this;
        sInstance = this;
    }
    public static Context getAppContext() {
        return mContext;
    }


    /**
     * The Handler is bound to the calling thread's Looper, so call this from a thread that has
     * one, such as the main thread. The toast is posted 600 ms after the worker finishes: what is
     * 1 on success and -1 on failure.
     */
    public void clearAppCache(final Activity activity) {
        // 定义handler
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    Toast.makeText(activity, "成功清除缓存", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "缓存清除失败", Toast.LENGTH_SHORT).show();
                }
            }
        };

        // 清除cache中的缓存
        new Thread() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    clearAppCache();
                    msg.what = 1;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = -1;
                }
                handler.sendMessageDelayed(msg, 600);
            }
        }.start();
    }



    public void clearAppCache() {
        deleteDatabase("webview.db");
        deleteDatabase("WebViewCache.db");
        // Each folder gets its own timestamp, so only entries modified before that moment are
        // removed.
        clearCacheFolder(getFilesDir(), System.currentTimeMillis());
        clearCacheFolder(getCacheDir(), System.currentTimeMillis());
    }

    /**
     * 清除缓存目录
     *
     * @param dir      目录
     * @param curTime  当前系统时间
     * @return 删除的文件数
     */
    private int clearCacheFolder(File dir, long curTime) {
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            try {
                // Subdirectories are emptied first because delete succeeds only on an empty
                // directory. The count includes nested deletions: a folder holding one old file
                // and a subfolder with two old files yields 4. If listFiles returns null, the
                // exception is caught and the count so far is returned.
                for (File child : dir.listFiles()) {
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, curTime);
                    }
                    if (child.lastModified() < curTime) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deletedFiles;
    }
    /**
     * 得到files目录与cache目录的总大小（格式化后的字符串）
     *
     * @return 缓存大小
     */
    public String getCacheFileSize() {
        long fileSize = 0;
        String cacheSize = "0KB";
        File filesDir = getFilesDir();
        File cacheDir = getCacheDir();
        fileSize += FileUtils.getDirSize(filesDir);
        fileSize += FileUtils.getDirSize(cacheDir);
        // An empty total keeps the literal 0KB rather than formatting zero.
        if (fileSize > 0)
            cacheSize = FileUtils.formatFileSize(fileSize);
        return cacheSize;
    }


    public static boolean isLogin() {
        return isLogin;
    }

    public static void setIsLogin(boolean isLogin) {
        AppContext.isLogin = isLogin;
    }

    public static boolean getIsShowAdv() {
        return isShowAdv;
    }

    public void init() {
    }

    private boolean checkPermissionAllGranted(String[] permissions) {
        // Returns false at the first permission not granted; an empty array yields true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取设备序列号
     * @return 0
     */
    @Override
    public int getDeviceId() {
        IMEI = Build.SERIAL;
        return 0;
    }

}
