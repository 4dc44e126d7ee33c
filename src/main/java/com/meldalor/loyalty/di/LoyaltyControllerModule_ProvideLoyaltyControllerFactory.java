/*
 * Produces the ILoyaltyController binding for Dagger by collecting seven dependencies (Context,
 * FonProvider, IVersionsRepository, session and profile watchers, DeviceInfoModule and
 * AppFeatures) and passing them to LoyaltyControllerModule.provideLoyaltyController. The factory
 * only stores providers when built. Each get() call resolves all seven afresh and routes them
 * through the static proxy, which turns a null controller into an exception. The banners and
 * menu-items factories in this package take ILoyaltyController through a Provider of the same
 * type.
 */
package com.meldalor.loyalty.di;

import android.content.Context;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.core.domain.repository.IVersionsRepository;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.loyalty.domain.controller.ILoyaltyController;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltyControllerModule_ProvideLoyaltyControllerFactory implements Factory<ILoyaltyController> {
  private final LoyaltyControllerModule module;

  private final Provider<Context> contextProvider;

  /**
   * Holds a Provider of FonProvider despite its name; get() unwraps it once per call before
   * handing the FonProvider to the module.
   */
  private final Provider<FonProvider> fonProvider;

  private final Provider<IVersionsRepository> versionsRepositoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<DeviceInfoModule> deviceInfoModuleProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  public LoyaltyControllerModule_ProvideLoyaltyControllerFactory(LoyaltyControllerModule module,
      Provider<Context> contextProvider, Provider<FonProvider> fonProvider,
      Provider<IVersionsRepository> versionsRepositoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<DeviceInfoModule> deviceInfoModuleProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fonProvider = fonProvider;
    this.versionsRepositoryProvider = versionsRepositoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.deviceInfoModuleProvider = deviceInfoModuleProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public ILoyaltyController get() {
    // Resolves the seven providers left to right on every call; an exception from one skips the
    // remaining lookups and the module call.
    return proxyProvideLoyaltyController(module, contextProvider.get(), fonProvider.get(), versionsRepositoryProvider.get(), sessionWatcherProvider.get(), profileWatcherProvider.get(), deviceInfoModuleProvider.get(), appFeaturesProvider.get());
  }

  public static LoyaltyControllerModule_ProvideLoyaltyControllerFactory create(
      LoyaltyControllerModule module, Provider<Context> contextProvider,
      Provider<FonProvider> fonProvider, Provider<IVersionsRepository> versionsRepositoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<DeviceInfoModule> deviceInfoModuleProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    return new LoyaltyControllerModule_ProvideLoyaltyControllerFactory(module, contextProvider, fonProvider, versionsRepositoryProvider, sessionWatcherProvider, profileWatcherProvider, deviceInfoModuleProvider, appFeaturesProvider);
  }

  /**
   * Takes resolved values in the same order as the constructor's providers, so callers that
   * already hold the dependencies can build the controller without Provider wrappers.
   */
  public static ILoyaltyController proxyProvideLoyaltyController(LoyaltyControllerModule instance,
      Context context, FonProvider fonProvider, IVersionsRepository versionsRepository,
      ISessionController.Watcher sessionWatcher, IProfileController.Watcher profileWatcher,
      DeviceInfoModule deviceInfoModule, AppFeatures appFeatures) {
    // Fails with NullPointerException and this message if provideLoyaltyController returns null,
    // since the binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideLoyaltyController(context, fonProvider, versionsRepository, sessionWatcher, profileWatcher, deviceInfoModule, appFeatures), "Cannot return null from a non-@Nullable @Provides method");
  }
}
