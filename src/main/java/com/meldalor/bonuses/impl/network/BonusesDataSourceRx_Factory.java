/*
 * Lets Dagger build BonusesDataSourceRx objects from seven dependency providers. The providers are
 * stored when the factory is created. Each get call asks every provider for a value and hands the
 * values, in constructor order, to newInstance, which calls the data source constructor. The
 * factory holds no other state, so whether the dependencies are shared between data sources
 * depends on how each provider is scoped.
 */
package com.meldalor.bonuses.impl.network;

import com.meldalor.bonuses.impl.local.IBonusBetsCache;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.session.api.network.ISessionNetworkingProxy;
import com.meldalor.loadbalancer.commons.LoadBalancerHolder;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BonusesDataSourceRx_Factory implements Factory<BonusesDataSourceRx> {
  /**
   * Providers are kept instead of values, so each dependency is resolved only when get runs, and
   * resolved again on every call.
   */
  private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

  private final Provider<GsonBuilder> gsonBuilderProvider;

  private final Provider<LoadBalancerHolder> loadBalancerHolderProvider;

  private final Provider<ISessionNetworkingProxy> sessionProxyProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  private final Provider<IBonusBetsCache> cacheProvider;

  public BonusesDataSourceRx_Factory(Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<LoadBalancerHolder> loadBalancerHolderProvider,
      Provider<ISessionNetworkingProxy> sessionProxyProvider, Provider<IClock> clockProvider,
      Provider<IDeviceInfo> deviceInfoProvider, Provider<IBonusBetsCache> cacheProvider) {
    this.httpClientBuilderProvider = httpClientBuilderProvider;
    this.gsonBuilderProvider = gsonBuilderProvider;
    this.loadBalancerHolderProvider = loadBalancerHolderProvider;
    this.sessionProxyProvider = sessionProxyProvider;
    this.clockProvider = clockProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public BonusesDataSourceRx get() {
    // Calls all seven providers in constructor order on every get, so a new data source is built
    // each time even when its dependencies come back as shared instances.
    return newInstance(httpClientBuilderProvider.get(), gsonBuilderProvider.get(), loadBalancerHolderProvider.get(), sessionProxyProvider.get(), clockProvider.get(), deviceInfoProvider.get(), cacheProvider.get());
  }

  /**
   * Static wiring entry point that creates a new factory object on each call, unlike the singleton
   * holder used by factories without dependencies.
   */
  public static BonusesDataSourceRx_Factory create(
      Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<LoadBalancerHolder> loadBalancerHolderProvider,
      Provider<ISessionNetworkingProxy> sessionProxyProvider, Provider<IClock> clockProvider,
      Provider<IDeviceInfo> deviceInfoProvider, Provider<IBonusBetsCache> cacheProvider) {
    return new BonusesDataSourceRx_Factory(httpClientBuilderProvider, gsonBuilderProvider, loadBalancerHolderProvider, sessionProxyProvider, clockProvider, deviceInfoProvider, cacheProvider);
  }

  /**
   * Lets callers construct the data source directly from already resolved dependencies, with no
   * provider lookups.
   */
  public static BonusesDataSourceRx newInstance(OkHttpClient.Builder httpClientBuilder,
      GsonBuilder gsonBuilder, LoadBalancerHolder loadBalancerHolder,
      ISessionNetworkingProxy sessionProxy, IClock clock, IDeviceInfo deviceInfo,
      IBonusBetsCache cache) {
    return new BonusesDataSourceRx(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock, deviceInfo, cache);
  }
}
