/*
 * Injects a CartInnerCouponFragment with seven dependencies, each taken from a stored provider
 * whenever injectMembers runs. The values are written in three groups. Four base fields go through
 * BaseFragment_MembersInjector, the BetSlipAdapter and CurrencyFormatter go through
 * CartInnerFragment_MembersInjector, and the analytics controller goes through this class's own
 * setter. Construction and create only store the providers, so no dependency is resolved until a
 * fragment is injected.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.adapter.BetSlipAdapter;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.ICartInnerViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CartInnerCouponFragment_MembersInjector implements MembersInjector<CartInnerCouponFragment> {
  private final Provider<ICartInnerViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  /**
   * Feeds the adapter field set by CartInnerFragment_MembersInjector.injectAdapter, not a field
   * handled by a setter in this class.
   */
  private final Provider<BetSlipAdapter> adapterProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Seven providers of distinct types, so a misordered argument is a compile error rather than a
   * silent mix-up. No provider is called here.
   */
  public CartInnerCouponFragment_MembersInjector(
      Provider<ICartInnerViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<BetSlipAdapter> adapterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.adapterProvider = adapterProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  public static MembersInjector<CartInnerCouponFragment> create(
      Provider<ICartInnerViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<BetSlipAdapter> adapterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new CartInnerCouponFragment_MembersInjector(
        viewModelProvider,
        dialogFactoryProvider,
        typefaceFactoryProvider,
        userControllerProvider,
        adapterProvider,
        currencyFormatterProvider,
        analyticsControllerProvider);
  }

  @Override
  public void injectMembers(CartInnerCouponFragment instance) {
    // Each of the seven get() calls runs on every injection, in the order of these statements.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    // The adapter and formatter are set by the CartInnerFragment helper after the base fields. If
    // either of their providers throws, analyticsController stays unset.
    CartInnerFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
    CartInnerFragment_MembersInjector.injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  /**
   * Assigns the analyticsController field directly, so that field must be visible from this
   * package. The annotation names the field.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.CartInnerCouponFragment.analyticsController")
  public static void injectAnalyticsController(
      CartInnerCouponFragment instance, IAnalyticController analyticsController) {
    instance.analyticsController = analyticsController;
  }
}
