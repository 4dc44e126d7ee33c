/*
 * Fills a SignUpCardStepOneFragment's injectable members from Dagger providers. The constructor
 * and create only keep the five providers, and nothing is fetched until injectMembers runs. That
 * method calls get() once on each provider, hands the view model, dialog factory, typeface factory
 * and user controller to the shared BaseFragment_MembersInjector helpers, and then writes
 * dateFormatFactory itself. Because the providers sit in final fields, one injector can serve many
 * fragments, and each fragment gets whatever get() returns at that call.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.ISignUpCardStepOneViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SignUpCardStepOneFragment_MembersInjector
    implements MembersInjector<SignUpCardStepOneFragment> {
  private final Provider<ISignUpCardStepOneViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  /**
   * Keeps the providers as given, with no null check; a null one shows up only as a
   * NullPointerException when injectMembers calls get() on it.
   */
  public SignUpCardStepOneFragment_MembersInjector(
      Provider<ISignUpCardStepOneViewModel> viewModelProvider,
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

  public static MembersInjector<SignUpCardStepOneFragment> create(
      Provider<ISignUpCardStepOneViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    return new SignUpCardStepOneFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider, dateFormatFactoryProvider);
  }

  /**
   * If any get() throws, the exception leaves this method at once and every member after that line
   * stays unset, so a failing view model provider leaves all five members empty.
   */
  @Override
  public void injectMembers(SignUpCardStepOneFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    injectDateFormatFactory(instance, dateFormatFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so dateFormatFactory must stay reachable from this package; the
   * annotation records which field this method writes.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.SignUpCardStepOneFragment.dateFormatFactory")
  public static void injectDateFormatFactory(SignUpCardStepOneFragment instance,
      DateFormatFactory dateFormatFactory) {
    instance.dateFormatFactory = dateFormatFactory;
  }
}
