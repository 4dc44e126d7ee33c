package com.meldalor.core.api;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.meldalor.core.api";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEVELOPER_ONLY_BUILD = false;
  public static final int SEMANTIC_BUILD_NUMBER = 66800;
}
