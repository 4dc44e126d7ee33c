/*
 * Fills a SellProgressDialogFragment with its view model and a currency formatter from two
 * providers. injectMembers sets the view model through the BaseDialogFragment_MembersInjector
 * helper, so only that base field is filled and none of the BaseFragment extras are. It then
 * assigns the formatter with injectCurrencyFormatter.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.ui.viewmodel.contract.ISellProgressViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SellProgressDialogFragment_MembersInjector implements MembersInjector<SellProgressDialogFragment> {
  private final Provider<ISellProgressViewModel> viewModelProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  public SellProgressDialogFragment_MembersInjector(
      Provider<ISellProgressViewModel> viewModelProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
  }

  public static MembersInjector<SellProgressDialogFragment> create(
      Provider<ISellProgressViewModel> viewModelProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    return new SellProgressDialogFragment_MembersInjector(viewModelProvider, currencyFormatterProvider);
  }

  /**
   * The view model is assigned first. If the formatter provider throws, the view model stays set
   * and currencyFormatter does not.
   */
  @Override
  public void injectMembers(SellProgressDialogFragment instance) {
    BaseDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
  }

  /**
   * Direct field assignment, so currencyFormatter must be reachable from this package. The method
   * is static and can be used without an injector instance.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.SellProgressDialogFragment.currencyFormatter")
  public static void injectCurrencyFormatter(SellProgressDialogFragment instance,
      CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }
}
