/*
 * Derives the Locale from DeviceInfoModule via ApplicationModule.provideLocale. get() resolves
 * device info on each call and hands it to the static proxy. The proxy throws NullPointerException
 * with the fixed message if the module returns null, so a Locale consumer always receives a
 * non-null value.
 */
package com.meldalor.di.module;

import com.meldalor.core.device.DeviceInfoModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLocaleFactory implements Factory<Locale> {
  private final ApplicationModule module;

  /**
   * Each locale request resolves device info first, so any cost or failure in producing a
   * DeviceInfoModule is paid here too.
   */
  private final Provider<DeviceInfoModule> deviceInfoModuleProvider;

  public ApplicationModule_ProvideLocaleFactory(ApplicationModule module,
      Provider<DeviceInfoModule> deviceInfoModuleProvider) {
    this.module = module;
    this.deviceInfoModuleProvider = deviceInfoModuleProvider;
  }

  @Override
  public Locale get() {
    return proxyProvideLocale(module, deviceInfoModuleProvider.get());
  }

  public static ApplicationModule_ProvideLocaleFactory create(ApplicationModule module,
      Provider<DeviceInfoModule> deviceInfoModuleProvider) {
    return new ApplicationModule_ProvideLocaleFactory(module, deviceInfoModuleProvider);
  }

  public static Locale proxyProvideLocale(ApplicationModule instance,
      DeviceInfoModule deviceInfoModule) {
    return Preconditions.checkNotNull(
        instance.provideLocale(deviceInfoModule), "Cannot return null from a non-@Nullable @Provides method");
  }
}
