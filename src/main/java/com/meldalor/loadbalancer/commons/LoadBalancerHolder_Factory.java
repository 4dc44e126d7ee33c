/*
 * Builds LoadBalancerHolder instances for Dagger from four providers: a config controller, an
 * OkHttpClient.Builder, a JSON converter and app meta info. The constructor only stores the
 * providers. Each get() call asks all four for a value in parameter order and hands them to
 * newInstance, which calls the LoadBalancerHolder constructor.
 */
package com.meldalor.loadbalancer.commons;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.commons.converter.IJSONConverter;
import com.meldalor.core.config.api.domain.IConfigController;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class LoadBalancerHolder_Factory implements Factory<LoadBalancerHolder> {
  private final Provider<IConfigController> configControllerProvider;

  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private final Provider<IJSONConverter> jsonConverterProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  public LoadBalancerHolder_Factory(Provider<IConfigController> configControllerProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<IJSONConverter> jsonConverterProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    this.configControllerProvider = configControllerProvider;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.jsonConverterProvider = jsonConverterProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
  }

  /**
   * Each call builds a new holder. Whether the four dependencies are shared between holders
   * depends on how their providers are bound, not on this class.
   */
  @Override
  public LoadBalancerHolder get() {
    return newInstance(configControllerProvider.get(), okHttpClientBuilderProvider.get(), jsonConverterProvider.get(), appMetaInfoProvider.get());
  }

  public static LoadBalancerHolder_Factory create(
      Provider<IConfigController> configControllerProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<IJSONConverter> jsonConverterProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    return new LoadBalancerHolder_Factory(configControllerProvider, okHttpClientBuilderProvider, jsonConverterProvider, appMetaInfoProvider);
  }

  /**
   * Takes ready-made values instead of providers, so a holder can be built without going through
   * the factory's fields.
   */
  public static LoadBalancerHolder newInstance(IConfigController configController,
      OkHttpClient.Builder okHttpClientBuilder, IJSONConverter jsonConverter, IAppMetaInfo appMetaInfo) {
    return new LoadBalancerHolder(configController, okHttpClientBuilder, jsonConverter, appMetaInfo);
  }
}
