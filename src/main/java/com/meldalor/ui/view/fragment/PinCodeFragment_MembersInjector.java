/*
 * Assigns a PinCodeFragment its IPinCodeViewModel, dialog factory, typeface factory and user
 * controller. The providers are kept from construction and stay unqueried until injectMembers
 * runs. That method resolves each provider and passes the result to the base fragment injector's
 * static helpers one after another.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IPinCodeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinCodeFragment_MembersInjector implements MembersInjector<PinCodeFragment> {
  /**
   * Typed to the PIN-code view-model contract. The value still reaches the fragment through the
   * base injector's injectViewModel, the same helper every view model in this package uses.
   */
  private final Provider<IPinCodeViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  public PinCodeFragment_MembersInjector(Provider<IPinCodeViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    // Storing providers rather than values keeps construction free of side effects; a missing or
    // failing binding shows up only when injectMembers runs.
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
  }

  public static MembersInjector<PinCodeFragment> create(
      Provider<IPinCodeViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    return new PinCodeFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider);
  }

  @Override
  public void injectMembers(PinCodeFragment instance) {
    // injectMembers does not check whether the instance was already injected, so calling it again
    // simply overwrites the four values with newly obtained ones.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
  }
}
