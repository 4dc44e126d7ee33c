/*
 * Derives IRestrictionsController.Consumer from an IRestrictionsController: get fetches the
 * controller from its provider and passes it to
 * RestrictionsControllerModule.provideRestrictionsConsumer. The Updater factory takes its
 * controller the same way, so the consumer and updater are tied together only through whatever
 * controller instance those providers return.
 */
package com.meldalor.core.di.module;

import com.meldalor.restriction.domain.controller.IRestrictionsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestrictionsControllerModule_ProvideRestrictionsConsumerFactory implements Factory<IRestrictionsController.Consumer> {
  private final RestrictionsControllerModule module;

  private final Provider<IRestrictionsController> restrictionsControllerProvider;

  public RestrictionsControllerModule_ProvideRestrictionsConsumerFactory(
      RestrictionsControllerModule module,
      Provider<IRestrictionsController> restrictionsControllerProvider) {
    this.module = module;
    this.restrictionsControllerProvider = restrictionsControllerProvider;
  }

  @Override
  public IRestrictionsController.Consumer get() {
    // The controller lookup runs on every call, before the module method, and nothing is held
    // between calls.
    return proxyProvideRestrictionsConsumer(module, restrictionsControllerProvider.get());
  }

  public static RestrictionsControllerModule_ProvideRestrictionsConsumerFactory create(
      RestrictionsControllerModule module,
      Provider<IRestrictionsController> restrictionsControllerProvider) {
    return new RestrictionsControllerModule_ProvideRestrictionsConsumerFactory(module, restrictionsControllerProvider);
  }

  public static IRestrictionsController.Consumer proxyProvideRestrictionsConsumer(
      RestrictionsControllerModule instance, IRestrictionsController restrictionsController) {
    // A null from the module becomes a NullPointerException with this message rather than a null
    // consumer.
    return Preconditions.checkNotNull(instance.provideRestrictionsConsumer(restrictionsController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
