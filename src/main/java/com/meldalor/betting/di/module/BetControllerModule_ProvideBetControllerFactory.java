/*
 * Builds an IBetController on demand by pulling a Context, Locale, FonProvider and
 * IProfileController.Watcher from their Providers and handing them to
 * BetControllerModule.provideBetController. The constructor and create only store the module and
 * the Providers, so nothing is resolved until get runs. get then forwards to the static
 * proxyProvideBetController, which callers that already hold concrete values can use to skip the
 * Provider layer.
 */
package com.meldalor.betting.di.module;

import android.content.Context;

import com.meldalor.betting.domain.controller.IBetController;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class BetControllerModule_ProvideBetControllerFactory implements Factory<IBetController> {
  /**
   * Module whose provideBetController does the actual construction; it is held here and not called
   * until get.
   */
  private final BetControllerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<FonProvider> providerProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  public BetControllerModule_ProvideBetControllerFactory(BetControllerModule module,
      Provider<Context> contextProvider, Provider<Locale> localeProvider,
      Provider<FonProvider> providerProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localeProvider = localeProvider;
    this.providerProvider = providerProvider;
    this.profileWatcherProvider = profileWatcherProvider;
  }

  @Override
  public IBetController get() {
    // Each call asks every Provider again, left to right in parameter order. Whether repeated get
    // calls share a Context or Locale therefore depends on how those Providers are scoped, not on
    // this factory.
    return proxyProvideBetController(module, contextProvider.get(), localeProvider.get(), providerProvider.get(), profileWatcherProvider.get());
  }

  public static BetControllerModule_ProvideBetControllerFactory create(BetControllerModule module,
      Provider<Context> contextProvider, Provider<Locale> localeProvider,
      Provider<FonProvider> providerProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider) {
    return new BetControllerModule_ProvideBetControllerFactory(module, contextProvider, localeProvider, providerProvider, profileWatcherProvider);
  }

  public static IBetController proxyProvideBetController(BetControllerModule module,
      Context context, Locale locale, FonProvider provider,
      IProfileController.Watcher profileWatcher) {
    return Preconditions.checkNotNull(module.provideBetController(context, locale, provider, profileWatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
