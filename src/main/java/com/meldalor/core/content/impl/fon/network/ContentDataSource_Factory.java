/*
 * Supplies ContentDataSource instances to the dependency graph from seven providers: an HTTP
 * client builder, a Gson builder, a load balancer holder, a session networking proxy, a clock,
 * device info and scope settings. create wraps the providers once, and get then resolves all seven
 * on every call. get passes them to newInstance, which alone calls the constructor. The factory
 * keeps no state beyond the provider references.
 */
package com.meldalor.core.content.impl.fon.network;

import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.self.api.domain.IScopeSettingsRepository;
import com.meldalor.core.session.api.network.ISessionNetworkingProxy;
import com.meldalor.loadbalancer.commons.LoadBalancerHolder;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ContentDataSource_Factory implements Factory<ContentDataSource> {
  private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

  private final Provider<GsonBuilder> gsonBuilderProvider;

  private final Provider<LoadBalancerHolder> loadBalancerHolderProvider;

  private final Provider<ISessionNetworkingProxy> sessionProxyProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  /**
   * Provider for the scope settings repository, the one dependency this data source takes that
   * CurrencyDataSource_Factory does not.
   */
  private final Provider<
          IScopeSettingsRepository>
      scopeSettingsRepositoryProvider;

  public ContentDataSource_Factory(
      Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<LoadBalancerHolder> loadBalancerHolderProvider,
      Provider<ISessionNetworkingProxy> sessionProxyProvider,
      Provider<IClock> clockProvider,
      Provider<IDeviceInfo> deviceInfoProvider,
      Provider<IScopeSettingsRepository> scopeSettingsRepositoryProvider) {
    this.httpClientBuilderProvider = httpClientBuilderProvider;
    this.gsonBuilderProvider = gsonBuilderProvider;
    this.loadBalancerHolderProvider = loadBalancerHolderProvider;
    this.sessionProxyProvider = sessionProxyProvider;
    this.clockProvider = clockProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.scopeSettingsRepositoryProvider = scopeSettingsRepositoryProvider;
  }

  /**
   * Resolves the providers in the same order as the constructor parameters and builds a fresh data
   * source each time. Whether the builders it receives are shared or new depends solely on what
   * their providers return.
   */
  @Override
  public ContentDataSource get() {
    return newInstance(
        httpClientBuilderProvider.get(),
        gsonBuilderProvider.get(),
        loadBalancerHolderProvider.get(),
        sessionProxyProvider.get(),
        clockProvider.get(),
        deviceInfoProvider.get(),
        scopeSettingsRepositoryProvider.get());
  }

  /**
   * Static entry used to build the factory; it only stores the providers, so no dependency is
   * resolved here.
   */
  public static ContentDataSource_Factory create(
      Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<LoadBalancerHolder> loadBalancerHolderProvider,
      Provider<ISessionNetworkingProxy> sessionProxyProvider,
      Provider<IClock> clockProvider,
      Provider<IDeviceInfo> deviceInfoProvider,
      Provider<IScopeSettingsRepository>
          scopeSettingsRepositoryProvider) {
    return new ContentDataSource_Factory(httpClientBuilderProvider, gsonBuilderProvider, loadBalancerHolderProvider, sessionProxyProvider, clockProvider, deviceInfoProvider, scopeSettingsRepositoryProvider);
  }

  /**
   * Skips the providers, for callers that already hold every dependency. get also routes through
   * here, so this call is the single site that must track the constructor's parameter list.
   */
  public static ContentDataSource newInstance(OkHttpClient.Builder httpClientBuilder,
      GsonBuilder gsonBuilder, LoadBalancerHolder loadBalancerHolder,
      ISessionNetworkingProxy sessionProxy, IClock clock, IDeviceInfo deviceInfo,
      IScopeSettingsRepository scopeSettingsRepository) {
    return new ContentDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock, deviceInfo, scopeSettingsRepository);
  }
}
