/*
 * Wires a PhoneChangeStepOneFragment with its IPhoneChangeStepOneViewModel plus the dialog
 * factory, typeface factory and user controller also passed by the other fragment injectors in
 * this package. Construction only records the four providers. injectMembers later resolves them
 * one by one and hands each to a static helper on the base fragment's injector, so this injector
 * sets no field declared on the fragment class itself.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IPhoneChangeStepOneViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneChangeStepOneFragment_MembersInjector implements MembersInjector<PhoneChangeStepOneFragment> {
  private final Provider<IPhoneChangeStepOneViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  /**
   * The providers are taken positionally, but all four have distinct types, so passing them in the
   * wrong order fails to compile rather than misassigning.
   */
  public PhoneChangeStepOneFragment_MembersInjector(
      Provider<IPhoneChangeStepOneViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
  }

  public static MembersInjector<PhoneChangeStepOneFragment> create(
      Provider<IPhoneChangeStepOneViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    return new PhoneChangeStepOneFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider);
  }

  @Override
  public void injectMembers(PhoneChangeStepOneFragment instance) {
    // Each get happens immediately before its assignment, so a provider that throws leaves the
    // earlier values set and the later ones untouched.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
  }
}
