/*
 * Supplies an ISessionController.Consumer derived from a session controller. get() takes the
 * controller from its Provider and hands it to the module's provideSessionConsumer through the
 * static proxy method. The Updater and Watcher factories beside it follow the same route from the
 * same controller type.
 */
package com.meldalor.core.di.module;

import com.meldalor.data.controller.contract.ISessionController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionControllerModule_ProvideSessionConsumerFactory implements Factory<ISessionController.Consumer> {
  private final SessionControllerModule module;

  private final Provider<ISessionController> sessionControllerProvider;

  public SessionControllerModule_ProvideSessionConsumerFactory(SessionControllerModule module,
      Provider<ISessionController> sessionControllerProvider) {
    this.module = module;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public ISessionController.Consumer get() {
    // The controller is fetched before the module runs, so a failure while building it surfaces
    // here, before any consumer exists.
    return proxyProvideSessionConsumer(module, sessionControllerProvider.get());
  }

  public static SessionControllerModule_ProvideSessionConsumerFactory create(
      SessionControllerModule module, Provider<ISessionController> sessionControllerProvider) {
    return new SessionControllerModule_ProvideSessionConsumerFactory(module, sessionControllerProvider);
  }

  public static ISessionController.Consumer proxyProvideSessionConsumer(
      SessionControllerModule instance, ISessionController controller) {
    return Preconditions.checkNotNull(instance.provideSessionConsumer(controller), "Cannot return null from a non-@Nullable @Provides method");
  }
}
