package com.dorlalor.ai;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dorlalor.fastrun";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 73;
  public static final String VERSION_NAME = "2.73";
  public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
  public static final String UMENG_APP_ID = "YOUR_UMENG_APP_ID";
  public static final boolean PLATFORM_IS_DEBUG = false;
}
