/*
 * Fills a SignUpCardStepTwoFragment's injectable members from four Dagger providers. Construction
 * only stores the providers. injectMembers calls get() on each in turn and passes every value to a
 * BaseFragment_MembersInjector helper, so this fragment has no member of its own to set, unlike
 * the step-one injector, which also writes dateFormatFactory.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.ISignUpCardStepTwoViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpCardStepTwoFragment_MembersInjector
    implements MembersInjector<SignUpCardStepTwoFragment> {
  private final Provider<ISignUpCardStepTwoViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  /**
   * No provider is checked here; a null one fails with NullPointerException only once
   * injectMembers calls get() on it.
   */
  public SignUpCardStepTwoFragment_MembersInjector(
      Provider<ISignUpCardStepTwoViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
  }

  /**
   * Returns exactly what the constructor would build, typed as MembersInjector.
   */
  public static MembersInjector<SignUpCardStepTwoFragment> create(
      Provider<ISignUpCardStepTwoViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    return new SignUpCardStepTwoFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider);
  }

  /**
   * Each call asks every provider again, so injecting the same fragment twice overwrites its
   * members with the results of the second round of get() calls.
   */
  @Override
  public void injectMembers(SignUpCardStepTwoFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
  }
}
