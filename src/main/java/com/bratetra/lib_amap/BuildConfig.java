package com.bratetra.lib_amap;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final boolean IS_DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "com.bratetra.lib_amap";
  public static final String BUILD_TYPE = "release";
}
