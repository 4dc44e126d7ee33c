/*
 * Supplies GetAppConfigUC instances to Dagger by combining an app-config repository with a
 * device-info repository. The two providers are stored when the factory is built through the
 * constructor or the static create, which takes identical arguments. get resolves the config
 * repository first and the device-info repository second, then forwards both to newInstance.
 * newInstance calls the constructor in that same order.
 */
package com.solrerix.domain.core.config.impl;

import com.solrerix.data.core.config.api.IAppConfigRepository;
import com.solrerix.data.device.info.api.IDeviceInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAppConfigUC_Factory implements Factory<GetAppConfigUC> {
  private final Provider<IAppConfigRepository> configRepositoryProvider;

  private final Provider<IDeviceInfoRepository> deviceInfoRepositoryProvider;

  public GetAppConfigUC_Factory(Provider<IAppConfigRepository> configRepositoryProvider,
      Provider<IDeviceInfoRepository> deviceInfoRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
  }

  @Override
  public GetAppConfigUC get() {
    // Nothing is resolved when the factory is built; both repositories are fetched anew on every
    // call.
    return newInstance(configRepositoryProvider.get(), deviceInfoRepositoryProvider.get());
  }

  public static GetAppConfigUC_Factory create(
      Provider<IAppConfigRepository> configRepositoryProvider,
      Provider<IDeviceInfoRepository> deviceInfoRepositoryProvider) {
    return new GetAppConfigUC_Factory(configRepositoryProvider, deviceInfoRepositoryProvider);
  }

  public static GetAppConfigUC newInstance(IAppConfigRepository configRepository,
      IDeviceInfoRepository deviceInfoRepository) {
    return new GetAppConfigUC(configRepository, deviceInfoRepository);
  }
}
