/*
 * Fills a ModalContainerFragment's router and navigable fields through Dagger's MembersInjector
 * contract. Both providers are kept from construction, and each injectMembers call reads each of
 * them exactly once, router first and then navigable. The public static setters let other code
 * assign either field alone, and each setter's annotation names the field it writes.
 */
package com.meldalor.core.ui.view.fragment;

import com.meldalor.navigation.api.INavigable;
import com.meldalor.navigation.api.IRouter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ModalContainerFragment_MembersInjector implements MembersInjector<ModalContainerFragment> {
  private final Provider<IRouter> routerProvider;

  private final Provider<INavigable> navigableProvider;

  /**
   * Stores the providers only; no value is fetched until injectMembers runs, so each call resolves
   * the two dependencies anew according to their bindings.
   */
  public ModalContainerFragment_MembersInjector(Provider<IRouter> routerProvider,
      Provider<INavigable> navigableProvider) {
    this.routerProvider = routerProvider;
    this.navigableProvider = navigableProvider;
  }

  public static MembersInjector<ModalContainerFragment> create(Provider<IRouter> routerProvider,
      Provider<INavigable> navigableProvider) {
    return new ModalContainerFragment_MembersInjector(routerProvider, navigableProvider);
  }

  @Override
  public void injectMembers(ModalContainerFragment instance) {
    // Each call overwrites both fields, so injecting the same fragment again replaces the router
    // and navigable it already holds.
    injectRouter(instance, routerProvider.get());
    injectNavigable(instance, navigableProvider.get());
  }

  @InjectedFieldSignature("com.meldalor.core.ui.view.fragment.ModalContainerFragment.router")
  public static void injectRouter(ModalContainerFragment instance, IRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.meldalor.core.ui.view.fragment.ModalContainerFragment.navigable")
  public static void injectNavigable(ModalContainerFragment instance, INavigable navigable) {
    instance.navigable = navigable;
  }
}
