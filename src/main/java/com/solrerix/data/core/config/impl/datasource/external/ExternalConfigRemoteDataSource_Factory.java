/*
 * Builds ExternalConfigRemoteDataSource objects for dependency injection from dispatchers, an
 * OkHttp client builder, a ConfigDecryptor, an ExternalConfigMapper and an IJSONConverter.
 * Providers are captured by the constructor or create and resolved only when get is called. get
 * then funnels the five values through newInstance into the data source constructor. Nothing is
 * cached, so each get produces a separate data source.
 */
package com.solrerix.data.core.config.impl.datasource.external;

import com.solrerix.core.common.converter.IJSONConverter;
import com.solrerix.core.common.dispatchers.IDispatchersProvider;
import com.solrerix.data.core.config.impl.datasource.external.mapper.ConfigDecryptor;
import com.solrerix.data.core.config.impl.datasource.external.mapper.ExternalConfigMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ExternalConfigRemoteDataSource_Factory implements Factory<ExternalConfigRemoteDataSource> {
  private final Provider<IDispatchersProvider> dispatchersProvider;

  /**
   * Holds a provider of OkHttpClient.Builder rather than of a built OkHttpClient. Each get passes
   * whatever builder this provider returns straight to the data source.
   */
  private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

  private final Provider<ConfigDecryptor> configDecryptorProvider;

  private final Provider<ExternalConfigMapper> mapperProvider;

  private final Provider<IJSONConverter> jsonConverterProvider;

  public ExternalConfigRemoteDataSource_Factory(
      Provider<IDispatchersProvider> dispatchersProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<ConfigDecryptor> configDecryptorProvider,
      Provider<ExternalConfigMapper> mapperProvider,
      Provider<IJSONConverter> jsonConverterProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.httpClientBuilderProvider = httpClientBuilderProvider;
    this.configDecryptorProvider = configDecryptorProvider;
    this.mapperProvider = mapperProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  @Override
  public ExternalConfigRemoteDataSource get() {
    // All five providers are resolved in constructor parameter order on every call. A provider
    // that throws propagates out of get, and no data source is built.
    return newInstance(dispatchersProvider.get(), httpClientBuilderProvider.get(), configDecryptorProvider.get(), mapperProvider.get(), jsonConverterProvider.get());
  }

  public static ExternalConfigRemoteDataSource_Factory create(
      Provider<IDispatchersProvider> dispatchersProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<ConfigDecryptor> configDecryptorProvider,
      Provider<ExternalConfigMapper> mapperProvider,
      Provider<IJSONConverter> jsonConverterProvider) {
    return new ExternalConfigRemoteDataSource_Factory(dispatchersProvider, httpClientBuilderProvider, configDecryptorProvider, mapperProvider, jsonConverterProvider);
  }

  public static ExternalConfigRemoteDataSource newInstance(IDispatchersProvider dispatchers,
      OkHttpClient.Builder httpClientBuilder, ConfigDecryptor configDecryptor, ExternalConfigMapper mapper,
      IJSONConverter jsonConverter) {
    // Lets callers that already hold resolved instances build the data source without going
    // through providers.
    return new ExternalConfigRemoteDataSource(dispatchers, httpClientBuilder, configDecryptor, mapper, jsonConverter);
  }
}
