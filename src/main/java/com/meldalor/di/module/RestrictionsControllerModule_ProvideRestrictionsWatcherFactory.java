/*
 * Supplies IRestrictionsController.Watcher by passing the IRestrictionsController from its
 * provider to RestrictionsControllerModule.provideRestrictionsWatcher and checking the return for
 * null. The controller is looked up only when get runs. The static proxy lets a caller reach the
 * same module method with its own controller instance.
 */
package com.meldalor.di.module;

import com.meldalor.restriction.domain.controller.IRestrictionsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestrictionsControllerModule_ProvideRestrictionsWatcherFactory implements Factory<IRestrictionsController.Watcher> {
  private final RestrictionsControllerModule module;

  private final Provider<IRestrictionsController> restrictionsControllerProvider;

  public RestrictionsControllerModule_ProvideRestrictionsWatcherFactory(RestrictionsControllerModule module, Provider<IRestrictionsController> restrictionsControllerProvider) {
    this.module = module;
    this.restrictionsControllerProvider = restrictionsControllerProvider;
  }

  @Override
  public IRestrictionsController.Watcher get() {
    // This method keeps nothing between calls, so whether two calls yield one Watcher depends on
    // the provider and on provideRestrictionsWatcher.
    return Preconditions.checkNotNull(
        module.provideRestrictionsWatcher(restrictionsControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RestrictionsControllerModule_ProvideRestrictionsWatcherFactory create(RestrictionsControllerModule module, Provider<IRestrictionsController> restrictionsControllerProvider) {
    return new RestrictionsControllerModule_ProvideRestrictionsWatcherFactory(module, restrictionsControllerProvider);
  }

  /** Proxies {@link RestrictionsControllerModule#provideRestrictionsWatcher(IRestrictionsController)}. */
  public static IRestrictionsController.Watcher proxyProvideRestrictionsWatcher(RestrictionsControllerModule instance, IRestrictionsController controller) {
    // A null from the module method throws here just as it does in get.
    return Preconditions.checkNotNull(
        instance.provideRestrictionsWatcher(controller),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
