/*
 * Supplies an INavigable for MasterDetailRouterModule by passing a Router from routerProvider to
 * provideNavigable and rejecting a null result with NullPointerException.
 */
package com.meldalor.navigation.di.module;

import com.meldalor.navigation.android.INavigable;
import com.meldalor.navigation.android.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MasterDetailRouterModule_ProvideNavigableFactory implements Factory<INavigable> {
  private final MasterDetailRouterModule module;

  private final Provider<Router> routerProvider;

  public MasterDetailRouterModule_ProvideNavigableFactory(MasterDetailRouterModule module,
      Provider<Router> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public INavigable get() {
    // The Router is fetched on each call. Whether this INavigable and the IRouter from
    // MasterDetailRouterModule_ProvideRouterFactory wrap the same Router depends on the
    // Provider<Router> each factory was given.
    return proxyProvideNavigable(module, routerProvider.get());
  }

  public static MasterDetailRouterModule_ProvideNavigableFactory create(
      MasterDetailRouterModule module, Provider<Router> routerProvider) {
    return new MasterDetailRouterModule_ProvideNavigableFactory(module, routerProvider);
  }

  public static INavigable proxyProvideNavigable(MasterDetailRouterModule instance, Router router) {
    return Preconditions.checkNotNull(instance.provideNavigable(router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
