/*
 * Dagger factory for the Updater view of the session controller. get() pulls an ISessionController
 * from its provider, and the static provideSessionUpdater turns it into an Updater through
 * SessionModule.Companion.
 */
package com.meldalor.core.session.impl.fon.di;

import com.meldalor.core.session.api.domain.ISessionController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_Companion_ProvideSessionUpdaterFactory implements Factory<ISessionController.Updater> {
  private final Provider<ISessionController> sessionControllerProvider;

  public SessionModule_Companion_ProvideSessionUpdaterFactory(
      Provider<ISessionController> sessionControllerProvider) {
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public ISessionController.Updater get() {
    // A new lookup happens per call; sharing of the controller is decided by the supplied
    // provider, not here.
    return provideSessionUpdater(sessionControllerProvider.get());
  }

  public static SessionModule_Companion_ProvideSessionUpdaterFactory create(
      Provider<ISessionController> sessionControllerProvider) {
    return new SessionModule_Companion_ProvideSessionUpdaterFactory(sessionControllerProvider);
  }

  public static ISessionController.Updater provideSessionUpdater(ISessionController sessionController) {
    // A null result from the module method raises an exception here, so it never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(SessionModule.Companion.provideSessionUpdater(sessionController));
  }
}
