/*
 * Injects a BetResultDialogFragment with two values: its view model, set via
 * BaseDialogFragment_MembersInjector, and a CurrencyFormatter, set by the static setter here. Both
 * providers are kept from construction, and each is asked for a value every time injectMembers
 * runs.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.ui.viewmodel.contract.IBetResultViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BetResultDialogFragment_MembersInjector implements MembersInjector<BetResultDialogFragment> {
  private final Provider<IBetResultViewModel> viewModelProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  public BetResultDialogFragment_MembersInjector(
      Provider<IBetResultViewModel> viewModelProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
  }

  public static MembersInjector<BetResultDialogFragment> create(
      Provider<IBetResultViewModel> viewModelProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    return new BetResultDialogFragment_MembersInjector(viewModelProvider, currencyFormatterProvider);
  }

  @Override
  public void injectMembers(BetResultDialogFragment instance) {
    // The base dialog field is set first, then this fragment's own field. If the view-model
    // provider throws, the formatter is never set.
    BaseDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
  }

  @InjectedFieldSignature("com.meldalor.ui.view.fragment.BetResultDialogFragment.currencyFormatter")
  public static void injectCurrencyFormatter(
      BetResultDialogFragment instance, CurrencyFormatter currencyFormatter) {
    // Direct write, so currencyFormatter cannot be a private field.
    instance.currencyFormatter = currencyFormatter;
  }
}
