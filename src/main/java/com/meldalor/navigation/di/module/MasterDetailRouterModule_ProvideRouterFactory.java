/*
 * Supplies an IRouter for MasterDetailRouterModule by handing a Router from routerProvider to
 * provideRouter; a null result raises NullPointerException with a fixed message.
 */
package com.meldalor.navigation.di.module;

import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.android.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MasterDetailRouterModule_ProvideRouterFactory implements Factory<IRouter> {
  private final MasterDetailRouterModule module;

  private final Provider<Router> routerProvider;

  public MasterDetailRouterModule_ProvideRouterFactory(MasterDetailRouterModule module,
      Provider<Router> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public IRouter get() {
    // routerProvider is queried on every get(), so this factory keeps no Router between calls; any
    // sharing comes from the provider it was built with.
    return proxyProvideRouter(module, routerProvider.get());
  }

  public static MasterDetailRouterModule_ProvideRouterFactory create(
      MasterDetailRouterModule module, Provider<Router> routerProvider) {
    return new MasterDetailRouterModule_ProvideRouterFactory(module, routerProvider);
  }

  public static IRouter proxyProvideRouter(MasterDetailRouterModule instance, Router router) {
    return Preconditions.checkNotNull(instance.provideRouter(router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
