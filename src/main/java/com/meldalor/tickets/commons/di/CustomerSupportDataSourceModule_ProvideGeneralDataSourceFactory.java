/*
 * Produces the general ICustomerSupportDataSource by delegating to
 * CustomerSupportDataSourceModule.provideGeneralDataSource. The factory stores the module instance
 * plus six Providers for the HTTP client builder, Gson builder, load balancer holder, session
 * proxy, clock and device info. get() resolves each Provider once, in that order, and hands the
 * values with the module to the static provideGeneralDataSource, which calls the module method and
 * rejects a null result. Nothing is cached, so each get() asks the module for a new data source.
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

public final class CustomerSupportDataSourceModule_ProvideGeneralDataSourceFactory implements Factory<ICustomerSupportDataSource> {
  /**
   * Held as a plain instance rather than a Provider because provideGeneralDataSource is an
   * instance method that must be invoked on this module object.
   */
  private final CustomerSupportDataSourceModule module;

  /**
   * Builders arrive through Providers, so each get() receives whatever builder the Provider
   * supplies at that moment; whether that builder is shared with other consumers depends on its
   * binding.
   */
  private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

  private final Provider<GsonBuilder> gsonBuilderProvider;

  private final Provider<LoadBalancerHolder> loadBalancerHolderProvider;

  private final Provider<ISessionNetworkingProxy> sessionProxyProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  public CustomerSupportDataSourceModule_ProvideGeneralDataSourceFactory(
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
    // An exception thrown by any Provider or by the module method reaches the caller unchanged,
    // and no data source is returned.
    return provideGeneralDataSource(module, httpClientBuilderProvider.get(), gsonBuilderProvider.get(), loadBalancerHolderProvider.get(), sessionProxyProvider.get(), clockProvider.get(), deviceInfoProvider.get());
  }

  /**
   * Static counterpart of the constructor, letting the wiring code build this factory from the
   * module and its six Providers.
   */
  public static CustomerSupportDataSourceModule_ProvideGeneralDataSourceFactory create(
      CustomerSupportDataSourceModule module,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<LoadBalancerHolder> loadBalancerHolderProvider,
      Provider<ISessionNetworkingProxy> sessionProxyProvider, Provider<IClock> clockProvider,
      Provider<IDeviceInfo> deviceInfoProvider) {
    return new CustomerSupportDataSourceModule_ProvideGeneralDataSourceFactory(module, httpClientBuilderProvider, gsonBuilderProvider, loadBalancerHolderProvider, sessionProxyProvider, clockProvider, deviceInfoProvider);
  }

  /**
   * Also usable directly by code that already holds resolved values, bypassing the Providers.
   */
  public static ICustomerSupportDataSource provideGeneralDataSource(
      CustomerSupportDataSourceModule instance, OkHttpClient.Builder httpClientBuilder,
      GsonBuilder gsonBuilder, LoadBalancerHolder loadBalancerHolder,
      ISessionNetworkingProxy sessionProxy, IClock clock, IDeviceInfo deviceInfo) {
    // checkNotNullFromProvides throws if the module method returns null, so callers of get() never
    // receive a null data source.
    return Preconditions.checkNotNullFromProvides(instance.provideGeneralDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock, deviceInfo));
  }
}
