/*
 * Builds ZendeskChatTokenDataSource objects for Dagger from six dependency providers: an HTTP
 * client builder, a Gson builder, a load balancer holder, a session networking proxy, a clock and
 * device info. The providers are stored when the factory is built and are asked for values only
 * inside get(). get() then passes the values to newInstance, which is the one place that calls the
 * data source constructor. create and the public constructor are two equal ways to obtain the
 * factory.
 */
package com.meldalor.feature.chat.commons.network.datasource;

import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.session.api.network.ISessionNetworkingProxy;
import com.meldalor.loadbalancer.commons.LoadBalancerHolder;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ZendeskChatTokenDataSource_Factory implements Factory<ZendeskChatTokenDataSource> {
  /**
   * Each provider field is final and set once in the constructor, and none is resolved until get()
   * runs, so building the factory creates no dependency.
   */
  private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

  private final Provider<GsonBuilder> gsonBuilderProvider;

  private final Provider<LoadBalancerHolder> loadBalancerHolderProvider;

  private final Provider<ISessionNetworkingProxy> sessionProxyProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  public ZendeskChatTokenDataSource_Factory(
      Provider<OkHttpClient.Builder> httpClientBuilderProvider,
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
  public ZendeskChatTokenDataSource get() {
    // Each call resolves all six providers once, left to right in argument order, and constructs a
    // new data source, so two calls give two distinct instances; those instances may still share
    // any object that a provider hands out twice.
    return newInstance(httpClientBuilderProvider.get(), gsonBuilderProvider.get(), loadBalancerHolderProvider.get(), sessionProxyProvider.get(), clockProvider.get(), deviceInfoProvider.get());
  }

  public static ZendeskChatTokenDataSource_Factory create(
      Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<LoadBalancerHolder> loadBalancerHolderProvider,
      Provider<ISessionNetworkingProxy> sessionProxyProvider, Provider<IClock> clockProvider,
      Provider<IDeviceInfo> deviceInfoProvider) {
    return new ZendeskChatTokenDataSource_Factory(httpClientBuilderProvider, gsonBuilderProvider, loadBalancerHolderProvider, sessionProxyProvider, clockProvider, deviceInfoProvider);
  }

  /**
   * Takes dependencies that are already resolved, so code that holds concrete objects can build
   * the data source without going through providers.
   */
  public static ZendeskChatTokenDataSource newInstance(
      OkHttpClient.Builder httpClientBuilder, GsonBuilder gsonBuilder, LoadBalancerHolder loadBalancerHolder,
      ISessionNetworkingProxy sessionProxy, IClock clock, IDeviceInfo deviceInfo) {
    return new ZendeskChatTokenDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock, deviceInfo);
  }
}
