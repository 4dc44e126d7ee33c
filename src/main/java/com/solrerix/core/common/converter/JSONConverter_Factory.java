/*
 * Dagger factory for JSONConverter: each get constructs a new converter with no dependencies,
 * while create returns one lazily built shared factory.
 */
package com.solrerix.core.common.converter;

import dagger.internal.Factory;

public final class JSONConverter_Factory implements Factory<JSONConverter> {
  @Override
  public JSONConverter get() {
    return newInstance();
  }

  public static JSONConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JSONConverter newInstance() {
    return new JSONConverter();
  }

  private static final class InstanceHolder {
    private static final JSONConverter_Factory INSTANCE = new JSONConverter_Factory();
  }
}
