/*
 * Supplies PasswordRecoveryRemoteDataSourceRx objects to Dagger. Each one is built from an OkHttp
 * client builder, a Gson builder, a load balancer holder, a session networking proxy, a clock and
 * device info. The constructor and create() only store the six providers, and nothing is resolved
 * until get(). get() reads one value from each provider and forwards them to newInstance, which
 * invokes the constructor, so every get() produces a new data source.
 */
package com.solrerix.data.password_recovery.impl;

import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.session.api.network.ISessionNetworkingProxy;
import com.meldalor.loadbalancer.commons.LoadBalancerHolder;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PasswordRecoveryRemoteDataSourceRx_Factory implements Factory<PasswordRecoveryRemoteDataSourceRx> {
  private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

  private final Provider<GsonBuilder> gsonBuilderProvider;

  private final Provider<LoadBalancerHolder> loadBalancerHolderProvider;

  private final Provider<ISessionNetworkingProxy> sessionProxyProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  public PasswordRecoveryRemoteDataSourceRx_Factory(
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
  public PasswordRecoveryRemoteDataSourceRx get() {
    // Every provider is asked afresh on each call, so whether two data sources share a builder or
    // clock depends on how those providers are bound, not on this class.
    return newInstance(httpClientBuilderProvider.get(), gsonBuilderProvider.get(), loadBalancerHolderProvider.get(), sessionProxyProvider.get(), clockProvider.get(), deviceInfoProvider.get());
  }

  /**
   * Static equivalent of the constructor, for code that needs the factory without calling new
   * itself.
   */
  public static PasswordRecoveryRemoteDataSourceRx_Factory create(
      Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<LoadBalancerHolder> loadBalancerHolderProvider,
      Provider<ISessionNetworkingProxy> sessionProxyProvider, Provider<IClock> clockProvider,
      Provider<IDeviceInfo> deviceInfoProvider) {
    return new PasswordRecoveryRemoteDataSourceRx_Factory(httpClientBuilderProvider, gsonBuilderProvider, loadBalancerHolderProvider, sessionProxyProvider, clockProvider, deviceInfoProvider);
  }

  /**
   * Builds the data source straight from dependencies that are already resolved, bypassing the
   * providers, for callers that hold those objects themselves.
   */
  public static PasswordRecoveryRemoteDataSourceRx newInstance(
      OkHttpClient.Builder httpClientBuilder, GsonBuilder gsonBuilder,
      LoadBalancerHolder loadBalancerHolder, ISessionNetworkingProxy sessionProxy, IClock clock,
      IDeviceInfo deviceInfo) {
    return new PasswordRecoveryRemoteDataSourceRx(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock, deviceInfo);
  }
}
