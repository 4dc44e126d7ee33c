/*
 * Fills a SignUpStepFourFragment's injectable members from five Dagger providers. The constructor
 * and create only keep the providers. Each injectMembers call fetches one value from every
 * provider, gives the four shared ones to BaseFragment_MembersInjector, and sets dateFormatFactory
 * through the static helper below. That helper writes the field directly, so the field must stay
 * visible to this package.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.ISignUpCardStepFourViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SignUpStepFourFragment_MembersInjector
    implements MembersInjector<SignUpStepFourFragment> {
  /**
   * Provides an ISignUpCardStepFourViewModel, a card-flow contract, although the fragment type
   * itself is named SignUpStepFourFragment.
   */
  private final Provider<ISignUpCardStepFourViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  /**
   * Providers are stored as given, with no null check; a null one fails with NullPointerException
   * when injectMembers calls get() on it.
   */
  public SignUpStepFourFragment_MembersInjector(
      Provider<ISignUpCardStepFourViewModel> viewModelProvider,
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

  public static MembersInjector<SignUpStepFourFragment> create(
      Provider<ISignUpCardStepFourViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    return new SignUpStepFourFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider, dateFormatFactoryProvider);
  }

  /**
   * dateFormatFactory is assigned last, after the four base members; if any get() throws, that
   * member and all after it stay unset.
   */
  @Override
  public void injectMembers(SignUpStepFourFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    injectDateFormatFactory(instance, dateFormatFactoryProvider.get());
  }

  /**
   * Being public and static, it can set the field without an injector; the annotation names the
   * field it writes.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.SignUpStepFourFragment.dateFormatFactory")
  public static void injectDateFormatFactory(SignUpStepFourFragment instance,
      DateFormatFactory dateFormatFactory) {
    instance.dateFormatFactory = dateFormatFactory;
  }
}
