/*
 * Fills the router and dispatchersProvider fields of a BaseBottomSheetDialogFragmentV2 after the
 * fragment has been constructed, taking each value from its own provider. injectMembers reads both
 * providers and passes the values to the two static setters. Other generated code that already
 * holds the values can call those setters directly. The VM type parameter is only carried through
 * to the target type and plays no part in injection.
 */
package com.solrerix.ui.core.mvvm;

import com.solrerix.core.common.dispatchers.IDispatchersProvider;
import com.meldalor.navigation.api.IRouter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseBottomSheetDialogFragmentV2_MembersInjector<VM extends IViewModel> implements MembersInjector<BaseBottomSheetDialogFragmentV2<VM>> {
  private final Provider<IRouter> routerProvider;

  private final Provider<IDispatchersProvider> dispatchersProvider;

  public BaseBottomSheetDialogFragmentV2_MembersInjector(Provider<IRouter> routerProvider,
      Provider<IDispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static <VM extends IViewModel> MembersInjector<BaseBottomSheetDialogFragmentV2<VM>> create(
      Provider<IRouter> routerProvider, Provider<IDispatchersProvider> dispatchersProvider) {
    return new BaseBottomSheetDialogFragmentV2_MembersInjector<VM>(routerProvider, dispatchersProvider);
  }

  /**
   * Both providers are read at injection time, so each call gets whatever the bindings supply
   * then; the router is written before the dispatchers provider.
   */
  @Override
  public void injectMembers(BaseBottomSheetDialogFragmentV2<VM> instance) {
    injectRouter(instance, routerProvider.get());
    injectDispatchersProvider(instance, dispatchersProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes, and the direct assignment needs that
   * field to be reachable from this package, so it cannot be private.
   */
  @InjectedFieldSignature("com.solrerix.ui.core.mvvm.BaseBottomSheetDialogFragmentV2.router")
  public static <VM extends IViewModel> void injectRouter(BaseBottomSheetDialogFragmentV2<VM> instance,
      IRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.solrerix.ui.core.mvvm.BaseBottomSheetDialogFragmentV2.dispatchersProvider")
  public static <VM extends IViewModel> void injectDispatchersProvider(
      BaseBottomSheetDialogFragmentV2<VM> instance, IDispatchersProvider dispatchersProvider) {
    instance.dispatchersProvider = dispatchersProvider;
  }
}
