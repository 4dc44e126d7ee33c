/*
 * Gives an EmailChangeStepOneFragment its view model, dialog factory, typeface factory and user
 * controller. The four Providers are held in final fields set once by the constructor, or by
 * create, which just calls it. injectMembers reads each provider and hands the value, along with
 * the fragment, to BaseFragment_MembersInjector.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IEmailChangeStepOneViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailChangeStepOneFragment_MembersInjector implements MembersInjector<EmailChangeStepOneFragment> {
  private final Provider<IEmailChangeStepOneViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  /**
   * No null checks are done here; a missing provider shows up as NullPointerException when
   * injectMembers reaches it.
   */
  public EmailChangeStepOneFragment_MembersInjector(
      Provider<IEmailChangeStepOneViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
  }

  public static MembersInjector<EmailChangeStepOneFragment> create(
      Provider<IEmailChangeStepOneViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    return new EmailChangeStepOneFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider);
  }

  @Override
  public void injectMembers(EmailChangeStepOneFragment instance) {
    // The order is fixed: view model, dialog factory, typeface factory, then user controller. If
    // one provider throws, the later ones are never read.
    com.meldalor.ui.view.fragment.BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    com.meldalor.ui.view.fragment.BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    com.meldalor.ui.view.fragment.BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    // The user controller is the last value set, so code running after injectMembers returns sees
    // all four in place.
    com.meldalor.ui.view.fragment.BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
  }
}
