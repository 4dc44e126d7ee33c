/*
 * Builds LoyaltyDataSource objects for Dagger from what they need for network access: an OkHttp
 * client builder, a Gson builder, a load-balancer holder, a session networking proxy, a clock and
 * device info. The factory keeps only Provider handles. Each get resolves all six in a fixed order
 * and passes them to newInstance, which calls the LoyaltyDataSource constructor.
 */
package com.meldalor.loyalty.commons.network;

import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.session.api.network.ISessionNetworkingProxy;
import com.meldalor.loadbalancer.commons.LoadBalancerHolder;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class LoyaltyDataSource_Factory implements Factory<LoyaltyDataSource> {
  private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

  private final Provider<GsonBuilder> gsonBuilderProvider;

  private final Provider<LoadBalancerHolder> loadBalancerHolderProvider;

  private final Provider<ISessionNetworkingProxy> sessionProxyProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  public LoyaltyDataSource_Factory(Provider<OkHttpClient.Builder> httpClientBuilderProvider,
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
  public LoyaltyDataSource get() {
    // OkHttpClient.Builder and GsonBuilder are mutable builders; whether each LoyaltyDataSource
    // gets its own or shares one depends on what their providers return, because this factory
    // fetches a value on every call and keeps none.
    return newInstance(httpClientBuilderProvider.get(), gsonBuilderProvider.get(), loadBalancerHolderProvider.get(), sessionProxyProvider.get(), clockProvider.get(), deviceInfoProvider.get());
  }

  public static LoyaltyDataSource_Factory create(
      Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<LoadBalancerHolder> loadBalancerHolderProvider,
      Provider<ISessionNetworkingProxy> sessionProxyProvider, Provider<IClock> clockProvider,
      Provider<IDeviceInfo> deviceInfoProvider) {
    return new LoyaltyDataSource_Factory(httpClientBuilderProvider, gsonBuilderProvider, loadBalancerHolderProvider, sessionProxyProvider, clockProvider, deviceInfoProvider);
  }

  /**
   * Lets a caller with concrete values build a LoyaltyDataSource directly, without providers; the
   * arguments must follow the constructor's order, from the HTTP client builder through to the
   * device info.
   */
  public static LoyaltyDataSource newInstance(OkHttpClient.Builder httpClientBuilder,
      GsonBuilder gsonBuilder, LoadBalancerHolder loadBalancerHolder,
      ISessionNetworkingProxy sessionProxy, IClock clock, IDeviceInfo deviceInfo) {
    return new LoyaltyDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock, deviceInfo);
  }
}
