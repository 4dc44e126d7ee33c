/*
 * Sets the router field of a BaseBareBottomSheetDialogFragment from one provider, calling get()
 * once per injectMembers call. The static injectRouter is reused by the injector for
 * BaseBottomSheetDialogFragment, so that subclass gets its router the same way.
 */
package com.meldalor.core.ui.view.fragment.base;

import com.meldalor.navigation.api.IRouter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseBareBottomSheetDialogFragment_MembersInjector implements MembersInjector<BaseBareBottomSheetDialogFragment> {
  private final Provider<IRouter> routerProvider;

  public BaseBareBottomSheetDialogFragment_MembersInjector(Provider<IRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<BaseBareBottomSheetDialogFragment> create(
      Provider<IRouter> routerProvider) {
    return new BaseBareBottomSheetDialogFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(BaseBareBottomSheetDialogFragment instance) {
    injectRouter(instance, routerProvider.get());
  }

  @InjectedFieldSignature("com.meldalor.core.ui.view.fragment.base.BaseBareBottomSheetDialogFragment.router")
  public static void injectRouter(BaseBareBottomSheetDialogFragment instance, IRouter router) {
    // Plain field assignment; a null router is stored as given.
    instance.router = router;
  }
}
