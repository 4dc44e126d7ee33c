/*
 * Builds TopDataSource from seven dependencies: an OkHttp client builder, a Gson builder, a load
 * balancer holder, a session networking proxy, a clock, device info and scope settings. The
 * factory keeps one provider per dependency and resolves all seven only when get() is called. It
 * then forwards them in a fixed order through newInstance to the TopDataSource constructor.
 * create() builds the factory from the seven providers.
 */
package com.meldalor.top.commons.network;

import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.self.api.domain.IScopeSettingsRepository;
import com.meldalor.core.session.api.network.ISessionNetworkingProxy;
import com.meldalor.loadbalancer.commons.LoadBalancerHolder;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TopDataSource_Factory implements Factory<TopDataSource> {
  /**
   * Supplies an OkHttp builder rather than a built client, and whatever this provider returns is
   * handed to the data source on each get().
   */
  private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

  private final Provider<GsonBuilder> gsonBuilderProvider;

  private final Provider<LoadBalancerHolder> loadBalancerHolderProvider;

  private final Provider<ISessionNetworkingProxy> sessionProxyProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  private final Provider<IScopeSettingsRepository> scopeSettingsRepositoryProvider;

  public TopDataSource_Factory(Provider<OkHttpClient.Builder> httpClientBuilderProvider,
                               Provider<GsonBuilder> gsonBuilderProvider,
                               Provider<LoadBalancerHolder> loadBalancerHolderProvider,
                               Provider<ISessionNetworkingProxy> sessionProxyProvider,
                               Provider<IClock> clockProvider, Provider<IDeviceInfo> deviceInfoProvider,
                               Provider<IScopeSettingsRepository> scopeSettingsRepositoryProvider) {
    this.httpClientBuilderProvider = httpClientBuilderProvider;
    this.gsonBuilderProvider = gsonBuilderProvider;
    this.loadBalancerHolderProvider = loadBalancerHolderProvider;
    this.sessionProxyProvider = sessionProxyProvider;
    this.clockProvider = clockProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.scopeSettingsRepositoryProvider = scopeSettingsRepositoryProvider;
  }

  @Override
  public TopDataSource get() {
    // Each call reads every provider once, so a new TopDataSource receives whatever instances
    // those seven providers return at that moment.
    return newInstance(httpClientBuilderProvider.get(), gsonBuilderProvider.get(), loadBalancerHolderProvider.get(), sessionProxyProvider.get(), clockProvider.get(), deviceInfoProvider.get(), scopeSettingsRepositoryProvider.get());
  }

  public static TopDataSource_Factory create(
          Provider<OkHttpClient.Builder> httpClientBuilderProvider,
          Provider<GsonBuilder> gsonBuilderProvider,
          Provider<LoadBalancerHolder> loadBalancerHolderProvider,
          Provider<ISessionNetworkingProxy> sessionProxyProvider,
          Provider<IClock> clockProvider,
          Provider<IDeviceInfo> deviceInfoProvider,
          Provider<IScopeSettingsRepository> scopeSettingsRepositoryProvider
  ) {
    return new TopDataSource_Factory(httpClientBuilderProvider, gsonBuilderProvider, loadBalancerHolderProvider, sessionProxyProvider, clockProvider, deviceInfoProvider, scopeSettingsRepositoryProvider);
  }

  /**
   * Takes values that are already resolved, in the constructor's order, so a data source can be
   * built this way without going through the providers.
   */
  public static TopDataSource newInstance(OkHttpClient.Builder httpClientBuilder, GsonBuilder gsonBuilder, LoadBalancerHolder loadBalancerHolder, ISessionNetworkingProxy sessionProxy, IClock clock, IDeviceInfo deviceInfo, IScopeSettingsRepository scopeSettingsRepository) {
    return new TopDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock, deviceInfo, scopeSettingsRepository);
  }
}
