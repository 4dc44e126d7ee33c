/*
 * Supplies an IRestrictionsController.Watcher by asking the restrictions controller Provider for a
 * controller and passing it to the module's provideRestrictionsWatcher method. get() resolves the
 * dependency and then delegates to the static proxy method. Callers that already hold a controller
 * can call that proxy method directly and skip the Provider. If the module returns null, a
 * NullPointerException is thrown and nothing is injected.
 */
package com.meldalor.core.di.module;

import com.meldalor.restriction.domain.controller.IRestrictionsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestrictionsControllerModule_ProvideRestrictionsWatcherFactory implements Factory<IRestrictionsController.Watcher> {
  private final RestrictionsControllerModule module;

  private final Provider<IRestrictionsController> restrictionsControllerProvider;

  public RestrictionsControllerModule_ProvideRestrictionsWatcherFactory(
      RestrictionsControllerModule module,
      Provider<IRestrictionsController> restrictionsControllerProvider) {
    this.module = module;
    this.restrictionsControllerProvider = restrictionsControllerProvider;
  }

  @Override
  public IRestrictionsController.Watcher get() {
    // The controller is resolved again on each call, so whether one controller is reused depends
    // on how the supplied Provider is scoped.
    return proxyProvideRestrictionsWatcher(module, restrictionsControllerProvider.get());
  }

  public static RestrictionsControllerModule_ProvideRestrictionsWatcherFactory create(
      RestrictionsControllerModule module,
      Provider<IRestrictionsController> restrictionsControllerProvider) {
    return new RestrictionsControllerModule_ProvideRestrictionsWatcherFactory(module, restrictionsControllerProvider);
  }

  public static IRestrictionsController.Watcher proxyProvideRestrictionsWatcher(
      RestrictionsControllerModule instance, IRestrictionsController controller) {
    return Preconditions.checkNotNull(instance.provideRestrictionsWatcher(controller), "Cannot return null from a non-@Nullable @Provides method");
  }
}
