/*
 * Creates AppUpdateDataSource objects for Dagger from eight providers covering context,
 * configuration, cache, app and device info, an OkHttp client builder, a Gson instance and a
 * user-agent string. The constructor and create() only store the providers; get() resolves them in
 * field order and forwards the values positionally to newInstance, which constructs the data
 * source. Because the order is fixed, a new constructor parameter must be added at the same
 * position in the fields, constructor, get(), create() and newInstance.
 */
package com.meldalor.appupdate.impl.network;

import android.content.Context;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.data.cashe.ICacheFactory;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.config.api.domain.IConfigController;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppUpdateDataSource_Factory implements Factory<AppUpdateDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<IConfigController> configControllerProvider;

  private final Provider<ICacheFactory> cacheFactoryProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  /**
   * Yields an OkHttpClient.Builder, not a built client; the data source receives the builder as
   * is.
   */
  private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Plain String provider whose value is passed to the data source as its user agent.
   */
  private final Provider<String> userAgentProvider;

  public AppUpdateDataSource_Factory(Provider<Context> contextProvider,
      Provider<IConfigController> configControllerProvider,
      Provider<ICacheFactory> cacheFactoryProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IDeviceInfo> deviceInfoProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider, Provider<Gson> gsonProvider,
      Provider<String> userAgentProvider) {
    this.contextProvider = contextProvider;
    this.configControllerProvider = configControllerProvider;
    this.cacheFactoryProvider = cacheFactoryProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.httpClientBuilderProvider = httpClientBuilderProvider;
    this.gsonProvider = gsonProvider;
    this.userAgentProvider = userAgentProvider;
  }

  /**
   * Each call resolves all eight providers and builds a new data source; nothing is cached between
   * calls.
   */
  @Override
  public AppUpdateDataSource get() {
    return newInstance(contextProvider.get(), configControllerProvider.get(), cacheFactoryProvider.get(), appMetaInfoProvider.get(), deviceInfoProvider.get(), httpClientBuilderProvider.get(), gsonProvider.get(), userAgentProvider.get());
  }

  public static AppUpdateDataSource_Factory create(Provider<Context> contextProvider,
      Provider<IConfigController> configControllerProvider,
      Provider<ICacheFactory> cacheFactoryProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IDeviceInfo> deviceInfoProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider, Provider<Gson> gsonProvider,
      Provider<String> userAgentProvider) {
    return new AppUpdateDataSource_Factory(contextProvider, configControllerProvider, cacheFactoryProvider, appMetaInfoProvider, deviceInfoProvider, httpClientBuilderProvider, gsonProvider, userAgentProvider);
  }

  /**
   * Static path for callers that already hold every dependency.
   */
  public static AppUpdateDataSource newInstance(Context context,
      IConfigController configController, ICacheFactory cacheFactory, IAppMetaInfo appMetaInfo,
      IDeviceInfo deviceInfo, OkHttpClient.Builder httpClientBuilder, Gson gson, String userAgent) {
    return new AppUpdateDataSource(context, configController, cacheFactory, appMetaInfo, deviceInfo, httpClientBuilder, gson, userAgent);
  }
}
