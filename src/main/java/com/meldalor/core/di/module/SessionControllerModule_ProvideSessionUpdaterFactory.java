/*
 * Supplies an ISessionController.Updater by taking a session controller from its Provider and
 * passing it to the module's provideSessionUpdater through the static proxy method. The
 * constructor and create only store the module and the Provider, so nothing is resolved until
 * get() is called.
 */
package com.meldalor.core.di.module;

import com.meldalor.data.controller.contract.ISessionController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionControllerModule_ProvideSessionUpdaterFactory implements Factory<ISessionController.Updater> {
  private final SessionControllerModule module;

  private final Provider<ISessionController> sessionControllerProvider;

  public SessionControllerModule_ProvideSessionUpdaterFactory(SessionControllerModule module,
      Provider<ISessionController> sessionControllerProvider) {
    this.module = module;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public ISessionController.Updater get() {
    return proxyProvideSessionUpdater(module, sessionControllerProvider.get());
  }

  public static SessionControllerModule_ProvideSessionUpdaterFactory create(
      SessionControllerModule module, Provider<ISessionController> sessionControllerProvider) {
    return new SessionControllerModule_ProvideSessionUpdaterFactory(module, sessionControllerProvider);
  }

  public static ISessionController.Updater proxyProvideSessionUpdater(
      SessionControllerModule instance, ISessionController controller) {
    // A null Updater from the module is turned into a NullPointerException with this message
    // instead of being injected, so an Updater is always present after injection.
    return Preconditions.checkNotNull(instance.provideSessionUpdater(controller), "Cannot return null from a non-@Nullable @Provides method");
  }
}
