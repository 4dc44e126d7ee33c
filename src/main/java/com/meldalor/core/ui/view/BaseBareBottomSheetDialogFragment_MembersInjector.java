/*
 * Writes the router field of a BaseBareBottomSheetDialogFragment from one IRouter provider, asking
 * it once on each injectMembers call.
 */
package com.meldalor.core.ui.view;

import com.meldalor.navigation.IRouter;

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
   * The annotation string records the field this setter writes;
   * BaseBottomSheetDialogFragment_MembersInjector calls this setter too, so renaming or moving the
   * field affects both injectors.
   */
  @InjectedFieldSignature("com.meldalor.core.ui.view.BaseBareBottomSheetDialogFragment.router")
  public static void injectRouter(BaseBareBottomSheetDialogFragment instance, IRouter router) {
    instance.router = router;
  }
}
