/*
 * Fills a FreebetsInnerFragment with the four common dependencies via
 * BaseFragment_MembersInjector, and with two of its own, a currency formatter and a
 * FreeBetsListAdapter, written directly onto the fragment. Six Providers are captured at
 * construction. injectMembers reads them in field order: base-type values first, then the
 * formatter, then the adapter. The two public static setters each change one field and can be
 * called without an injector instance.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.adapter.FreeBetsListAdapter;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IFreeBetsInnerViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FreebetsInnerFragment_MembersInjector implements MembersInjector<FreebetsInnerFragment> {
  private final Provider<IFreeBetsInnerViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<FreeBetsListAdapter> adapterProvider;

  /**
   * The parameter order must match create's call; the providers are not checked, so a null one
   * fails only inside injectMembers.
   */
  public FreebetsInnerFragment_MembersInjector(
      Provider<IFreeBetsInnerViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<FreeBetsListAdapter> adapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FreebetsInnerFragment> create(
      Provider<IFreeBetsInnerViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<FreeBetsListAdapter> adapterProvider) {
    return new FreebetsInnerFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider, currencyFormatterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(FreebetsInnerFragment instance) {
    com.meldalor.ui.view.fragment.BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    com.meldalor.ui.view.fragment.BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    com.meldalor.ui.view.fragment.BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    com.meldalor.ui.view.fragment.BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    // The formatter is set before the adapter, so if the formatter provider throws, the adapter is
    // never requested.
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes the field directly, so FreebetsInnerFragment.currencyFormatter has to stay non-private
   * and reachable from this package; the annotation names the field this method fills.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.FreebetsInnerFragment.currencyFormatter")
  public static void injectCurrencyFormatter(FreebetsInnerFragment instance,
      CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }

  /**
   * Assigns the adapter passed in, replacing any earlier one. Because injectMembers gets it from
   * adapterProvider on each call, whether fragments share an adapter depends on that binding.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.FreebetsInnerFragment.adapter")
  public static void injectAdapter(FreebetsInnerFragment instance, FreeBetsListAdapter adapter) {
    instance.adapter = adapter;
  }
}
