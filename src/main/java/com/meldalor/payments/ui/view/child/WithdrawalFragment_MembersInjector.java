/*
 * Fills the dependency fields of a WithdrawalFragment from sixteen javax.inject providers passed
 * to the constructor or to the static create factory. injectMembers first passes the eight
 * base-fragment values to BaseFragment_MembersInjector. It then sets the eight withdrawal-specific
 * fields through this class's static setters, each of which assigns one field directly. The
 * withdrawal screen receives both a deposit handle and a customer support handle, and the deposit
 * handle is set second among its own fields rather than last as in the deposit injector. One
 * injector keeps its providers and can fill many fragments, each from fresh get() calls.
 */
package com.meldalor.payments.ui.view.child;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.payments.ui.routing.IPaymentRouter;
import com.meldalor.payments.ui.viewmodel.child.IWithdrawalViewModel;
import com.meldalor.restriction.ui.view.util.IRestrictionNavigationHandler;
import com.meldalor.sdk.CustomerSupportHandle;
import com.meldalor.sdk.DepositHandle;
import com.meldalor.sdk.FonProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WithdrawalFragment_MembersInjector implements MembersInjector<WithdrawalFragment> {
  /**
   * Typed to IWithdrawalViewModel, so the base fragment's view model slot receives the withdrawal
   * screen's view model.
   */
  private final Provider<IWithdrawalViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Feeds the fragment's api field through injectApi. The field and provider names differ, so
   * trace it through that setter.
   */
  private final Provider<FonProvider> apiProvider;

  private final Provider<DepositHandle> depositHandleProvider;

  /**
   * Present only in this injector. Neither the deposit nor the web page injector supplies a
   * customer support handle.
   */
  private final Provider<CustomerSupportHandle> customerSupportHandleProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<IPaymentRouter> innerRouterProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<IRestrictionNavigationHandler> restrictionNavigationHandlerProvider;

  public WithdrawalFragment_MembersInjector(
      Provider<IWithdrawalViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<FonProvider> apiProvider,
      Provider<DepositHandle> depositHandleProvider,
      Provider<CustomerSupportHandle> customerSupportHandleProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IPaymentRouter> innerRouterProvider,
      Provider<IClock> clockProvider,
      Provider<IRestrictionNavigationHandler> restrictionNavigationHandlerProvider) {
    // The constructor only stores the providers and calls none of them, so no dependency is
    // resolved before injectMembers.
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.apiProvider = apiProvider;
    this.depositHandleProvider = depositHandleProvider;
    this.customerSupportHandleProvider = customerSupportHandleProvider;
    this.schedulerProvider = schedulerProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.innerRouterProvider = innerRouterProvider;
    this.clockProvider = clockProvider;
    this.restrictionNavigationHandlerProvider = restrictionNavigationHandlerProvider;
  }

  /**
   * Mirrors the constructor's parameter order exactly. All sixteen providers have distinct type
   * arguments, so swapping two of them fails to compile instead of setting a field from the wrong
   * source.
   */
  public static MembersInjector<WithdrawalFragment> create(
      Provider<IWithdrawalViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<FonProvider> apiProvider,
      Provider<DepositHandle> depositHandleProvider,
      Provider<CustomerSupportHandle> customerSupportHandleProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IPaymentRouter> innerRouterProvider,
      Provider<IClock> clockProvider,
      Provider<IRestrictionNavigationHandler> restrictionNavigationHandlerProvider) {
    return new WithdrawalFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, apiProvider, depositHandleProvider, customerSupportHandleProvider, schedulerProvider, currencyFormatterProvider, innerRouterProvider, clockProvider, restrictionNavigationHandlerProvider);
  }

  @Override
  public void injectMembers(WithdrawalFragment instance) {
    // Each base setter receives the fragment, so it can write fields declared on the base
    // fragment.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // This is where the withdrawal-specific fields start. Their order here differs from the field
    // and constructor order only in where the deposit and customer support handles fall relative
    // to the deposit injector.
    injectApi(instance, apiProvider.get());
    // Set right after api. In the deposit injector the same kind of handle is set last.
    injectDepositHandle(instance, depositHandleProvider.get());
    injectCustomerSupportHandle(instance, customerSupportHandleProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    injectInnerRouter(instance, innerRouterProvider.get());
    injectClock(instance, clockProvider.get());
    injectRestrictionNavigationHandler(instance, restrictionNavigationHandlerProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field written. Being public and static,
   * the setter can be called by another injector without an instance of this class, as this class
   * does with BaseFragment_MembersInjector.
   */
  @InjectedFieldSignature("com.meldalor.payments.ui.view.child.WithdrawalFragment.api")
  public static void injectApi(WithdrawalFragment instance, FonProvider api) {
    // A direct assignment from this class needs the field to be visible in the package, so it
    // cannot be private on WithdrawalFragment. A null from the provider is stored unchanged.
    instance.api = api;
  }

  @InjectedFieldSignature("com.meldalor.payments.ui.view.child.WithdrawalFragment.depositHandle")
  public static void injectDepositHandle(WithdrawalFragment instance,
      DepositHandle depositHandle) {
    instance.depositHandle = depositHandle;
  }

  @InjectedFieldSignature("com.meldalor.payments.ui.view.child.WithdrawalFragment.customerSupportHandle")
  public static void injectCustomerSupportHandle(WithdrawalFragment instance,
      CustomerSupportHandle customerSupportHandle) {
    // This field exists only on WithdrawalFragment among the three fragments whose injectors are
    // shown.
    instance.customerSupportHandle = customerSupportHandle;
  }

  @InjectedFieldSignature("com.meldalor.payments.ui.view.child.WithdrawalFragment.schedulerProvider")
  public static void injectSchedulerProvider(WithdrawalFragment instance,
      ISchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  @InjectedFieldSignature("com.meldalor.payments.ui.view.child.WithdrawalFragment.currencyFormatter")
  public static void injectCurrencyFormatter(WithdrawalFragment instance,
      CurrencyFormatter currencyFormatter) {
    // The formatter instance is stored, not a formatted value, so formatting happens later inside
    // the fragment.
    instance.currencyFormatter = currencyFormatter;
  }

  @InjectedFieldSignature("com.meldalor.payments.ui.view.child.WithdrawalFragment.innerRouter")
  public static void injectInnerRouter(WithdrawalFragment instance,
      IPaymentRouter innerRouter) {
    instance.innerRouter = innerRouter;
  }

  @InjectedFieldSignature("com.meldalor.payments.ui.view.child.WithdrawalFragment.clock")
  public static void injectClock(WithdrawalFragment instance, IClock clock) {
    // The clock is stored as received. Any time reading happens later, when the fragment calls it.
    instance.clock = clock;
  }

  @InjectedFieldSignature("com.meldalor.payments.ui.view.child.WithdrawalFragment.restrictionNavigationHandler")
  public static void injectRestrictionNavigationHandler(WithdrawalFragment instance,
      IRestrictionNavigationHandler restrictionNavigationHandler) {
    // Runs last in injectMembers, so every other field on the fragment is already assigned when
    // this one is set.
    instance.restrictionNavigationHandler = restrictionNavigationHandler;
  }
}
