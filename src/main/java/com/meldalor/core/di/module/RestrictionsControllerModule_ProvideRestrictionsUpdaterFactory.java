/*
 * Derives IRestrictionsController.Updater from an IRestrictionsController: get fetches the
 * controller from its provider and hands it to
 * RestrictionsControllerModule.provideRestrictionsUpdater. Because the Consumer factory draws from
 * the same kind of provider, updates made here reach consumers only when both receive one shared
 * controller.
 */
package com.meldalor.core.di.module;

import com.meldalor.restriction.domain.controller.IRestrictionsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestrictionsControllerModule_ProvideRestrictionsUpdaterFactory implements Factory<IRestrictionsController.Updater> {
  private final RestrictionsControllerModule module;

  private final Provider<IRestrictionsController> restrictionsControllerProvider;

  public RestrictionsControllerModule_ProvideRestrictionsUpdaterFactory(
      RestrictionsControllerModule module,
      Provider<IRestrictionsController> restrictionsControllerProvider) {
    this.module = module;
    this.restrictionsControllerProvider = restrictionsControllerProvider;
  }

  @Override
  public IRestrictionsController.Updater get() {
    // The controller is fetched anew on each call, and this factory keeps no updater between
    // calls.
    return proxyProvideRestrictionsUpdater(module, restrictionsControllerProvider.get());
  }

  public static RestrictionsControllerModule_ProvideRestrictionsUpdaterFactory create(
      RestrictionsControllerModule module,
      Provider<IRestrictionsController> restrictionsControllerProvider) {
    return new RestrictionsControllerModule_ProvideRestrictionsUpdaterFactory(module, restrictionsControllerProvider);
  }

  public static IRestrictionsController.Updater proxyProvideRestrictionsUpdater(
      RestrictionsControllerModule instance, IRestrictionsController restrictionsController) {
    // A null updater from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRestrictionsUpdater(restrictionsController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
