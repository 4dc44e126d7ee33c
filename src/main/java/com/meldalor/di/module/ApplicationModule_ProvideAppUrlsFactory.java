/*
 * Produces the AppFeatures value by passing a FonProvider and device info to
 * ApplicationModule.provideAppUrls. get() resolves both providers on each call and routes through
 * the static proxy, which throws NullPointerException with the fixed message if the module returns
 * null. The bound type is AppFeatures even though the module method and the proxy carry the
 * provideAppUrls name.
 */
package com.meldalor.di.module;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppUrlsFactory implements Factory<AppFeatures> {
  private final ApplicationModule module;

  private final Provider<FonProvider> fonProvider;

  private final Provider<DeviceInfoModule> deviceInfoProvider;

  public ApplicationModule_ProvideAppUrlsFactory(ApplicationModule module,
      Provider<FonProvider> fonProvider, Provider<DeviceInfoModule> deviceInfoProvider) {
    this.module = module;
    this.fonProvider = fonProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public AppFeatures get() {
    // fonProvider is resolved before deviceInfoProvider, which matches the parameter order of
    // provideAppUrls.
    return proxyProvideAppUrls(module, fonProvider.get(), deviceInfoProvider.get());
  }

  public static ApplicationModule_ProvideAppUrlsFactory create(ApplicationModule module,
      Provider<FonProvider> fonProvider, Provider<DeviceInfoModule> deviceInfoProvider) {
    return new ApplicationModule_ProvideAppUrlsFactory(module, fonProvider, deviceInfoProvider);
  }

  public static AppFeatures proxyProvideAppUrls(ApplicationModule instance, FonProvider fonClient,
      DeviceInfoModule deviceInfoModule) {
    return Preconditions.checkNotNull(
        instance.provideAppUrls(fonClient, deviceInfoModule), "Cannot return null from a non-@Nullable @Provides method");
  }
}
