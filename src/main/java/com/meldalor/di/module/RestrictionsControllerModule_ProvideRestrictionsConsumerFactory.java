/*
 * Supplies the IRestrictionsController.Consumer view by taking an IRestrictionsController from its
 * provider and passing it to RestrictionsControllerModule.provideRestrictionsConsumer, then
 * checking that the result is not null. The create method and the constructor yield the same kind
 * of object, and the static proxy runs the module call for a controller obtained elsewhere.
 */
package com.meldalor.di.module;

import com.meldalor.restriction.domain.controller.IRestrictionsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestrictionsControllerModule_ProvideRestrictionsConsumerFactory implements Factory<IRestrictionsController.Consumer> {
  private final RestrictionsControllerModule module;

  /**
   * Held unresolved and called by get each time, so any sharing of the controller comes from this
   * provider, not from the factory.
   */
  private final Provider<IRestrictionsController> restrictionsControllerProvider;

  public RestrictionsControllerModule_ProvideRestrictionsConsumerFactory(RestrictionsControllerModule module, Provider<IRestrictionsController> restrictionsControllerProvider) {
    this.module = module;
    this.restrictionsControllerProvider = restrictionsControllerProvider;
  }

  @Override
  public IRestrictionsController.Consumer get() {
    // A null Consumer fails here with a NullPointerException rather than reaching the class being
    // injected.
    return Preconditions.checkNotNull(
        module.provideRestrictionsConsumer(restrictionsControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RestrictionsControllerModule_ProvideRestrictionsConsumerFactory create(RestrictionsControllerModule module, Provider<IRestrictionsController> restrictionsControllerProvider) {
    return new RestrictionsControllerModule_ProvideRestrictionsConsumerFactory(module, restrictionsControllerProvider);
  }

  /** Proxies {@link RestrictionsControllerModule#provideRestrictionsConsumer(IRestrictionsController)}. */
  public static IRestrictionsController.Consumer proxyProvideRestrictionsConsumer(RestrictionsControllerModule instance, IRestrictionsController controller) {
    return Preconditions.checkNotNull(
        instance.provideRestrictionsConsumer(controller),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
