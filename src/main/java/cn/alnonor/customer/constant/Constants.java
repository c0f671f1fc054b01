/*
 * Collects the app's ad position ids, downloaded apk file name, activity request codes and
 * message-type codes as compile-time constants shared across the app.
 */
package cn.alnonor.customer.constant;

public class Constants {
    public static final String APPID = "YOUR_APP_ID";

    //开屏广告Id
    public static final String SplashPosId = "YOUR_SPLASH_POS_ID";

    //信息流的广告Id
    public static final String FeedsPosId = "";

    //横幅广告Id
    public static final String BannerPosId = "YOUR_BANNER_POS_ID";

    //原生广告位Id
    public static final String GDTNativeAdPosId = "YOUR_NATIVE_AD_POS_ID";

    //原生广告位Id
    public static final String GDTNATIVEADPOSID_JOKEDETAIL = "YOUR_NATIVE_AD_DETAIL_POS_ID";

    public static final String GridAppWallPosId = "";

    //插页广告位Id
    public static final String InterteristalPosId = "";

    //积分墙广告位Id
    public static final String APPWallPosId = "YOUR_APP_WALL_POS_ID";

    //下载的apk文件名称
    public static final String appPackageName = "customer.apk";


    //安装应用
    public static final int INSTALL_APK_REQUESTCODE = 1001;
    /**
     * 安装未知应用
     */
    public static final int GET_UNKNOWN_APP_SOURCES = 1002;

    /**
     * 消息类别1系统通知 2评论通知 3被评论通知 4审核通知 5反馈
     */
    public enum MessageType {
        /**
         * Each constant carries the numeric code listed in the comment above the enum.
         */
        MSG_SYSTEM(1),
        MSG_COMMENT(2),
        MSG_BE_COMMENT(3),
        MSG_CHECK(4),
        MSG_FEEDBACK(5);

        private int value;

        MessageType(int value) {
            this.value = value;
        }

        /**
         * Returns the code stored for the constant; for example MSG_CHECK.value() is 4 and
         * MSG_FEEDBACK.value() is 5.
         */
        public int value() {
            return value;
        }
    }
}
