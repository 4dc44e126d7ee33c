/*
 * Builds an IDeviceInfo from a Context, the locale manager and a tablet flag. get() resolves all
 * three providers and calls the static helper, which forwards them to
 * ApplicationModule.provideDeviceInfo and throws if the module returns null.
 */
package com.meldalor.meldalor.di;

import android.content.Context;

import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.commons.device.IDeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDeviceInfoFactory implements Factory<IDeviceInfo> {
  private final ApplicationModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  /**
   * Boxed because providers hold objects; the value is unboxed to a primitive boolean when passed
   * to provideDeviceInfo.
   */
  private final Provider<Boolean> isTabletProvider;

  public ApplicationModule_ProvideDeviceInfoFactory(
      ApplicationModule module,
      Provider<Context> appContextProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<Boolean> isTabletProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public IDeviceInfo get() {
    // The Boolean from isTabletProvider is auto-unboxed for the boolean parameter, so a null from
    // that provider throws a NullPointerException before the module is called.
    return provideDeviceInfo(
        module, appContextProvider.get(), localeManagerProvider.get(), isTabletProvider.get());
  }

  public static ApplicationModule_ProvideDeviceInfoFactory create(
      ApplicationModule module,
      Provider<Context> appContextProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<Boolean> isTabletProvider) {
    return new ApplicationModule_ProvideDeviceInfoFactory(
        module, appContextProvider, localeManagerProvider, isTabletProvider);
  }

  public static IDeviceInfo provideDeviceInfo(
      ApplicationModule instance,
      Context appContext,
      ILocaleManager localeManager,
      boolean isTablet) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideDeviceInfo(appContext, localeManager, isTablet));
  }
}
