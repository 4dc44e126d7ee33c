/*
 * Supplies an INavigable for SimpleRouterModule by passing a Router from routerProvider to
 * provideNavigable and throwing NullPointerException if that returns null.
 */
package com.meldalor.navigation.di.module;

import com.meldalor.navigation.android.INavigable;
import com.meldalor.navigation.android.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SimpleRouterModule_ProvideNavigableFactory implements Factory<INavigable> {
  private final SimpleRouterModule module;

  private final Provider<Router> routerProvider;

  public SimpleRouterModule_ProvideNavigableFactory(SimpleRouterModule module,
      Provider<Router> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public INavigable get() {
    // The Router is taken afresh on each call. Whether it matches the Router behind this module's
    // IRouter depends only on the providers both factories were given.
    return proxyProvideNavigable(module, routerProvider.get());
  }

  public static SimpleRouterModule_ProvideNavigableFactory create(SimpleRouterModule module,
      Provider<Router> routerProvider) {
    return new SimpleRouterModule_ProvideNavigableFactory(module, routerProvider);
  }

  public static INavigable proxyProvideNavigable(SimpleRouterModule instance, Router router) {
    return Preconditions.checkNotNull(instance.provideNavigable(router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
