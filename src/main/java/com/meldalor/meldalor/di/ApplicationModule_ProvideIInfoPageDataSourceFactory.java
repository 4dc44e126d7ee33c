/*
 * Supplies an IInfoPageDataSource built from the config controller and device info. get() resolves
 * the IConfigController provider, then the IDeviceInfo provider, and passes both to the static
 * helper, which calls ApplicationModule.provideIInfoPageDataSource and throws when the module
 * returns null. Device info is an IDeviceInfo, the same type that
 * ApplicationModule_ProvideDeviceInfoFactory yields.
 */
package com.meldalor.meldalor.di;

import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.commons.domain.datasource.IInfoPageDataSource;
import com.meldalor.core.config.api.domain.IConfigController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideIInfoPageDataSourceFactory
    implements Factory<IInfoPageDataSource> {
  private final ApplicationModule module;

  private final Provider<IConfigController> configControllerProvider;

  /**
   * Resolved lazily in get(), so constructing this factory does not force device info to be
   * created.
   */
  private final Provider<IDeviceInfo> deviceInfoProvider;

  public ApplicationModule_ProvideIInfoPageDataSourceFactory(
      ApplicationModule module,
      Provider<IConfigController> configControllerProvider,
      Provider<IDeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.configControllerProvider = configControllerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public IInfoPageDataSource get() {
    return provideIInfoPageDataSource(
        module, configControllerProvider.get(), deviceInfoProvider.get());
  }

  public static ApplicationModule_ProvideIInfoPageDataSourceFactory create(
      ApplicationModule module,
      Provider<IConfigController> configControllerProvider,
      Provider<IDeviceInfo> deviceInfoProvider) {
    return new ApplicationModule_ProvideIInfoPageDataSourceFactory(
        module, configControllerProvider, deviceInfoProvider);
  }

  /**
   * Holds no state of its own, so the result is whatever the module builds from these two
   * arguments.
   */
  public static IInfoPageDataSource provideIInfoPageDataSource(
      ApplicationModule instance,
      IConfigController configController,
      IDeviceInfo deviceInfo) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideIInfoPageDataSource(configController, deviceInfo));
  }
}
