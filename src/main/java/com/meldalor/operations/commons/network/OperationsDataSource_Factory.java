/*
 * Supplies OperationsDataSource objects from the same six network-side dependencies that
 * BysonDataSource_Factory takes, plus an IDictionaryCache. The constructor keeps one provider per
 * dependency, and get() resolves all seven and passes them to newInstance, which calls the
 * OperationsDataSource constructor. create() builds this factory from the same providers.
 */
package com.meldalor.operations.commons.network;

import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.session.api.network.ISessionNetworkingProxy;
import com.meldalor.loadbalancer.commons.LoadBalancerHolder;
import com.meldalor.operations.commons.domain.cache.IDictionaryCache;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationsDataSource_Factory implements Factory<OperationsDataSource> {
  /**
   * The client and Gson builders are passed on exactly as their providers return them, so any
   * configuration the data source applies is made on those same objects.
   */
  private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

  private final Provider<GsonBuilder> gsonBuilderProvider;

  private final Provider<LoadBalancerHolder> loadBalancerHolderProvider;

  private final Provider<ISessionNetworkingProxy> sessionProxyProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  /**
   * The cache is the one dependency BysonDataSource_Factory does not take. It is the seventh
   * argument, so get() fetches it last.
   */
  private final Provider<IDictionaryCache> cacheProvider;

  public OperationsDataSource_Factory(Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<LoadBalancerHolder> loadBalancerHolderProvider,
      Provider<ISessionNetworkingProxy> sessionProxyProvider, Provider<IClock> clockProvider,
      Provider<IDeviceInfo> deviceInfoProvider, Provider<IDictionaryCache> cacheProvider) {
    this.httpClientBuilderProvider = httpClientBuilderProvider;
    this.gsonBuilderProvider = gsonBuilderProvider;
    this.loadBalancerHolderProvider = loadBalancerHolderProvider;
    this.sessionProxyProvider = sessionProxyProvider;
    this.clockProvider = clockProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OperationsDataSource get() {
    // Each call resolves all seven providers left to right and builds a new data source. If one
    // provider throws, the later providers are not called.
    return newInstance(httpClientBuilderProvider.get(), gsonBuilderProvider.get(), loadBalancerHolderProvider.get(), sessionProxyProvider.get(), clockProvider.get(), deviceInfoProvider.get(), cacheProvider.get());
  }

  public static OperationsDataSource_Factory create(
      Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<LoadBalancerHolder> loadBalancerHolderProvider,
      Provider<ISessionNetworkingProxy> sessionProxyProvider, Provider<IClock> clockProvider,
      Provider<IDeviceInfo> deviceInfoProvider, Provider<IDictionaryCache> cacheProvider) {
    return new OperationsDataSource_Factory(httpClientBuilderProvider, gsonBuilderProvider, loadBalancerHolderProvider, sessionProxyProvider, clockProvider, deviceInfoProvider, cacheProvider);
  }

  /**
   * newInstance does no checks on its arguments, so callers that wire the data source by hand must
   * supply all seven values in this order.
   */
  public static OperationsDataSource newInstance(OkHttpClient.Builder httpClientBuilder,
      GsonBuilder gsonBuilder, LoadBalancerHolder loadBalancerHolder,
      ISessionNetworkingProxy sessionProxy, IClock clock, IDeviceInfo deviceInfo,
      IDictionaryCache cache) {
    return new OperationsDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock, deviceInfo, cache);
  }
}
