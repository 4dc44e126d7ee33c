/*
 * Supplies the Consumer view of the restrictions controller to Dagger. Each get() takes an
 * IRestrictionsController from its provider and passes it to the companion provider method, whose
 * result must be non-null.
 */
package com.meldalor.restrictions.impl.ru.di;

import com.meldalor.restrictions.api.fon.domain.controller.IRestrictionsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestrictionsControllerModule_Companion_ProvideRestrictionsConsumerFactory implements Factory<IRestrictionsController.Consumer> {
  /**
   * Held as a Provider, so the controller is requested each time a Consumer is requested, not when
   * the factory is built.
   */
  private final Provider<IRestrictionsController> restrictionsControllerProvider;

  public RestrictionsControllerModule_Companion_ProvideRestrictionsConsumerFactory(
      Provider<IRestrictionsController> restrictionsControllerProvider) {
    this.restrictionsControllerProvider = restrictionsControllerProvider;
  }

  @Override
  public IRestrictionsController.Consumer get() {
    return provideRestrictionsConsumer(restrictionsControllerProvider.get());
  }

  public static RestrictionsControllerModule_Companion_ProvideRestrictionsConsumerFactory create(
      Provider<IRestrictionsController> restrictionsControllerProvider) {
    return new RestrictionsControllerModule_Companion_ProvideRestrictionsConsumerFactory(restrictionsControllerProvider);
  }

  /**
   * Throws NullPointerException if the companion method returns null, so a missing Consumer fails
   * here rather than later, where the Consumer is used.
   */
  public static IRestrictionsController.Consumer provideRestrictionsConsumer(
      IRestrictionsController restrictionsController) {
    return Preconditions.checkNotNullFromProvides(RestrictionsControllerModule.Companion.provideRestrictionsConsumer(restrictionsController));
  }
}
