/*
 * Fills the nineteen dependency fields of a WithdrawalFragment, covering view model and routing,
 * currency formatting, clock, restrictions, withdrawal data and support form access, from
 * providers captured at construction. injectMembers first sends the view model, router, app meta
 * info and theme manager to BaseFragment_MembersInjector for the inherited fields. It then walks
 * the remaining fifteen providers in field declaration order, passing each result to a matching
 * static inject method that assigns one field of the fragment. Providers are only queried inside
 * injectMembers, so the fragment holds none of these collaborators until that call returns.
 */
package com.meldalor.payments.impl.fon.ui.view.child;

import com.solrerix.ui.core.common.formatter.IImageUrlFormatter;
import com.meldalor.analytics.api.domain.controller.IAnalyticsController;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.currency.api.domain.ICurrencyFactory;
import com.meldalor.core.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;
import com.meldalor.payments.commons.domain.repository.IWithdrawalRepository;
import com.meldalor.payments.commons.network.datasource.ICustomerSupportFormDataSource;
import com.meldalor.payments.commons.ui.routing.IPaymentRouter;
import com.meldalor.payments.impl.fon.ui.viewmodel.child.IWithdrawalViewModel;
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent;
import com.meldalor.restrictions.api.fon.ui.callback.IRestrictionProblemStateNavigationHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Ties one provider to each field the fragment expects; none of the nineteen provider types
 * repeat, so a provider passed in the wrong constructor slot fails to compile instead of injecting
 * the wrong object.
 */
public final class WithdrawalFragment_MembersInjector implements MembersInjector<WithdrawalFragment> {
  /**
   * Feeds the inherited view model field through BaseFragment_MembersInjector.injectViewModel; the
   * following three providers likewise target inherited fields, not setters of this class.
   */
  private final Provider<IWithdrawalViewModel> viewModelProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  /**
   * Supplies an IPaymentRouter stored as innerRouter; it is separate from the IRouter of
   * routerProvider, which goes to the inherited router field, so after injection the fragment
   * holds both routers.
   */
  private final Provider<IPaymentRouter> innerRouterProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<ICurrencyFactory> currencyFactoryProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRestrictionWidgetAgent> restrictionAgentProvider;

  private final Provider<IWithdrawalRepository> withdrawalRepositoryProvider;

  private final Provider<ICustomerSupportFormDataSource> customerSupportFormDataSourceProvider;

  private final Provider<IAnalyticsController> analyticsControllerProvider;

  private final Provider<IRestrictionProblemStateNavigationHandler> restrictionProblemStateNavigationHandlerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IImageUrlFormatter> imageUrlFormatterProvider;

  /**
   * Must resolve to the IScopesProvider qualified as "fragment_scopes_provider", the same
   * qualifier carried by injectRxScopeProvider.
   */
  private final Provider<IScopesProvider> rxScopeProvider;

  /**
   * Keeps the providers without calling get(), so construction cannot fail on a missing or broken
   * binding; such a failure would first surface inside injectMembers.
   */
  public WithdrawalFragment_MembersInjector(
      Provider<IWithdrawalViewModel> viewModelProvider, Provider<IRouter> routerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IPaymentRouter> innerRouterProvider, Provider<IClock> clockProvider,
      Provider<ICurrencyFactory> currencyFactoryProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<IWithdrawalRepository> withdrawalRepositoryProvider,
      Provider<ICustomerSupportFormDataSource> customerSupportFormDataSourceProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IRestrictionProblemStateNavigationHandler> restrictionProblemStateNavigationHandlerProvider,
      Provider<IIntentHandler> intentHandlerProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IImageUrlFormatter> imageUrlFormatterProvider,
      Provider<IScopesProvider> rxScopeProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.innerRouterProvider = innerRouterProvider;
    this.clockProvider = clockProvider;
    this.currencyFactoryProvider = currencyFactoryProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.restrictionAgentProvider = restrictionAgentProvider;
    this.withdrawalRepositoryProvider = withdrawalRepositoryProvider;
    this.customerSupportFormDataSourceProvider = customerSupportFormDataSourceProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.restrictionProblemStateNavigationHandlerProvider = restrictionProblemStateNavigationHandlerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.imageUrlFormatterProvider = imageUrlFormatterProvider;
    this.rxScopeProvider = rxScopeProvider;
  }

  /**
   * Static factory that takes the providers in exactly the constructor's order and returns the
   * injector typed as MembersInjector<WithdrawalFragment>.
   */
  public static MembersInjector<WithdrawalFragment> create(
      Provider<IWithdrawalViewModel> viewModelProvider, Provider<IRouter> routerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IPaymentRouter> innerRouterProvider, Provider<IClock> clockProvider,
      Provider<ICurrencyFactory> currencyFactoryProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<IWithdrawalRepository> withdrawalRepositoryProvider,
      Provider<ICustomerSupportFormDataSource> customerSupportFormDataSourceProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IRestrictionProblemStateNavigationHandler> restrictionProblemStateNavigationHandlerProvider,
      Provider<IIntentHandler> intentHandlerProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IImageUrlFormatter> imageUrlFormatterProvider,
      Provider<IScopesProvider> rxScopeProvider) {
    return new WithdrawalFragment_MembersInjector(viewModelProvider, routerProvider, appMetaInfoProvider, themeManagerProvider, schedulerProvider, currencyFormatterProvider, innerRouterProvider, clockProvider, currencyFactoryProvider, inAppMessagingPopupsUCProvider, restrictionAgentProvider, withdrawalRepositoryProvider, customerSupportFormDataSourceProvider, analyticsControllerProvider, restrictionProblemStateNavigationHandlerProvider, intentHandlerProvider, appFeaturesProvider, imageUrlFormatterProvider, rxScopeProvider);
  }

  @Override
  public void injectMembers(WithdrawalFragment instance) {
    // Base-class fields come first, then the fragment's own; every call performs nineteen get()
    // calls, one per field, so injecting the same fragment twice requests every dependency again
    // and replaces all nineteen fields.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    // From here on the order follows the field declarations; none of the static setters reads
    // another field, so this sequence carries no dependency between the assignments.
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    injectInnerRouter(instance, innerRouterProvider.get());
    injectClock(instance, clockProvider.get());
    injectCurrencyFactory(instance, currencyFactoryProvider.get());
    injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    injectRestrictionAgent(instance, restrictionAgentProvider.get());
    injectWithdrawalRepository(instance, withdrawalRepositoryProvider.get());
    injectCustomerSupportFormDataSource(instance, customerSupportFormDataSourceProvider.get());
    // The analytics controller is written to a field declared on WithdrawalFragment itself, not to
    // an inherited one, unlike the four base assignments above.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectRestrictionProblemStateNavigationHandler(instance, restrictionProblemStateNavigationHandlerProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectAppFeatures(instance, appFeaturesProvider.get());
    injectImageUrlFormatter(instance, imageUrlFormatterProvider.get());
    injectRxScopeProvider(instance, rxScopeProvider.get());
  }

  /**
   * Each static inject method below assigns one package-visible field of the fragment with no null
   * or state check; its annotation names that field, and the method can be called alone to set a
   * single dependency without any provider.
   */
  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.child.WithdrawalFragment.schedulerProvider")
  public static void injectSchedulerProvider(WithdrawalFragment instance,
      ISchedulerProvider schedulerProvider) {
    // Overwrites any earlier value, so a repeated injectMembers call replaces the scheduler
    // provider together with every other field.
    instance.schedulerProvider = schedulerProvider;
  }

  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.child.WithdrawalFragment.currencyFormatter")
  public static void injectCurrencyFormatter(WithdrawalFragment instance,
      ICurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }

  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.child.WithdrawalFragment.innerRouter")
  public static void injectInnerRouter(WithdrawalFragment instance, IPaymentRouter innerRouter) {
    // Sets only the payment-specific router; the general IRouter is handled by
    // BaseFragment_MembersInjector.injectRouter before this runs.
    instance.innerRouter = innerRouter;
  }

  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.child.WithdrawalFragment.clock")
  public static void injectClock(WithdrawalFragment instance, IClock clock) {
    instance.clock = clock;
  }

  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.child.WithdrawalFragment.currencyFactory")
  public static void injectCurrencyFactory(WithdrawalFragment instance,
      ICurrencyFactory currencyFactory) {
    instance.currencyFactory = currencyFactory;
  }

  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.child.WithdrawalFragment.inAppMessagingPopupsUC")
  public static void injectInAppMessagingPopupsUC(WithdrawalFragment instance,
      IInAppMessagingPopupsUC inAppMessagingPopupsUC) {
    instance.inAppMessagingPopupsUC = inAppMessagingPopupsUC;
  }

  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.child.WithdrawalFragment.restrictionAgent")
  public static void injectRestrictionAgent(WithdrawalFragment instance,
      IRestrictionWidgetAgent restrictionAgent) {
    // Sets only the restriction widget agent; the navigation handler for restriction problem
    // states arrives through its own provider and setter further down.
    instance.restrictionAgent = restrictionAgent;
  }

  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.child.WithdrawalFragment.withdrawalRepository")
  public static void injectWithdrawalRepository(WithdrawalFragment instance,
      IWithdrawalRepository withdrawalRepository) {
    instance.withdrawalRepository = withdrawalRepository;
  }

  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.child.WithdrawalFragment.customerSupportFormDataSource")
  public static void injectCustomerSupportFormDataSource(WithdrawalFragment instance,
      ICustomerSupportFormDataSource customerSupportFormDataSource) {
    instance.customerSupportFormDataSource = customerSupportFormDataSource;
  }

  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.child.WithdrawalFragment.analyticsController")
  public static void injectAnalyticsController(WithdrawalFragment instance,
      IAnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.child.WithdrawalFragment.restrictionProblemStateNavigationHandler")
  public static void injectRestrictionProblemStateNavigationHandler(
      WithdrawalFragment instance,
      IRestrictionProblemStateNavigationHandler restrictionProblemStateNavigationHandler) {
    instance.restrictionProblemStateNavigationHandler = restrictionProblemStateNavigationHandler;
  }

  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.child.WithdrawalFragment.intentHandler")
  public static void injectIntentHandler(WithdrawalFragment instance,
      IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.child.WithdrawalFragment.appFeatures")
  public static void injectAppFeatures(WithdrawalFragment instance, IAppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }

  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.child.WithdrawalFragment.imageUrlFormatter")
  public static void injectImageUrlFormatter(WithdrawalFragment instance,
      IImageUrlFormatter imageUrlFormatter) {
    instance.imageUrlFormatter = imageUrlFormatter;
  }

  @Named("fragment_scopes_provider")
  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.child.WithdrawalFragment.rxScopeProvider")
  public static void injectRxScopeProvider(WithdrawalFragment instance,
      IScopesProvider rxScopeProvider) {
    instance.rxScopeProvider = rxScopeProvider;
  }
}
