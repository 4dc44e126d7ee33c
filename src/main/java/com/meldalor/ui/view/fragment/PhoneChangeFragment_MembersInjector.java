/*
 * Injects a PhoneChangeFragment with a view model typed as IUserInfoBaseProcessViewModel, a dialog
 * factory, a typeface factory and a user controller. The constructor captures the four providers,
 * and create just forwards to it. The providers are queried only inside injectMembers, which
 * passes each resolved value to the matching static helper on the base fragment's injector in a
 * fixed order.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IUserInfoBaseProcessViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneChangeFragment_MembersInjector implements MembersInjector<PhoneChangeFragment> {
  /**
   * The view-model contract here is the general user-info process interface, not a phone-specific
   * one, so whatever binding supplies that interface decides what this fragment receives.
   */
  private final Provider<IUserInfoBaseProcessViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  public PhoneChangeFragment_MembersInjector(
      Provider<IUserInfoBaseProcessViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    // Fields are final and set once, so a given injector instance always draws from the same four
    // providers.
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
  }

  public static MembersInjector<PhoneChangeFragment> create(
      Provider<IUserInfoBaseProcessViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    return new PhoneChangeFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider);
  }

  @Override
  public void injectMembers(PhoneChangeFragment instance) {
    // A fresh get per call means re-injecting the same fragment reassigns all four values.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
  }
}
