/*
 * Builds the ISessionController from an Android Context and a FonProvider. get resolves both
 * through their providers, passes them to SessionControllerModule.provideSessionController and
 * rejects a null return. Its output type is the one that the session Consumer, Updater and Watcher
 * factories in this package take through their providers.
 */
package com.meldalor.di.module;

import android.content.Context;

import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionControllerModule_ProvideSessionControllerFactory implements Factory<ISessionController> {
  private final SessionControllerModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the FonProvider argument; the proxy method names the same value clientProvider.
   */
  private final Provider<FonProvider> providerProvider;

  public SessionControllerModule_ProvideSessionControllerFactory(SessionControllerModule module, Provider<Context> contextProvider, Provider<FonProvider> providerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public ISessionController get() {
    // Java evaluates arguments left to right, so contextProvider.get runs before
    // providerProvider.get. A throw from either one keeps provideSessionController from running.
    return Preconditions.checkNotNull(
        module.provideSessionController(contextProvider.get(), providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SessionControllerModule_ProvideSessionControllerFactory create(SessionControllerModule module, Provider<Context> contextProvider, Provider<FonProvider> providerProvider) {
    return new SessionControllerModule_ProvideSessionControllerFactory(module, contextProvider, providerProvider);
  }

  /** Proxies {@link SessionControllerModule#provideSessionController(Context, FonProvider)}. */
  public static ISessionController proxyProvideSessionController(SessionControllerModule instance, Context context, FonProvider clientProvider) {
    return Preconditions.checkNotNull(
        instance.provideSessionController(context, clientProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
