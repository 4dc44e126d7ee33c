/*
 * Creates the DeviceInfoModule from a Context and a tablet flag through
 * ApplicationModule.provideDeviceInfo. get() resolves both providers and calls the static proxy.
 * The proxy null-checks the result and throws NullPointerException with the fixed message if the
 * module returns null.
 */
package com.meldalor.di.module;

import android.content.Context;

import com.meldalor.core.device.DeviceInfoModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDeviceInfoFactory implements Factory<DeviceInfoModule> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies a boxed Boolean that is unboxed when it is passed to proxyProvideDeviceInfo. A null
   * from this provider would therefore throw NullPointerException before the module runs.
   */
  private final Provider<Boolean> isTabletProvider;

  public ApplicationModule_ProvideDeviceInfoFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<Boolean> isTabletProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public DeviceInfoModule get() {
    return proxyProvideDeviceInfo(module, contextProvider.get(), isTabletProvider.get());
  }

  public static ApplicationModule_ProvideDeviceInfoFactory create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<Boolean> isTabletProvider) {
    return new ApplicationModule_ProvideDeviceInfoFactory(module, contextProvider, isTabletProvider);
  }

  /**
   * Takes the flag as a primitive boolean, so the Boolean from the provider must be unboxed to
   * call this.
   */
  public static DeviceInfoModule proxyProvideDeviceInfo(ApplicationModule instance,
      Context context, boolean isTablet) {
    return Preconditions.checkNotNull(
        instance.provideDeviceInfo(context, isTablet), "Cannot return null from a non-@Nullable @Provides method");
  }
}
