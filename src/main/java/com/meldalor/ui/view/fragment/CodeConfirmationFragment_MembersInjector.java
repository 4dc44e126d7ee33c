/*
 * Injects a CodeConfirmationFragment for Dagger. Its view model provider is typed
 * IPasswordResetSecondStepViewModel rather than a type named after the fragment, and that value
 * goes through BaseFragment_MembersInjector just like the dialog factory, typeface factory and
 * user controller. The constructor only stores the four providers, and injectMembers resolves each
 * once, in order, assigning nothing on the subclass itself.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IPasswordResetSecondStepViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodeConfirmationFragment_MembersInjector
    implements MembersInjector<CodeConfirmationFragment> {
  /**
   * Resolved only inside injectMembers, so the binding behind it decides whether repeat injections
   * share one view model.
   */
  private final Provider<IPasswordResetSecondStepViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  public CodeConfirmationFragment_MembersInjector(
      Provider<IPasswordResetSecondStepViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
  }

  /**
   * Forwards to the constructor with the arguments in the same order.
   */
  public static MembersInjector<CodeConfirmationFragment> create(
      Provider<IPasswordResetSecondStepViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    return new CodeConfirmationFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider);
  }

  /**
   * An exception from a provider ends the sequence early, leaving the later base fields unset.
   */
  @Override
  public void injectMembers(CodeConfirmationFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
  }
}
