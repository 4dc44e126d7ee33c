/*
 * Dagger factory for GeoblockDataSource, whose inputs are an OkHttp client builder, a Gson
 * builder, a load balancer holder, a session networking proxy and a clock. The five Providers are
 * held until get resolves each one and passes them to newInstance in constructor order. create is
 * the static entry that wraps the providers. newInstance builds the source directly from ready
 * values.
 */
package com.meldalor.geoblock.commons.network;

import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.session.api.network.ISessionNetworkingProxy;
import com.meldalor.loadbalancer.commons.LoadBalancerHolder;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class GeoblockDataSource_Factory implements Factory<GeoblockDataSource> {
  /**
   * Providers are stored unresolved, so no dependency is created until get is called.
   */
  private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

  private final Provider<GsonBuilder> gsonBuilderProvider;

  private final Provider<LoadBalancerHolder> loadBalancerHolderProvider;

  private final Provider<ISessionNetworkingProxy> sessionProxyProvider;

  private final Provider<IClock> clockProvider;

  public GeoblockDataSource_Factory(Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<LoadBalancerHolder> loadBalancerHolderProvider,
      Provider<ISessionNetworkingProxy> sessionProxyProvider, Provider<IClock> clockProvider) {
    this.httpClientBuilderProvider = httpClientBuilderProvider;
    this.gsonBuilderProvider = gsonBuilderProvider;
    this.loadBalancerHolderProvider = loadBalancerHolderProvider;
    this.sessionProxyProvider = sessionProxyProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public GeoblockDataSource get() {
    // Resolves all five providers on every call and builds a new GeoblockDataSource. The argument
    // order must match the constructor's parameter order.
    return newInstance(httpClientBuilderProvider.get(), gsonBuilderProvider.get(), loadBalancerHolderProvider.get(), sessionProxyProvider.get(), clockProvider.get());
  }

  public static GeoblockDataSource_Factory create(
      Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<LoadBalancerHolder> loadBalancerHolderProvider,
      Provider<ISessionNetworkingProxy> sessionProxyProvider, Provider<IClock> clockProvider) {
    return new GeoblockDataSource_Factory(httpClientBuilderProvider, gsonBuilderProvider, loadBalancerHolderProvider, sessionProxyProvider, clockProvider);
  }

  /**
   * Bypasses providers, so the caller must supply each dependency itself.
   */
  public static GeoblockDataSource newInstance(OkHttpClient.Builder httpClientBuilder,
      GsonBuilder gsonBuilder, LoadBalancerHolder loadBalancerHolder,
      ISessionNetworkingProxy sessionProxy, IClock clock) {
    return new GeoblockDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock);
  }
}
