/*
 * Supplies the Watcher view of the restrictions controller to Dagger. Each get() takes an
 * IRestrictionsController from its provider and passes it to the companion provider method, whose
 * result must be non-null.
 */
package com.meldalor.restrictions.impl.ru.di;

import com.meldalor.restrictions.api.fon.domain.controller.IRestrictionsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestrictionsControllerModule_Companion_ProvideRestrictionsWatcherFactory implements Factory<IRestrictionsController.Watcher> {
  /**
   * Held as a Provider, so the controller is requested each time a Watcher is requested, not when
   * the factory is built.
   */
  private final Provider<IRestrictionsController> restrictionsControllerProvider;

  public RestrictionsControllerModule_Companion_ProvideRestrictionsWatcherFactory(
      Provider<IRestrictionsController> restrictionsControllerProvider) {
    this.restrictionsControllerProvider = restrictionsControllerProvider;
  }

  @Override
  public IRestrictionsController.Watcher get() {
    return provideRestrictionsWatcher(restrictionsControllerProvider.get());
  }

  public static RestrictionsControllerModule_Companion_ProvideRestrictionsWatcherFactory create(
      Provider<IRestrictionsController> restrictionsControllerProvider) {
    return new RestrictionsControllerModule_Companion_ProvideRestrictionsWatcherFactory(restrictionsControllerProvider);
  }

  /**
   * Throws NullPointerException if the companion method returns null, so a missing Watcher fails
   * here rather than later, where the Watcher is used.
   */
  public static IRestrictionsController.Watcher provideRestrictionsWatcher(
      IRestrictionsController restrictionsController) {
    return Preconditions.checkNotNullFromProvides(RestrictionsControllerModule.Companion.provideRestrictionsWatcher(restrictionsController));
  }
}
