/*
 * Supplies ExternalConfigMapper objects, which take no dependencies, so create hands out one
 * shared factory.
 */
package com.solrerix.data.core.config.impl.datasource.external.mapper;

import dagger.internal.Factory;

public final class ExternalConfigMapper_Factory implements Factory<ExternalConfigMapper> {
  @Override
  public ExternalConfigMapper get() {
    return newInstance();
  }

  public static ExternalConfigMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExternalConfigMapper newInstance() {
    return new ExternalConfigMapper();
  }

  private static final class InstanceHolder {
    /**
     * Initialized when create first touches the holder class. JVM class initialization makes that
     * happen once, even under concurrent calls.
     */
    private static final ExternalConfigMapper_Factory INSTANCE = new ExternalConfigMapper_Factory();
  }
}
