/*
 * Produces ISessionController.Watcher. get resolves an ISessionController through its provider and
 * returns SessionControllerModule.provideSessionWatcher applied to it, after making sure the
 * result is not null. The proxy method offers the same path for a controller the caller supplies.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.ISessionController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionControllerModule_ProvideSessionWatcherFactory implements Factory<ISessionController.Watcher> {
  private final SessionControllerModule module;

  private final Provider<ISessionController> sessionControllerProvider;

  public SessionControllerModule_ProvideSessionWatcherFactory(SessionControllerModule module, Provider<ISessionController> sessionControllerProvider) {
    this.module = module;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public ISessionController.Watcher get() {
    // This method stores nothing, so whether successive calls share a Watcher rests on the
    // provider and on provideSessionWatcher. A failing provider stops the call before the module
    // method runs.
    return Preconditions.checkNotNull(
        module.provideSessionWatcher(sessionControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static SessionControllerModule_ProvideSessionWatcherFactory create(SessionControllerModule module, Provider<ISessionController> sessionControllerProvider) {
    return new SessionControllerModule_ProvideSessionWatcherFactory(module, sessionControllerProvider);
  }

  /** Proxies {@link SessionControllerModule#provideSessionWatcher(ISessionController)}. */
  public static ISessionController.Watcher proxyProvideSessionWatcher(SessionControllerModule instance, ISessionController controller) {
    return Preconditions.checkNotNull(
        instance.provideSessionWatcher(controller),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
