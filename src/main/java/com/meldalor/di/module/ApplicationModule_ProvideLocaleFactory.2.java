package com.meldalor.di.module;

import com.meldalor.core.device.DeviceInfoModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

/**
 * Dagger factory for the Locale binding. Each get() asks the device info provider again, so
 * scoping or caching is left to whatever provider is passed in.
 */
public final class ApplicationModule_ProvideLocaleFactory implements Factory<Locale> {
  private final ApplicationModule module;

  private final Provider<DeviceInfoModule> deviceInfoModuleProvider;

  public ApplicationModule_ProvideLocaleFactory(
      ApplicationModule module, Provider<DeviceInfoModule> deviceInfoModuleProvider) {
    this.module = module;
    this.deviceInfoModuleProvider = deviceInfoModuleProvider;
  }

  @Override
  public Locale get() {
    return proxyProvideLocale(module, deviceInfoModuleProvider.get());
  }

  public static ApplicationModule_ProvideLocaleFactory create(
      ApplicationModule module, Provider<DeviceInfoModule> deviceInfoModuleProvider) {
    return new ApplicationModule_ProvideLocaleFactory(module, deviceInfoModuleProvider);
  }

  public static Locale proxyProvideLocale(
      ApplicationModule instance, DeviceInfoModule deviceInfoModule) {
    // A null from provideLocale fails here with a NullPointerException instead of being injected,
    // because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideLocale(deviceInfoModule),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
