/*
 * Plain data holder for one app release: version code and name, platform type, download URL and
 * update notes, all as public fields with no behavior.
 */
package cn.alnonor.customer.vo;

public class AppInfoEntityVO {
    /**
     * 编号
     */
    public String id;

    /**
     * 应用名称
     */
    public String appName;

    /**
     * 版本号
     */
    public String versionCode;

    /**
     * 版本名称
     */
    public String versionName;

    /**
     * 新增时间
     */
    public String createDate;

    /**
     * 应用类型（1：android,2:ios）
     */
    public int appType;

    /**
     * 下载地址
     */
    public String downloadUrl;

    /**
     * 版本描述
     */
    public String updateInfo;
}
