/*
 * Produces the IRestrictionsController type that the Consumer, Updater and Watcher factories of
 * RestrictionsControllerModule accept through their providers. get fetches a FonProvider, passes
 * it to provideRestrictionsController and rejects a null return. Nothing is cached, so each get
 * yields whatever the module method returns for the current FonProvider.
 */
package com.meldalor.di.module;

import com.meldalor.restriction.domain.controller.IRestrictionsController;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestrictionsControllerModule_ProvideRestrictionsControllerFactory implements Factory<IRestrictionsController> {
  private final RestrictionsControllerModule module;

  /**
   * Queried on every get, not at construction.
   */
  private final Provider<FonProvider> fonProvider;

  public RestrictionsControllerModule_ProvideRestrictionsControllerFactory(RestrictionsControllerModule module, Provider<FonProvider> fonProvider) {
    this.module = module;
    this.fonProvider = fonProvider;
  }

  @Override
  public IRestrictionsController get() {
    // If fonProvider.get throws, provideRestrictionsController is not reached. A null controller
    // throws a NullPointerException with the text below.
    return Preconditions.checkNotNull(
        module.provideRestrictionsController(fonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RestrictionsControllerModule_ProvideRestrictionsControllerFactory create(RestrictionsControllerModule module, Provider<FonProvider> fonProvider) {
    return new RestrictionsControllerModule_ProvideRestrictionsControllerFactory(module, fonProvider);
  }

  /** Proxies {@link RestrictionsControllerModule#provideRestrictionsController(FonProvider)}. */
  public static IRestrictionsController proxyProvideRestrictionsController(RestrictionsControllerModule instance, FonProvider fonProvider) {
    return Preconditions.checkNotNull(
        instance.provideRestrictionsController(fonProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
