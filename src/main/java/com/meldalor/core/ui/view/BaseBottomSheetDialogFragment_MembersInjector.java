/*
 * Fills the router, view model and dialog factory fields of a BaseBottomSheetDialogFragment for
 * one view model type VM. injectMembers reads each of its three providers once. The router goes
 * through BaseBareBottomSheetDialogFragment_MembersInjector's setter, which compiles only because
 * this fragment type is assignable to BaseBareBottomSheetDialogFragment. The other two values go
 * through this class's own setters.
 */
package com.meldalor.core.ui.view;

import com.meldalor.navigation.IRouter;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseBottomSheetDialogFragment_MembersInjector<VM extends IViewModel> implements MembersInjector<BaseBottomSheetDialogFragment<VM>> {
  private final Provider<IRouter> routerProvider;

  private final Provider<VM> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  public BaseBottomSheetDialogFragment_MembersInjector(Provider<IRouter> routerProvider,
      Provider<VM> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider) {
    this.routerProvider = routerProvider;
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  /**
   * The caller fixes VM, so the view model provider must yield exactly the type the fragment is
   * declared with; a provider of a different IViewModel subtype does not compile.
   */
  public static <VM extends IViewModel> MembersInjector<BaseBottomSheetDialogFragment<VM>> create(
      Provider<IRouter> routerProvider, Provider<VM> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider) {
    return new BaseBottomSheetDialogFragment_MembersInjector<VM>(routerProvider, viewModelProvider, dialogFactoryProvider);
  }

  @Override
  public void injectMembers(BaseBottomSheetDialogFragment<VM> instance) {
    // The inherited router field is set before the fragment's own fields.
    BaseBareBottomSheetDialogFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectDialogFactory(instance, dialogFactoryProvider.get());
  }

  @InjectedFieldSignature("com.meldalor.core.ui.view.BaseBottomSheetDialogFragment.viewModel")
  public static <VM extends IViewModel> void injectViewModel(
      BaseBottomSheetDialogFragment<VM> instance, VM viewModel) {
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.meldalor.core.ui.view.BaseBottomSheetDialogFragment.dialogFactory")
  public static <VM extends IViewModel> void injectDialogFactory(
      BaseBottomSheetDialogFragment<VM> instance, IDialogFactory dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }
}
