/*
 * Creates SecurityLocalDataSource objects from an Android Context and a JSON converter. create
 * stores one Provider for each dependency. Every get call resolves both providers and hands the
 * values to newInstance, which runs the constructor, and nothing is cached here.
 */
package com.solrerix.data.core.security.impl.datasource;

import android.content.Context;

import com.solrerix.core.common.converter.IJSONConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SecurityLocalDataSource_Factory implements Factory<SecurityLocalDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<IJSONConverter> jsonConverterProvider;

  public SecurityLocalDataSource_Factory(Provider<Context> contextProvider,
      Provider<IJSONConverter> jsonConverterProvider) {
    this.contextProvider = contextProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  @Override
  public SecurityLocalDataSource get() {
    // The context is resolved before the converter, and the arguments keep the constructor's
    // parameter order.
    return newInstance(contextProvider.get(), jsonConverterProvider.get());
  }

  public static SecurityLocalDataSource_Factory create(Provider<Context> contextProvider,
      Provider<IJSONConverter> jsonConverterProvider) {
    return new SecurityLocalDataSource_Factory(contextProvider, jsonConverterProvider);
  }

  public static SecurityLocalDataSource newInstance(Context context,
      IJSONConverter jsonConverter) {
    return new SecurityLocalDataSource(context, jsonConverter);
  }
}
