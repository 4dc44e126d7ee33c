/*
 * Supplies AppConfigMapper objects through one shared factory that needs no dependencies; each get
 * call builds a new mapper through newInstance.
 */
package com.solrerix.data.core.config.impl.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppConfigMapper_Factory implements Factory<AppConfigMapper> {
  @Override
  public AppConfigMapper get() {
    return newInstance();
  }

  public static AppConfigMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppConfigMapper newInstance() {
    return new AppConfigMapper();
  }

  // The JVM initializes this holder, and so the single factory, only when create first reads it.
  private static final class InstanceHolder {
    private static final AppConfigMapper_Factory INSTANCE = new AppConfigMapper_Factory();
  }
}
