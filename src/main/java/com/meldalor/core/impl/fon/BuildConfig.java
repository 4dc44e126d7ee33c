package com.meldalor.core.impl.fon;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.meldalor.core.impl.fon";
  public static final String BUILD_TYPE = "release";

  public static final boolean IS_BY = false;
  public static final boolean IS_RU = true;
  public static final boolean IS_KZ = false;
  public static final boolean IS_GR = false;
  public static final boolean IS_CY = false;
  public static final boolean IS_UB = false;
}
