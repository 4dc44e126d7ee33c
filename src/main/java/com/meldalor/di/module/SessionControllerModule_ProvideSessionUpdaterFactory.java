/*
 * Supplies ISessionController.Updater by handing the ISessionController from its provider to
 * SessionControllerModule.provideSessionUpdater and checking the result for null. The static proxy
 * runs the same module call and check on a controller already obtained.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.ISessionController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionControllerModule_ProvideSessionUpdaterFactory implements Factory<ISessionController.Updater> {
  private final SessionControllerModule module;

  private final Provider<ISessionController> sessionControllerProvider;

  /**
   * Only stores references; no controller is requested until get.
   */
  public SessionControllerModule_ProvideSessionUpdaterFactory(SessionControllerModule module, Provider<ISessionController> sessionControllerProvider) {
    this.module = module;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public ISessionController.Updater get() {
    // Nothing is cached, so repeated calls repeat both the provider lookup and
    // provideSessionUpdater. A null return throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSessionUpdater(sessionControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SessionControllerModule_ProvideSessionUpdaterFactory create(SessionControllerModule module, Provider<ISessionController> sessionControllerProvider) {
    return new SessionControllerModule_ProvideSessionUpdaterFactory(module, sessionControllerProvider);
  }

  /** Proxies {@link SessionControllerModule#provideSessionUpdater(ISessionController)}. */
  public static ISessionController.Updater proxyProvideSessionUpdater(SessionControllerModule instance, ISessionController controller) {
    // Takes the module and the controller directly instead of going through providers.
    return Preconditions.checkNotNull(
        instance.provideSessionUpdater(controller),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
