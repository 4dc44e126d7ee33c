/*
 * Supplies ConfigDecryptor objects for dependency injection. The decryptor needs no dependencies,
 * so one shared factory from create serves all callers, while each get still constructs a new
 * decryptor.
 */
package com.solrerix.data.core.config.impl.datasource.external.mapper;

import dagger.internal.Factory;

public final class ConfigDecryptor_Factory implements Factory<ConfigDecryptor> {
  @Override
  public ConfigDecryptor get() {
    return newInstance();
  }

  public static ConfigDecryptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfigDecryptor newInstance() {
    return new ConfigDecryptor();
  }

  private static final class InstanceHolder {
    private static final ConfigDecryptor_Factory INSTANCE = new ConfigDecryptor_Factory();
  }
}
