/*
 * Produces the withdrawal ICustomerSupportDataSource by delegating to
 * CustomerSupportDataSourceModule.provideWithdrawalDataSource. It takes the same module instance
 * and the same six Providers as the general data-source factory, but calls the withdrawal method
 * on the module. Each get() resolves every Provider once, in declaration order, and passes the
 * values to the static provideWithdrawalDataSource, which calls the module and rejects a null
 * result. Nothing is cached, so each get() yields a new data source.
 */
package com.meldalor.tickets.commons.di;

import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.session.api.network.ISessionNetworkingProxy;
import com.meldalor.loadbalancer.commons.LoadBalancerHolder;
import com.meldalor.tickets.commons.network.support.ICustomerSupportDataSource;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CustomerSupportDataSourceModule_ProvideWithdrawalDataSourceFactory implements Factory<ICustomerSupportDataSource> {
  /**
   * Kept as an instance rather than a Provider because provideWithdrawalDataSource is an instance
   * method that must run on this module object.
   */
  private final CustomerSupportDataSourceModule module;

  /**
   * Builders arrive through Providers, so each get() receives whatever builder the Provider
   * supplies at that moment; sharing depends on how that builder is bound.
   */
  private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

  private final Provider<GsonBuilder> gsonBuilderProvider;

  private final Provider<LoadBalancerHolder> loadBalancerHolderProvider;

  private final Provider<ISessionNetworkingProxy> sessionProxyProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  public CustomerSupportDataSourceModule_ProvideWithdrawalDataSourceFactory(
      CustomerSupportDataSourceModule module,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<LoadBalancerHolder> loadBalancerHolderProvider,
      Provider<ISessionNetworkingProxy> sessionProxyProvider, Provider<IClock> clockProvider,
      Provider<IDeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.httpClientBuilderProvider = httpClientBuilderProvider;
    this.gsonBuilderProvider = gsonBuilderProvider;
    this.loadBalancerHolderProvider = loadBalancerHolderProvider;
    this.sessionProxyProvider = sessionProxyProvider;
    this.clockProvider = clockProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public ICustomerSupportDataSource get() {
    // An exception from any Provider or from the module method propagates to the caller, and no
    // data source is returned.
    return provideWithdrawalDataSource(module, httpClientBuilderProvider.get(), gsonBuilderProvider.get(), loadBalancerHolderProvider.get(), sessionProxyProvider.get(), clockProvider.get(), deviceInfoProvider.get());
  }

  /**
   * Static counterpart of the constructor, so the wiring code can build this factory from the
   * module and its six Providers.
   */
  public static CustomerSupportDataSourceModule_ProvideWithdrawalDataSourceFactory create(
      CustomerSupportDataSourceModule module,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<LoadBalancerHolder> loadBalancerHolderProvider,
      Provider<ISessionNetworkingProxy> sessionProxyProvider, Provider<IClock> clockProvider,
      Provider<IDeviceInfo> deviceInfoProvider) {
    return new CustomerSupportDataSourceModule_ProvideWithdrawalDataSourceFactory(module, httpClientBuilderProvider, gsonBuilderProvider, loadBalancerHolderProvider, sessionProxyProvider, clockProvider, deviceInfoProvider);
  }

  /**
   * Also callable directly by code that already holds resolved values, skipping the Providers.
   */
  public static ICustomerSupportDataSource provideWithdrawalDataSource(
      CustomerSupportDataSourceModule instance, OkHttpClient.Builder httpClientBuilder,
      GsonBuilder gsonBuilder, LoadBalancerHolder loadBalancerHolder,
      ISessionNetworkingProxy sessionProxy, IClock clock, IDeviceInfo deviceInfo) {
    // checkNotNullFromProvides throws if the module method returns null, so get() never hands out
    // a null data source.
    return Preconditions.checkNotNullFromProvides(instance.provideWithdrawalDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock, deviceInfo));
  }
}
