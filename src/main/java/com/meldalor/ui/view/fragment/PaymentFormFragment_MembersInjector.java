/*
 * Supplies a PaymentFormFragment with six dependencies drawn from providers stored at
 * construction. injectMembers works up the class hierarchy in three layers. First, the base
 * fragment's helpers set the view model, dialog factory, typeface factory and user controller.
 * Next, the abstract form fragment's helper sets the currency formatter. Last, this class's own
 * injectAnalyticsController sets the analytics controller. create is only a static shortcut to the
 * constructor, and no provider is queried until injectMembers runs.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.view.fragment.base.AbstractFormFragment_MembersInjector;
import com.meldalor.ui.viewmodel.contract.IPaymentFormViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PaymentFormFragment_MembersInjector implements MembersInjector<PaymentFormFragment> {
  private final Provider<IPaymentFormViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  /**
   * The field is named analyticsController while its type is IAnalyticController; the annotation
   * on injectAnalyticsController refers to the field name, not the type.
   */
  private final Provider<IAnalyticController> analyticsControllerProvider;

  public PaymentFormFragment_MembersInjector(Provider<IPaymentFormViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  public static MembersInjector<PaymentFormFragment> create(
      Provider<IPaymentFormViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new PaymentFormFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider, currencyFormatterProvider, analyticsControllerProvider);
  }

  @Override
  public void injectMembers(PaymentFormFragment instance) {
    // If any provider's get throws, the assignments already made stay in place and the later ones
    // never happen, leaving the fragment partly injected.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    // The currency formatter belongs to the form-fragment layer between the base fragment and this
    // class, so it goes through that layer's helper rather than a base one.
    AbstractFormFragment_MembersInjector.injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  /**
   * Writes the field directly from outside the fragment class, which requires the field to be at
   * least package-visible. The annotation string must match that field's fully qualified name.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.PaymentFormFragment.analyticsController")
  public static void injectAnalyticsController(PaymentFormFragment instance,
      IAnalyticController analyticsController) {
    instance.analyticsController = analyticsController;
  }
}
