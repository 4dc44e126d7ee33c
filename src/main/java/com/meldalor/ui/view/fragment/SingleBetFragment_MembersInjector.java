/*
 * Fills the dependency fields of a SingleBetFragment from seven providers. The constructor or the
 * static create factory only stores the providers, and nothing is fetched until injectMembers
 * runs. That method calls get() once on each provider and assigns the results in a fixed order.
 * The four base-fragment fields go through BaseFragment_MembersInjector first, then the fragment's
 * own currency formatter, bet slip adapter and analytics controller are set through the static
 * inject methods below.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.adapter.BetSlipAdapter;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.ISingleBetViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SingleBetFragment_MembersInjector implements MembersInjector<SingleBetFragment> {
  private final Provider<ISingleBetViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<BetSlipAdapter> adapterProvider;

  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Keeps each provider as given with no null check, so a null provider only fails later, with a
   * NullPointerException when injectMembers calls get() on it.
   */
  public SingleBetFragment_MembersInjector(
      Provider<ISingleBetViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<BetSlipAdapter> adapterProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.adapterProvider = adapterProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface. The arguments pass through in
   * constructor order, and because each Provider has a different type argument, a swapped pair
   * would not compile.
   */
  public static MembersInjector<SingleBetFragment> create(
      Provider<ISingleBetViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<BetSlipAdapter> adapterProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new SingleBetFragment_MembersInjector(
        viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider, currencyFormatterProvider, adapterProvider, analyticsControllerProvider);
  }

  /**
   * Each call fetches values from the providers again, so whether two fragments share an object
   * depends on each provider, not on this class. If a get() throws, fields assigned before it keep
   * their values and the rest stay unassigned.
   */
  @Override
  public void injectMembers(SingleBetFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  /**
   * Assigns the package-visible field directly, and the annotation records the fully qualified
   * field this method writes. A null instance throws NullPointerException here, and a null
   * formatter is stored as is.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.SingleBetFragment.currencyFormatter")
  public static void injectCurrencyFormatter(SingleBetFragment instance,
      CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }

  @InjectedFieldSignature("com.meldalor.ui.view.fragment.SingleBetFragment.adapter")
  public static void injectAdapter(SingleBetFragment instance, BetSlipAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.meldalor.ui.view.fragment.SingleBetFragment.analyticsController")
  public static void injectAnalyticsController(SingleBetFragment instance,
      IAnalyticController analyticsController) {
    instance.analyticsController = analyticsController;
  }
}
