/*
 * Supplies a DeviceInfoModule by passing a Context and a tablet flag to
 * ApplicationModule.provideDeviceInfo. get() reads both providers each time and calls the static
 * proxy, which checks that the result is not null.
 */
package com.meldalor.application.di.module;

import android.content.Context;

import com.meldalor.core.device.DeviceInfoModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ApplicationModule_ProvideDeviceInfoFactory implements Factory<DeviceInfoModule> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Boolean> isTabletProvider;

  public ApplicationModule_ProvideDeviceInfoFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<Boolean> isTabletProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public DeviceInfoModule get() {
    // isTabletProvider yields a boxed Boolean that is unboxed when passed to the proxy's boolean
    // parameter. If that provider returns null, a NullPointerException is thrown before the module
    // is reached.
    return proxyProvideDeviceInfo(module, contextProvider.get(), isTabletProvider.get());
  }

  public static ApplicationModule_ProvideDeviceInfoFactory create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<Boolean> isTabletProvider) {
    return new ApplicationModule_ProvideDeviceInfoFactory(module, contextProvider, isTabletProvider);
  }

  public static DeviceInfoModule proxyProvideDeviceInfo(ApplicationModule instance, Context context,
      boolean isTablet) {
    // A null DeviceInfoModule from the module method fails here with this message.
    return Preconditions.checkNotNull(instance.provideDeviceInfo(context, isTablet), "Cannot return null from a non-@Nullable @Provides method");
  }
}
