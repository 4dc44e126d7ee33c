/*
 * Wires a PasswordResetThirdStepFragment with its IPasswordResetThirdStepViewModel plus the dialog
 * factory, typeface factory and user controller that the sibling fragment injectors also pass to
 * the base fragment. The constructor and the static create that forwards to it only keep the four
 * providers. injectMembers later resolves each one and passes it to the base fragment injector's
 * static helpers in a fixed order: view model, dialog factory, typeface factory, user controller.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IPasswordResetThirdStepViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordResetThirdStepFragment_MembersInjector implements MembersInjector<PasswordResetThirdStepFragment> {
  /**
   * Typed to the third-step contract, so the binding that supplies this interface decides which
   * view model the fragment receives.
   */
  private final Provider<IPasswordResetThirdStepViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  public PasswordResetThirdStepFragment_MembersInjector(
      Provider<IPasswordResetThirdStepViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    // No get happens during construction, so building the injector never triggers creation of any
    // dependency.
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
  }

  public static MembersInjector<PasswordResetThirdStepFragment> create(
      Provider<IPasswordResetThirdStepViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    return new PasswordResetThirdStepFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider);
  }

  @Override
  public void injectMembers(PasswordResetThirdStepFragment instance) {
    // Each get runs just before its assignment, so a provider that throws leaves the earlier
    // fields set and the later ones unassigned.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
  }
}
