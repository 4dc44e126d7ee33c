/*
 * Supplies an IRouter for SimpleRouterModule by handing a Router from routerProvider to
 * provideRouter; a null result ends in NullPointerException with a fixed message.
 */
package com.meldalor.navigation.di.module;

import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.android.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SimpleRouterModule_ProvideRouterFactory implements Factory<IRouter> {
  private final SimpleRouterModule module;

  private final Provider<Router> routerProvider;

  public SimpleRouterModule_ProvideRouterFactory(SimpleRouterModule module,
      Provider<Router> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public IRouter get() {
    return proxyProvideRouter(module, routerProvider.get());
  }

  public static SimpleRouterModule_ProvideRouterFactory create(SimpleRouterModule module,
      Provider<Router> routerProvider) {
    return new SimpleRouterModule_ProvideRouterFactory(module, routerProvider);
  }

  /**
   * Static path for callers that already have a Router; it skips routerProvider but keeps the same
   * null check as get().
   */
  public static IRouter proxyProvideRouter(SimpleRouterModule instance, Router router) {
    return Preconditions.checkNotNull(instance.provideRouter(router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
