/*
 * Dagger factory for the Watcher view of the session controller. get() resolves an
 * ISessionController and routes it through the static provideSessionWatcher, which calls
 * SessionModule.Companion.
 */
package com.meldalor.core.session.impl.fon.di;

import com.meldalor.core.session.api.domain.ISessionController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_Companion_ProvideSessionWatcherFactory implements Factory<ISessionController.Watcher> {
  private final Provider<ISessionController> sessionControllerProvider;

  public SessionModule_Companion_ProvideSessionWatcherFactory(
      Provider<ISessionController> sessionControllerProvider) {
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public ISessionController.Watcher get() {
    // The controller is resolved on each call, so its lifetime follows whatever provider was
    // passed to the constructor.
    return provideSessionWatcher(sessionControllerProvider.get());
  }

  public static SessionModule_Companion_ProvideSessionWatcherFactory create(
      Provider<ISessionController> sessionControllerProvider) {
    return new SessionModule_Companion_ProvideSessionWatcherFactory(sessionControllerProvider);
  }

  public static ISessionController.Watcher provideSessionWatcher(ISessionController sessionController) {
    // checkNotNullFromProvides rejects a null Watcher from the module method with an exception.
    return Preconditions.checkNotNullFromProvides(SessionModule.Companion.provideSessionWatcher(sessionController));
  }
}
