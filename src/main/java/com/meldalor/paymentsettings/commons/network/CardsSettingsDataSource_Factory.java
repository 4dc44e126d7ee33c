/*
 * Assembles a CardsSettingsDataSource from seven collaborators: an OkHttp client builder, a Gson
 * builder, a load-balancer holder, a session networking proxy, a clock, device info and a theme
 * manager. The factory keeps one Provider per collaborator. get() resolves all seven and hands
 * them to newInstance, which calls the data source constructor with the same argument order.
 * create and the public constructor only capture the providers, so no collaborator is requested
 * before the first get().
 */
package com.meldalor.paymentsettings.commons.network;

import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.session.api.network.ISessionNetworkingProxy;
import com.meldalor.loadbalancer.commons.LoadBalancerHolder;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CardsSettingsDataSource_Factory implements Factory<CardsSettingsDataSource> {
  // Supplies an OkHttpClient.Builder rather than a built client, so the data source receives a
  // builder and not a finished OkHttpClient.
  private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

  // Likewise supplies a GsonBuilder, not a ready Gson instance.
  private final Provider<GsonBuilder> gsonBuilderProvider;

  private final Provider<LoadBalancerHolder> loadBalancerHolderProvider;

  private final Provider<ISessionNetworkingProxy> sessionProxyProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  public CardsSettingsDataSource_Factory(
      Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<LoadBalancerHolder> loadBalancerHolderProvider,
      Provider<ISessionNetworkingProxy> sessionProxyProvider, Provider<IClock> clockProvider,
      Provider<IDeviceInfo> deviceInfoProvider, Provider<IThemeManager> themeManagerProvider) {
    this.httpClientBuilderProvider = httpClientBuilderProvider;
    this.gsonBuilderProvider = gsonBuilderProvider;
    this.loadBalancerHolderProvider = loadBalancerHolderProvider;
    this.sessionProxyProvider = sessionProxyProvider;
    this.clockProvider = clockProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public CardsSettingsDataSource get() {
    // Resolves the providers from left to right in constructor order; each call resolves all seven
    // again and constructs a new data source.
    return newInstance(httpClientBuilderProvider.get(), gsonBuilderProvider.get(), loadBalancerHolderProvider.get(), sessionProxyProvider.get(), clockProvider.get(), deviceInfoProvider.get(), themeManagerProvider.get());
  }

  // Same effect as the constructor; it only wraps the seven providers.
  public static CardsSettingsDataSource_Factory create(
      Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<LoadBalancerHolder> loadBalancerHolderProvider,
      Provider<ISessionNetworkingProxy> sessionProxyProvider, Provider<IClock> clockProvider,
      Provider<IDeviceInfo> deviceInfoProvider, Provider<IThemeManager> themeManagerProvider) {
    return new CardsSettingsDataSource_Factory(httpClientBuilderProvider, gsonBuilderProvider, loadBalancerHolderProvider, sessionProxyProvider, clockProvider, deviceInfoProvider, themeManagerProvider);
  }

  // Every parameter has a distinct type, so a change in order between get(), this signature and
  // the constructor fails to compile instead of silently swapping values.
  public static CardsSettingsDataSource newInstance(OkHttpClient.Builder httpClientBuilder,
      GsonBuilder gsonBuilder, LoadBalancerHolder loadBalancerHolder,
      ISessionNetworkingProxy sessionProxy, IClock clock, IDeviceInfo deviceInfo,
      IThemeManager themeManager) {
    return new CardsSettingsDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock, deviceInfo, themeManager);
  }
}
