/*
 * Yields ISessionController.Consumer. get pulls an ISessionController from its provider, passes it
 * to SessionControllerModule.provideSessionConsumer and returns the result after a null check. The
 * static proxy does the same for a controller the caller passes in, with no provider involved.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.ISessionController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionControllerModule_ProvideSessionConsumerFactory implements Factory<ISessionController.Consumer> {
  private final SessionControllerModule module;

  /**
   * Not resolved in the constructor; get asks it for the controller on each call.
   */
  private final Provider<ISessionController> sessionControllerProvider;

  public SessionControllerModule_ProvideSessionConsumerFactory(SessionControllerModule module, Provider<ISessionController> sessionControllerProvider) {
    this.module = module;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public ISessionController.Consumer get() {
    // The provider runs first and the module method second. A null Consumer ends in a
    // NullPointerException with the text below.
    return Preconditions.checkNotNull(
        module.provideSessionConsumer(sessionControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SessionControllerModule_ProvideSessionConsumerFactory create(SessionControllerModule module, Provider<ISessionController> sessionControllerProvider) {
    return new SessionControllerModule_ProvideSessionConsumerFactory(module, sessionControllerProvider);
  }

  /** Proxies {@link SessionControllerModule#provideSessionConsumer(ISessionController)}. */
  public static ISessionController.Consumer proxyProvideSessionConsumer(SessionControllerModule instance, ISessionController controller) {
    return Preconditions.checkNotNull(
        instance.provideSessionConsumer(controller),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
