/*
 * Fills the injectable fields of a CartInnerFragment through Dagger's MembersInjector contract.
 * Six providers are captured once at construction. Each injectMembers call asks every provider for
 * a value, hands the first four to BaseFragment_MembersInjector's static inject methods, and
 * writes the bet slip adapter and currency formatter straight into the fragment. The two static
 * inject helpers can also set a single field on their own.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.adapter.BetSlipAdapter;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.ICartInnerViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CartInnerFragment_MembersInjector
    implements MembersInjector<CartInnerFragment> {
  /**
   * Providers are only stored here and none is called until injectMembers, so a null provider
   * fails there with a NullPointerException rather than at construction.
   */
  private final Provider<ICartInnerViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<BetSlipAdapter> adapterProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  public CartInnerFragment_MembersInjector(
      Provider<ICartInnerViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<BetSlipAdapter> adapterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.adapterProvider = adapterProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
  }

  public static MembersInjector<CartInnerFragment> create(
      Provider<ICartInnerViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<BetSlipAdapter> adapterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    return new CartInnerFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider, adapterProvider, currencyFormatterProvider);
  }

  /**
   * Calls get() on every provider once per call, in the written order, with base-class fields
   * first; injecting the same fragment twice runs another round of lookups and overwrites each
   * field.
   */
  @Override
  public void injectMembers(CartInnerFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
  }

  /**
   * Assigns the field directly, so CartInnerFragment.adapter must be non-private and in this
   * package; the annotation records that field's full name.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.CartInnerFragment.adapter")
  public static void injectAdapter(CartInnerFragment instance, BetSlipAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Same direct assignment for the currency formatter; a null argument is stored as is, since
   * nothing here checks it.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.CartInnerFragment.currencyFormatter")
  public static void injectCurrencyFormatter(CartInnerFragment instance,
      CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }
}
