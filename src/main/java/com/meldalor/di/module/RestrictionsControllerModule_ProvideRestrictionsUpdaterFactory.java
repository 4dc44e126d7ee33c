/*
 * Yields IRestrictionsController.Updater. get resolves an IRestrictionsController through its
 * provider, hands it to RestrictionsControllerModule.provideRestrictionsUpdater and returns the
 * result once it is known to be non-null. The static proxy performs the same call and check for a
 * controller already in hand, without any provider.
 */
package com.meldalor.di.module;

import com.meldalor.restriction.domain.controller.IRestrictionsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestrictionsControllerModule_ProvideRestrictionsUpdaterFactory implements Factory<IRestrictionsController.Updater> {
  private final RestrictionsControllerModule module;

  private final Provider<IRestrictionsController> restrictionsControllerProvider;

  /**
   * Stores both arguments without calling either, so building the factory does not touch the
   * controller.
   */
  public RestrictionsControllerModule_ProvideRestrictionsUpdaterFactory(RestrictionsControllerModule module, Provider<IRestrictionsController> restrictionsControllerProvider) {
    this.module = module;
    this.restrictionsControllerProvider = restrictionsControllerProvider;
  }

  @Override
  public IRestrictionsController.Updater get() {
    // Each call reruns the provider and then the module method, in that order. A null result
    // becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideRestrictionsUpdater(restrictionsControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RestrictionsControllerModule_ProvideRestrictionsUpdaterFactory create(RestrictionsControllerModule module, Provider<IRestrictionsController> restrictionsControllerProvider) {
    return new RestrictionsControllerModule_ProvideRestrictionsUpdaterFactory(module, restrictionsControllerProvider);
  }

  /** Proxies {@link RestrictionsControllerModule#provideRestrictionsUpdater(IRestrictionsController)}. */
  public static IRestrictionsController.Updater proxyProvideRestrictionsUpdater(RestrictionsControllerModule instance, IRestrictionsController controller) {
    return Preconditions.checkNotNull(
        instance.provideRestrictionsUpdater(controller),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
