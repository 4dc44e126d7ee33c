/*
 * Fills a SignUpQiwiStepThreeFragment's injectable members from five Dagger providers. The
 * constructor and create only keep the providers. injectMembers calls get() once on each, passes
 * the view model, dialog factory, typeface factory and user controller to the
 * BaseFragment_MembersInjector helpers, and finally sets dateFormatFactory through its own static
 * helper. That helper writes the field directly, so the field must stay visible to this package.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IPassportDetailsViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SignUpQiwiStepThreeFragment_MembersInjector
    implements MembersInjector<SignUpQiwiStepThreeFragment> {
  /**
   * Supplies an IPassportDetailsViewModel, an interface not named after this screen, which still
   * goes through the shared injectViewModel helper.
   */
  private final Provider<IPassportDetailsViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  /**
   * No argument is checked; a null provider is noticed only when injectMembers calls get() on it
   * and throws NullPointerException.
   */
  public SignUpQiwiStepThreeFragment_MembersInjector(
      Provider<IPassportDetailsViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
  }

  public static MembersInjector<SignUpQiwiStepThreeFragment> create(
      Provider<IPassportDetailsViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    return new SignUpQiwiStepThreeFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider, dateFormatFactoryProvider);
  }

  /**
   * dateFormatFactory is set last, so it is the only member left unset when its own provider
   * throws, and one of several left unset when an earlier provider throws.
   */
  @Override
  public void injectMembers(SignUpQiwiStepThreeFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    injectDateFormatFactory(instance, dateFormatFactoryProvider.get());
  }

  /**
   * Being public and static, it can set the field without an injector instance; the annotation
   * records the target field.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.SignUpQiwiStepThreeFragment.dateFormatFactory")
  public static void injectDateFormatFactory(SignUpQiwiStepThreeFragment instance,
      DateFormatFactory dateFormatFactory) {
    instance.dateFormatFactory = dateFormatFactory;
  }
}
