/*
 * Supplies an ISessionController.Watcher from a session controller. get() resolves the controller
 * through its Provider, and the static proxy method asks the module's provideSessionWatcher for
 * the watcher. The versions repository factory in this package takes an ISessionController.Watcher
 * Provider as one of its inputs.
 */
package com.meldalor.core.di.module;

import com.meldalor.data.controller.contract.ISessionController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionControllerModule_ProvideSessionWatcherFactory implements Factory<ISessionController.Watcher> {
  private final SessionControllerModule module;

  private final Provider<ISessionController> sessionControllerProvider;

  public SessionControllerModule_ProvideSessionWatcherFactory(SessionControllerModule module,
      Provider<ISessionController> sessionControllerProvider) {
    this.module = module;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public ISessionController.Watcher get() {
    // The controller is looked up again on every call, so whether that yields one shared
    // controller depends on the Provider's scoping.
    return proxyProvideSessionWatcher(module, sessionControllerProvider.get());
  }

  public static SessionControllerModule_ProvideSessionWatcherFactory create(
      SessionControllerModule module, Provider<ISessionController> sessionControllerProvider) {
    return new SessionControllerModule_ProvideSessionWatcherFactory(module, sessionControllerProvider);
  }

  public static ISessionController.Watcher proxyProvideSessionWatcher(
      SessionControllerModule instance, ISessionController controller) {
    return Preconditions.checkNotNull(instance.provideSessionWatcher(controller), "Cannot return null from a non-@Nullable @Provides method");
  }
}
