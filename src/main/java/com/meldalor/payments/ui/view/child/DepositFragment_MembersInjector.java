/*
 * Fills the dependency fields of a DepositFragment that already exists, using fifteen javax.inject
 * providers passed to the constructor or to the static create factory. injectMembers asks each
 * provider for a value and passes it on in a fixed order. The eight values the base fragment needs
 * go through BaseFragment_MembersInjector, and the seven deposit-specific values go through this
 * class's own static setters, which assign the fragment's fields directly. The providers are kept
 * for the injector's lifetime, so one injector can fill any number of fragments. Each fragment
 * gets whatever its providers return at the moment it is injected.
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
import com.meldalor.payments.ui.viewmodel.child.IDepositViewModel;
import com.meldalor.restriction.ui.view.util.IRestrictionNavigationHandler;
import com.meldalor.sdk.DepositHandle;
import com.meldalor.sdk.FonProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DepositFragment_MembersInjector implements MembersInjector<DepositFragment> {
  /**
   * Typed to IDepositViewModel, so the base fragment's view model slot receives the deposit
   * screen's view model when it is passed to injectViewModel.
   */
  private final Provider<IDepositViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Supplies the fragment's api field. The field name and the provider type differ, so trace it
   * through injectApi rather than by searching for FonProvider.
   */
  private final Provider<FonProvider> apiProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<IPaymentRouter> innerRouterProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<IRestrictionNavigationHandler> restrictionNavigationHandlerProvider;

  /**
   * Declared last and read last in injectMembers, after every base field and every other deposit
   * field is already set.
   */
  private final Provider<DepositHandle> depositHandleProvider;

  public DepositFragment_MembersInjector(
      Provider<IDepositViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<FonProvider> apiProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IPaymentRouter> innerRouterProvider,
      Provider<IClock> clockProvider,
      Provider<IRestrictionNavigationHandler> restrictionNavigationHandlerProvider,
      Provider<DepositHandle> depositHandleProvider) {
    // The constructor only stores the providers and calls none of them, so nothing is resolved
    // until injectMembers runs.
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.innerRouterProvider = innerRouterProvider;
    this.clockProvider = clockProvider;
    this.restrictionNavigationHandlerProvider = restrictionNavigationHandlerProvider;
    this.depositHandleProvider = depositHandleProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor. Every provider has a distinct
   * type argument, so passing two of them in swapped positions fails to compile instead of wiring
   * a field to the wrong value.
   */
  public static MembersInjector<DepositFragment> create(
      Provider<IDepositViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<FonProvider> apiProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IPaymentRouter> innerRouterProvider,
      Provider<IClock> clockProvider,
      Provider<IRestrictionNavigationHandler> restrictionNavigationHandlerProvider,
      Provider<DepositHandle> depositHandleProvider) {
    return new DepositFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, apiProvider, schedulerProvider, currencyFormatterProvider, innerRouterProvider, clockProvider, restrictionNavigationHandlerProvider, depositHandleProvider);
  }

  @Override
  public void injectMembers(DepositFragment instance) {
    // Each base setter is given the fragment itself, so it can write fields that the base class
    // declares rather than this subclass.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // From here on the calls go to this class's own setters, which write fields declared on
    // DepositFragment.
    injectApi(instance, apiProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    injectInnerRouter(instance, innerRouterProvider.get());
    injectClock(instance, clockProvider.get());
    injectRestrictionNavigationHandler(instance, restrictionNavigationHandlerProvider.get());
    injectDepositHandle(instance, depositHandleProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this method writes. The method is
   * public and static, so another injector can fill the field without an instance of this class,
   * the same way this class calls BaseFragment_MembersInjector.
   */
  @InjectedFieldSignature("com.meldalor.payments.ui.view.child.DepositFragment.api")
  public static void injectApi(DepositFragment instance, FonProvider api) {
    // A plain assignment from this class requires the field to be visible within the package, so
    // it cannot be private on DepositFragment. A null from the provider is stored as is.
    instance.api = api;
  }

  @InjectedFieldSignature("com.meldalor.payments.ui.view.child.DepositFragment.schedulerProvider")
  public static void injectSchedulerProvider(DepositFragment instance,
      ISchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  @InjectedFieldSignature("com.meldalor.payments.ui.view.child.DepositFragment.currencyFormatter")
  public static void injectCurrencyFormatter(DepositFragment instance,
      CurrencyFormatter currencyFormatter) {
    // The formatter instance is stored, not a formatted value, so any amount formatting happens
    // later inside the fragment.
    instance.currencyFormatter = currencyFormatter;
  }

  @InjectedFieldSignature("com.meldalor.payments.ui.view.child.DepositFragment.innerRouter")
  public static void injectInnerRouter(DepositFragment instance,
      IPaymentRouter innerRouter) {
    instance.innerRouter = innerRouter;
  }

  @InjectedFieldSignature("com.meldalor.payments.ui.view.child.DepositFragment.clock")
  public static void injectClock(DepositFragment instance, IClock clock) {
    // The clock is stored as received. Any time reading happens later, when the fragment calls it.
    instance.clock = clock;
  }

  @InjectedFieldSignature("com.meldalor.payments.ui.view.child.DepositFragment.restrictionNavigationHandler")
  public static void injectRestrictionNavigationHandler(DepositFragment instance,
      IRestrictionNavigationHandler restrictionNavigationHandler) {
    instance.restrictionNavigationHandler = restrictionNavigationHandler;
  }

  @InjectedFieldSignature("com.meldalor.payments.ui.view.child.DepositFragment.depositHandle")
  public static void injectDepositHandle(DepositFragment instance, DepositHandle depositHandle) {
    // Runs last in injectMembers, so by the time this field is set every other field on the
    // fragment has already been assigned.
    instance.depositHandle = depositHandle;
  }
}
