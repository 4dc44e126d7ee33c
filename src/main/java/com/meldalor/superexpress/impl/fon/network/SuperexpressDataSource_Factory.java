/*
 * Assembles SuperexpressDataSource from six networking pieces, each reached through a Provider: an
 * OkHttp client builder, a Gson builder, a load balancer holder, a session networking proxy, a
 * clock and device info. The factory's constructor only stores the providers. get() resolves all
 * six at call time and hands them in constructor order to newInstance, which builds the data
 * source.
 */
package com.meldalor.superexpress.impl.fon.network;

import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.session.api.network.ISessionNetworkingProxy;
import com.meldalor.loadbalancer.commons.LoadBalancerHolder;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SuperexpressDataSource_Factory implements Factory<SuperexpressDataSource> {
  /**
   * Both the HTTP client and Gson arrive as builders rather than finished instances; whether a
   * provider hands out a shared builder depends on its binding.
   */
  private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

  private final Provider<GsonBuilder> gsonBuilderProvider;

  private final Provider<LoadBalancerHolder> loadBalancerHolderProvider;

  private final Provider<ISessionNetworkingProxy> sessionProxyProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  public SuperexpressDataSource_Factory(Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<LoadBalancerHolder> loadBalancerHolderProvider,
      Provider<ISessionNetworkingProxy> sessionProxyProvider, Provider<IClock> clockProvider,
      Provider<IDeviceInfo> deviceInfoProvider) {
    this.httpClientBuilderProvider = httpClientBuilderProvider;
    this.gsonBuilderProvider = gsonBuilderProvider;
    this.loadBalancerHolderProvider = loadBalancerHolderProvider;
    this.sessionProxyProvider = sessionProxyProvider;
    this.clockProvider = clockProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public SuperexpressDataSource get() {
    // A new data source is created on every call, with each provider resolved again each time.
    return newInstance(httpClientBuilderProvider.get(), gsonBuilderProvider.get(), loadBalancerHolderProvider.get(), sessionProxyProvider.get(), clockProvider.get(), deviceInfoProvider.get());
  }

  /**
   * Wraps the six providers in a new factory without resolving any of them.
   */
  public static SuperexpressDataSource_Factory create(
      Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<LoadBalancerHolder> loadBalancerHolderProvider,
      Provider<ISessionNetworkingProxy> sessionProxyProvider, Provider<IClock> clockProvider,
      Provider<IDeviceInfo> deviceInfoProvider) {
    return new SuperexpressDataSource_Factory(httpClientBuilderProvider, gsonBuilderProvider, loadBalancerHolderProvider, sessionProxyProvider, clockProvider, deviceInfoProvider);
  }

  /**
   * Direct construction path for when all six dependencies already exist; parameter order mirrors
   * the constructor.
   */
  public static SuperexpressDataSource newInstance(OkHttpClient.Builder httpClientBuilder,
      GsonBuilder gsonBuilder, LoadBalancerHolder loadBalancerHolder,
      ISessionNetworkingProxy sessionProxy, IClock clock, IDeviceInfo deviceInfo) {
    return new SuperexpressDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock, deviceInfo);
  }
}
