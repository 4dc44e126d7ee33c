/*
 * Injects an EmailChangeFragment by reading four Providers captured at construction and passing
 * each value, together with the fragment, to the corresponding static method of
 * BaseFragment_MembersInjector. The view model is typed as IUserInfoBaseProcessViewModel rather
 * than a type specific to this fragment. The injector has no fields of its own to set, so
 * injectMembers is the whole of its work.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IUserInfoBaseProcessViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailChangeFragment_MembersInjector implements MembersInjector<EmailChangeFragment> {
  private final Provider<IUserInfoBaseProcessViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  /**
   * Only stores the providers and validates nothing, so a null provider fails later, at the first
   * injectMembers call.
   */
  public EmailChangeFragment_MembersInjector(
      Provider<IUserInfoBaseProcessViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
  }

  public static MembersInjector<EmailChangeFragment> create(
      Provider<IUserInfoBaseProcessViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    return new EmailChangeFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider);
  }

  @Override
  public void injectMembers(EmailChangeFragment instance) {
    // Each line asks its provider again on every call, so two injected fragments may or may not
    // share objects depending on how the bindings are scoped.
    com.meldalor.ui.view.fragment.BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    com.meldalor.ui.view.fragment.BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    com.meldalor.ui.view.fragment.BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    com.meldalor.ui.view.fragment.BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
  }
}
