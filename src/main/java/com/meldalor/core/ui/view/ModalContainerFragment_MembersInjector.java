/*
 * Writes the router and navigable fields of a ModalContainerFragment, asking each of its two
 * providers once per injectMembers call, router first. Both fields are written by this class's own
 * static setters, which can also be called directly with ready values.
 */
package com.meldalor.core.ui.view;

import com.meldalor.navigation.INavigable;
import com.meldalor.navigation.IRouter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ModalContainerFragment_MembersInjector implements MembersInjector<ModalContainerFragment> {
  private final Provider<IRouter> routerProvider;

  private final Provider<INavigable> navigableProvider;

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
    injectRouter(instance, routerProvider.get());
    // If this get throws, router has already been written and navigable keeps its old value; a
    // null result is stored as is.
    injectNavigable(instance, navigableProvider.get());
  }

  @InjectedFieldSignature("com.meldalor.core.ui.view.ModalContainerFragment.router")
  public static void injectRouter(ModalContainerFragment instance, IRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.meldalor.core.ui.view.ModalContainerFragment.navigable")
  public static void injectNavigable(ModalContainerFragment instance, INavigable navigable) {
    instance.navigable = navigable;
  }
}
