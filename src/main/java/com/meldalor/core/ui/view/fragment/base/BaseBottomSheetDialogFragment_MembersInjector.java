/*
 * Fills a BaseBottomSheetDialogFragment with a router and a view model of type VM, asking each
 * provider once per injectMembers call. The router goes in through the parent class's static
 * injectRouter, then the view model through this class's own injectViewModel. The constructor and
 * create both take the router provider first and the view model provider second.
 */
package com.meldalor.core.ui.view.fragment.base;

import com.meldalor.core.commons.ui.view.viewmodel.IViewModel;
import com.meldalor.navigation.api.IRouter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseBottomSheetDialogFragment_MembersInjector<VM extends IViewModel> implements MembersInjector<BaseBottomSheetDialogFragment<VM>> {
  private final Provider<IRouter> routerProvider;

  private final Provider<VM> viewModelProvider;

  public BaseBottomSheetDialogFragment_MembersInjector(Provider<IRouter> routerProvider,
      Provider<VM> viewModelProvider) {
    this.routerProvider = routerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static <VM extends IViewModel> MembersInjector<BaseBottomSheetDialogFragment<VM>> create(
      Provider<IRouter> routerProvider, Provider<VM> viewModelProvider) {
    return new BaseBottomSheetDialogFragment_MembersInjector<VM>(routerProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(BaseBottomSheetDialogFragment<VM> instance) {
    // The router field lives on the bare parent class, so the parent injector's setter is reused
    // instead of a local copy.
    BaseBareBottomSheetDialogFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.meldalor.core.ui.view.fragment.base.BaseBottomSheetDialogFragment.viewModel")
  public static <VM extends IViewModel> void injectViewModel(BaseBottomSheetDialogFragment<VM> instance,
      VM viewModel) {
    // The field is typed by VM, so the stored view model keeps the fragment's declared view model
    // type.
    instance.viewModel = viewModel;
  }
}
