package cn.alnonor.customer;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.alnonor.customer";
  public static final String BUILD_TYPE = "release";
  public static final String APPNAME = "蓝梦客户管理";
  public static final String HOST = "https://www.customer-app.example/customerAppApi/";
  public static final int APPTYPE = 2;
  public static final int VERSION_CODE = 103;
  public static final String VERSION_NAME = "1.0.3";
}
