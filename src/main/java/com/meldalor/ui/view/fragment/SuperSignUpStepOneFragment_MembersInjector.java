/*
 * Fills the four dependency fields that a SuperSignUpStepOneFragment takes from its base fragment:
 * the view model, dialog factory, typeface factory and user controller. The fragment has no fields
 * of its own to inject, so there is no per-field static method here, and every assignment goes
 * through BaseFragment_MembersInjector.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.ISignUpSuperOneViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuperSignUpStepOneFragment_MembersInjector implements MembersInjector<SuperSignUpStepOneFragment> {
  private final Provider<ISignUpSuperOneViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  /**
   * Only stores the providers, and none of them is called until injectMembers runs.
   */
  public SuperSignUpStepOneFragment_MembersInjector(
      Provider<ISignUpSuperOneViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
  }

  public static MembersInjector<SuperSignUpStepOneFragment> create(
      Provider<ISignUpSuperOneViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    return new SuperSignUpStepOneFragment_MembersInjector(
        viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider);
  }

  /**
   * Calls get() on each provider once per fragment, in the order listed. If one throws, the fields
   * after it stay unassigned. The view model handed to the base setter is whatever the
   * ISignUpSuperOneViewModel provider returns.
   */
  @Override
  public void injectMembers(SuperSignUpStepOneFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
  }
}
