/*
 * Fills the dependency fields of a SuperSignUpPassportVerificationFragment. Its view model
 * provider is typed as ISuperSignUpPassportDetailsViewModel and is assigned, along with the dialog
 * factory, typeface factory and user controller, through BaseFragment_MembersInjector. The one
 * field declared on the fragment itself is the date format factory, written by
 * injectDateFormatFactory. The constructor and create only store the five providers, and every
 * get() happens inside injectMembers.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.ISuperSignUpPassportDetailsViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SuperSignUpPassportVerificationFragment_MembersInjector implements MembersInjector<SuperSignUpPassportVerificationFragment> {
  private final Provider<ISuperSignUpPassportDetailsViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  public SuperSignUpPassportVerificationFragment_MembersInjector(
      Provider<ISuperSignUpPassportDetailsViewModel> viewModelProvider,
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

  /**
   * Returns a new injector on every call. The argument order must follow the constructor's, which
   * the distinct Provider type arguments enforce at compile time.
   */
  public static MembersInjector<SuperSignUpPassportVerificationFragment> create(
      Provider<ISuperSignUpPassportDetailsViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    return new SuperSignUpPassportVerificationFragment_MembersInjector(
        viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider, dateFormatFactoryProvider);
  }

  /**
   * Runs one get() per provider per fragment, base-class fields first and the date format factory
   * last. A throwing provider leaves the fields after it unassigned.
   */
  @Override
  public void injectMembers(SuperSignUpPassportVerificationFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    injectDateFormatFactory(instance, dateFormatFactoryProvider.get());
  }

  /**
   * Assigns the package-visible field directly with no null check, and the annotation names the
   * target field. A null instance throws NullPointerException.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.SuperSignUpPassportVerificationFragment.dateFormatFactory")
  public static void injectDateFormatFactory(SuperSignUpPassportVerificationFragment instance,
      DateFormatFactory dateFormatFactory) {
    instance.dateFormatFactory = dateFormatFactory;
  }
}
