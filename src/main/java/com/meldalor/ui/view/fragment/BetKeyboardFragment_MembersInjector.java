/*
 * Supplies a BetKeyboardFragment with six dependencies, taking one value from each stored provider
 * whenever injectMembers runs. The view model, dialog factory, typeface factory and user
 * controller go through BaseFragment_MembersInjector. The date-format factory and the currency
 * formatter are set by the static setters of this class. The constructor and create take the
 * providers in the same fixed order and only keep them, so no provider is asked for a value until
 * injection.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IBetKeyboardViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BetKeyboardFragment_MembersInjector implements MembersInjector<BetKeyboardFragment> {
  private final Provider<IBetKeyboardViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<DateFormatFactory> dateFormatterFactoryProvider;

  private final Provider<CurrencyFormatter> currencyFormaterProvider;

  /**
   * Stores the providers without null checks, so a null provider only shows up as a
   * NullPointerException when injectMembers calls get() on it. Every provider has a distinct type,
   * so a misordered argument is a compile error.
   */
  public BetKeyboardFragment_MembersInjector(
      Provider<IBetKeyboardViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<DateFormatFactory> dateFormatterFactoryProvider,
      Provider<CurrencyFormatter> currencyFormaterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.dateFormatterFactoryProvider = dateFormatterFactoryProvider;
    this.currencyFormaterProvider = currencyFormaterProvider;
  }

  /**
   * Static factory that returns a new injector over the same six providers, in constructor order.
   */
  public static MembersInjector<BetKeyboardFragment> create(
      Provider<IBetKeyboardViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<DateFormatFactory> dateFormatterFactoryProvider,
      Provider<CurrencyFormatter> currencyFormaterProvider) {
    return new BetKeyboardFragment_MembersInjector(
        viewModelProvider,
        dialogFactoryProvider,
        typefaceFactoryProvider,
        userControllerProvider,
        dateFormatterFactoryProvider,
        currencyFormaterProvider);
  }

  @Override
  public void injectMembers(BetKeyboardFragment instance) {
    // Base-level fields are written before the two fields owned by this fragment. A provider that
    // throws leaves every later field unset.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    injectDateFormatterFactory(instance, dateFormatterFactoryProvider.get());
    injectCurrencyFormater(instance, currencyFormaterProvider.get());
  }

  /**
   * Writes the field named in the annotation directly, so that field must not be private and must
   * be reachable from this package. It can also be called on its own to set just this one
   * dependency.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.BetKeyboardFragment.dateFormatterFactory")
  public static void injectDateFormatterFactory(
      BetKeyboardFragment instance, DateFormatFactory dateFormatterFactory) {
    instance.dateFormatterFactory = dateFormatterFactory;
  }

  @InjectedFieldSignature("com.meldalor.ui.view.fragment.BetKeyboardFragment.currencyFormater")
  public static void injectCurrencyFormater(
      BetKeyboardFragment instance, CurrencyFormatter currencyFormater) {
    instance.currencyFormater = currencyFormater;
  }
}
