package com.bratetra.pilotpro;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.bratetra.pilotpro";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "v1.2.0";
  public static final int VERSION_CODE = 20230719;
  public static final String BUGLY_KEY = "YOUR_BUGLY_APP_ID";
  public static final boolean IS_DEBUG = false;
}
