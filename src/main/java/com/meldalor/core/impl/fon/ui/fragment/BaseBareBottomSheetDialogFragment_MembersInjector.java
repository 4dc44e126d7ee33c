/*
 * Sets the single router field of a BaseBareBottomSheetDialogFragment from a Provider of IRouter.
 * injectMembers fetches one router per call and stores it through the static setter. That setter
 * can also be called directly with a router the caller already has.
 */
package com.meldalor.core.impl.fon.ui.fragment;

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

  /**
   * A plain field assignment with no check, so the dialog keeps whatever router value it is given.
   */
  @InjectedFieldSignature("com.meldalor.core.impl.fon.ui.fragment.BaseBareBottomSheetDialogFragment.router")
  public static void injectRouter(BaseBareBottomSheetDialogFragment instance, IRouter router) {
    instance.router = router;
  }
}
