/*
 * Creates DebugSettingsViewModel objects from six dependencies, each kept behind a Provider. These
 * are device info, the content repository, the debug settings repository, the security controller,
 * a scopes provider and schedulers. The constructor, or create, stores the providers, and get()
 * resolves them in parameter order. It then hands the results to newInstance, which calls the view
 * model constructor.
 */
package com.meldalor.debugsettings.impl.ui.viewmodel;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;
import com.meldalor.core.security.api.domain.ISecurityController;
import com.meldalor.debugsettings.api.domain.repository.IDebugSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugSettingsViewModel_Factory implements Factory<DebugSettingsViewModel> {
  private final Provider<IDeviceInfo> deviceInfoProvider;

  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  private final Provider<IDebugSettingsRepository> debugSettingsRepositoryProvider;

  private final Provider<ISecurityController> securityControllerProvider;

  /**
   * Holds a Provider of IScopesProvider, so calling get() on it gives the IScopesProvider object
   * the view model receives.
   */
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  /**
   * Stores the six providers without calling them, so dependencies are fetched only when get()
   * runs.
   */
  public DebugSettingsViewModel_Factory(Provider<IDeviceInfo> deviceInfoProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IDebugSettingsRepository> debugSettingsRepositoryProvider,
      Provider<ISecurityController> securityControllerProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.debugSettingsRepositoryProvider = debugSettingsRepositoryProvider;
    this.securityControllerProvider = securityControllerProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public DebugSettingsViewModel get() {
    // Resolves every provider on each call, so each call yields a new view model. A provider that
    // throws stops the build before the constructor runs.
    return newInstance(deviceInfoProvider.get(), contentRepositoryProvider.get(), debugSettingsRepositoryProvider.get(), securityControllerProvider.get(), scopesProvider.get(), schedulersProvider.get());
  }

  public static DebugSettingsViewModel_Factory create(
      Provider<IDeviceInfo> deviceInfoProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IDebugSettingsRepository> debugSettingsRepositoryProvider,
      Provider<ISecurityController> securityControllerProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider) {
    return new DebugSettingsViewModel_Factory(deviceInfoProvider, contentRepositoryProvider, debugSettingsRepositoryProvider, securityControllerProvider, scopesProvider, schedulersProvider);
  }

  /**
   * Passes already-resolved objects by position to the view model constructor. A change to that
   * constructor must be mirrored here, in get(), in create and in the fields.
   */
  public static DebugSettingsViewModel newInstance(IDeviceInfo deviceInfo,
      IContentRepositoryRx contentRepository,
      IDebugSettingsRepository debugSettingsRepository,
      ISecurityController securityController, IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider) {
    return new DebugSettingsViewModel(deviceInfo, contentRepository, debugSettingsRepository, securityController, scopesProvider, schedulersProvider);
  }
}
