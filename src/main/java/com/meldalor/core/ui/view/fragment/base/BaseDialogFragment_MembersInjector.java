/*
 * Fills a BaseDialogFragment's view model and dialog factory fields from two javax.inject
 * providers. injectMembers asks each provider for a value on every call and passes it to a static
 * setter, which writes the field directly. The setters can also be called alone to set a single
 * field.
 */
package com.meldalor.core.ui.view.fragment.base;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.viewmodel.contract.IViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseDialogFragment_MembersInjector<VM extends IViewModel> implements MembersInjector<BaseDialogFragment<VM>> {
  private final Provider<VM> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  public BaseDialogFragment_MembersInjector(Provider<VM> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  public static <VM extends IViewModel> MembersInjector<BaseDialogFragment<VM>> create(
      Provider<VM> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider) {
    return new BaseDialogFragment_MembersInjector<VM>(viewModelProvider, dialogFactoryProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment<VM> instance) {
    // The view model is assigned before the dialog factory. Nothing here checks for null, so
    // whatever a provider returns is stored as is.
    injectViewModel(instance, viewModelProvider.get());
    injectDialogFactory(instance, dialogFactoryProvider.get());
  }

  /**
   * The annotation names the exact field this method writes.
   */
  @InjectedFieldSignature("com.meldalor.core.ui.view.fragment.base.BaseDialogFragment.viewModel")
  public static <VM extends IViewModel> void injectViewModel(BaseDialogFragment<VM> instance,
      VM viewModel) {
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.meldalor.core.ui.view.fragment.base.BaseDialogFragment.dialogFactory")
  public static <VM extends IViewModel> void injectDialogFactory(BaseDialogFragment<VM> instance,
      IDialogFactory dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }
}
