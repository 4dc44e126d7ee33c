/*
 * Dagger factory that supplies the session controller's Consumer view. get() takes an
 * ISessionController from the stored provider and passes it to the static provideSessionConsumer,
 * which delegates to SessionModule.Companion.
 */
package com.meldalor.core.session.impl.fon.di;

import com.meldalor.core.session.api.domain.ISessionController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_Companion_ProvideSessionConsumerFactory implements Factory<ISessionController.Consumer> {
  private final Provider<ISessionController> sessionControllerProvider;

  public SessionModule_Companion_ProvideSessionConsumerFactory(
      Provider<ISessionController> sessionControllerProvider) {
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public ISessionController.Consumer get() {
    // The provider is queried on every call, so whether callers share one controller depends on
    // the provider given to the constructor.
    return provideSessionConsumer(sessionControllerProvider.get());
  }

  public static SessionModule_Companion_ProvideSessionConsumerFactory create(
      Provider<ISessionController> sessionControllerProvider) {
    return new SessionModule_Companion_ProvideSessionConsumerFactory(sessionControllerProvider);
  }

  public static ISessionController.Consumer provideSessionConsumer(ISessionController sessionController) {
    // checkNotNullFromProvides throws instead of letting a null from the module method into the
    // graph.
    return Preconditions.checkNotNullFromProvides(SessionModule.Companion.provideSessionConsumer(sessionController));
  }
}
