/*
 * Populates a DrawerHeaderFragment with a view model, dialog factory, typeface factory and user
 * controller through BaseFragment_MembersInjector, plus a currency formatter stored directly on
 * the header fragment. create and the constructor both only capture five Providers, and no
 * dependency is obtained until injectMembers is called. Every call asks each provider again, in
 * the listed order.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IDrawerHeaderViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DrawerHeaderFragment_MembersInjector implements MembersInjector<DrawerHeaderFragment> {
  private final Provider<IDrawerHeaderViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  /**
   * Keeps the providers as given; a null one is not detected here and only surfaces as a
   * NullPointerException during injectMembers.
   */
  public DrawerHeaderFragment_MembersInjector(
      Provider<IDrawerHeaderViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
  }

  public static MembersInjector<DrawerHeaderFragment> create(
      Provider<IDrawerHeaderViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    return new DrawerHeaderFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider, currencyFormatterProvider);
  }

  @Override
  public void injectMembers(DrawerHeaderFragment instance) {
    com.meldalor.ui.view.fragment.BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    com.meldalor.ui.view.fragment.BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    com.meldalor.ui.view.fragment.BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    com.meldalor.ui.view.fragment.BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    // Runs after the four base-type injections, so a failure in any of them leaves
    // currencyFormatter unset.
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
  }

  /**
   * Assigns the field directly, which needs DrawerHeaderFragment.currencyFormatter to be
   * non-private and reachable from this package; the annotation names that field. Calling this
   * method alone replaces only that field and leaves the others untouched.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.DrawerHeaderFragment.currencyFormatter")
  public static void injectCurrencyFormatter(DrawerHeaderFragment instance,
      CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }
}
