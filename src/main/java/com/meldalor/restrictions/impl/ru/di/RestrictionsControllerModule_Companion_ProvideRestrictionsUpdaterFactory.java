/*
 * Supplies the Updater view of the restrictions controller to Dagger. Each get() takes an
 * IRestrictionsController from its provider and passes it to the companion provider method, whose
 * result must be non-null.
 */
package com.meldalor.restrictions.impl.ru.di;

import com.meldalor.restrictions.api.fon.domain.controller.IRestrictionsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestrictionsControllerModule_Companion_ProvideRestrictionsUpdaterFactory implements Factory<IRestrictionsController.Updater> {
  /**
   * Held as a Provider, so the controller is requested each time an Updater is requested, not when
   * the factory is built.
   */
  private final Provider<IRestrictionsController> restrictionsControllerProvider;

  public RestrictionsControllerModule_Companion_ProvideRestrictionsUpdaterFactory(
      Provider<IRestrictionsController> restrictionsControllerProvider) {
    this.restrictionsControllerProvider = restrictionsControllerProvider;
  }

  @Override
  public IRestrictionsController.Updater get() {
    return provideRestrictionsUpdater(restrictionsControllerProvider.get());
  }

  public static RestrictionsControllerModule_Companion_ProvideRestrictionsUpdaterFactory create(
      Provider<IRestrictionsController> restrictionsControllerProvider) {
    return new RestrictionsControllerModule_Companion_ProvideRestrictionsUpdaterFactory(restrictionsControllerProvider);
  }

  /**
   * Throws NullPointerException if the companion method returns null, so a missing Updater fails
   * here rather than later, where the Updater is used.
   */
  public static IRestrictionsController.Updater provideRestrictionsUpdater(
      IRestrictionsController restrictionsController) {
    return Preconditions.checkNotNullFromProvides(RestrictionsControllerModule.Companion.provideRestrictionsUpdater(restrictionsController));
  }
}
