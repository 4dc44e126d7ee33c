/*
 * Supplies ConfigurationLoader objects to Dagger by passing a Context from the stored provider to
 * the ConfigurationLoader constructor.
 */
package ru.eltebex.chat_sdk.data.repository.configuration.loader.configuration;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationLoader_Factory implements Factory<ConfigurationLoader> {
  private final Provider<Context> contextProvider;

  public ConfigurationLoader_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigurationLoader get() {
    // Reads the Context again on every call and returns a new ConfigurationLoader each time,
    // because the provider's result is not kept here.
    return newInstance(contextProvider.get());
  }

  public static ConfigurationLoader_Factory create(Provider<Context> contextProvider) {
    return new ConfigurationLoader_Factory(contextProvider);
  }

  public static ConfigurationLoader newInstance(Context context) {
    return new ConfigurationLoader(context);
  }
}
