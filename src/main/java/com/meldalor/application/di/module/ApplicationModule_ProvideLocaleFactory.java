/*
 * Supplies a Locale by passing a DeviceInfoModule to ApplicationModule.provideLocale. That input
 * has the type which ApplicationModule_ProvideDeviceInfoFactory yields from a Context and a tablet
 * flag.
 */
package com.meldalor.application.di.module;

import com.meldalor.core.device.DeviceInfoModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ApplicationModule_ProvideLocaleFactory implements Factory<Locale> {
  private final ApplicationModule module;

  private final Provider<DeviceInfoModule> deviceInfoModuleProvider;

  public ApplicationModule_ProvideLocaleFactory(ApplicationModule module,
      Provider<DeviceInfoModule> deviceInfoModuleProvider) {
    this.module = module;
    this.deviceInfoModuleProvider = deviceInfoModuleProvider;
  }

  @Override
  public Locale get() {
    // A DeviceInfoModule is requested from its provider on every call, and the module method runs
    // again each time.
    return proxyProvideLocale(module, deviceInfoModuleProvider.get());
  }

  public static ApplicationModule_ProvideLocaleFactory create(ApplicationModule module,
      Provider<DeviceInfoModule> deviceInfoModuleProvider) {
    return new ApplicationModule_ProvideLocaleFactory(module, deviceInfoModuleProvider);
  }

  public static Locale proxyProvideLocale(ApplicationModule instance,
      DeviceInfoModule deviceInfoModule) {
    // Throws a NullPointerException with this message if provideLocale returns null, so dependents
    // never receive a null Locale from this factory.
    return Preconditions.checkNotNull(instance.provideLocale(deviceInfoModule), "Cannot return null from a non-@Nullable @Provides method");
  }
}
