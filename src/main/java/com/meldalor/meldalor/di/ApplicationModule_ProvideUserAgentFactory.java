/*
 * Supplies the user-agent String. get() resolves a tablet flag, the app meta info and the device
 * info, and ApplicationModule's provideUserAgent composes the string from them. The result is
 * null-checked before it is returned.
 */
package com.meldalor.meldalor.di;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.commons.device.IDeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserAgentFactory implements Factory<String> {
  private final ApplicationModule module;

  /**
   * A boxed Boolean from the graph. It is unboxed when passed to provideUserAgent, so a provider
   * returning null throws NullPointerException in get() before the module is called.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  public ApplicationModule_ProvideUserAgentFactory(ApplicationModule module,
      Provider<Boolean> isTabletProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IDeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.isTabletProvider = isTabletProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public String get() {
    // Providers are resolved left to right, tablet flag first. Nothing is cached, so each call
    // reflects whatever the providers return at that moment.
    return provideUserAgent(module, isTabletProvider.get(), appMetaInfoProvider.get(), deviceInfoProvider.get());
  }

  public static ApplicationModule_ProvideUserAgentFactory create(ApplicationModule module,
      Provider<Boolean> isTabletProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IDeviceInfo> deviceInfoProvider) {
    return new ApplicationModule_ProvideUserAgentFactory(module, isTabletProvider, appMetaInfoProvider, deviceInfoProvider);
  }

  public static String provideUserAgent(ApplicationModule instance, boolean isTablet,
      IAppMetaInfo appMetaInfo, IDeviceInfo deviceInfo) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserAgent(isTablet, appMetaInfo, deviceInfo));
  }
}
