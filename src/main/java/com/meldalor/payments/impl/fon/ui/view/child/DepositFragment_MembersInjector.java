/*
 * Fills the nineteen dependency fields of an existing DepositFragment from Dagger providers that
 * the constructor or create stores once in final fields. injectMembers asks each provider for one
 * value per call and passes it on immediately. The view model, app meta info, theme manager and
 * router go to the deprecated base fragment's injector. The remaining fifteen are written by this
 * class's static setters, each assigning one field of the fragment directly. Because values are
 * fetched at injection time, the fragment holds the resolved objects, and a second injectMembers
 * call overwrites every field.
 */
package com.meldalor.payments.impl.fon.ui.view.child;

import com.solrerix.ui.core.common.formatter.IImageUrlFormatter;
import com.meldalor.analytics.api.domain.controller.IAnalyticsController;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.currency.api.domain.ICurrencyFactory;
import com.meldalor.core.impl.fon.ui.fragment.deprecated.BaseFragment_MembersInjector;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;
import com.meldalor.payments.commons.domain.repository.IDepositRepository;
import com.meldalor.payments.commons.ui.routing.IPaymentRouter;
import com.meldalor.payments.impl.fon.ui.viewmodel.child.IDepositViewModel;
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent;
import com.meldalor.restrictions.api.fon.ui.callback.IRestrictionProblemStateNavigationHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

public final class DepositFragment_MembersInjector implements MembersInjector<DepositFragment> {
  /**
   * Typed as the deposit view model but stored through the base fragment injector's
   * injectViewModel, so the field it fills is reached through the base class.
   */
  private final Provider<IDepositViewModel> viewModelProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  /**
   * One of two routers kept apart. This IRouter goes to the base class's router field, while
   * innerRouterProvider supplies the IPaymentRouter held in the fragment's own innerRouter field.
   */
  private final Provider<IRouter> routerProvider;

  /**
   * Supplies an ISchedulerProvider, a different type from the IScopesProvider in rxScopeProvider;
   * the two fill separate fields and cannot be swapped without a compile error.
   */
  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  private final Provider<IPaymentRouter> innerRouterProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<ICurrencyFactory> currencyFactoryProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  /**
   * The restriction widget agent and the restriction navigation handler further down are distinct
   * types set on two separate fields of the fragment.
   */
  private final Provider<IRestrictionWidgetAgent> restrictionAgentProvider;

  private final Provider<IAnalyticsController> analyticsControllerProvider;

  private final Provider<IDepositRepository> depositRepositoryProvider;

  private final Provider<IRestrictionProblemStateNavigationHandler> restrictionProblemStateNavigationHandlerProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IImageUrlFormatter> imageUrlFormatterProvider;

  /**
   * Must yield the IScopesProvider bound as fragment_scopes_provider, the qualifier declared on
   * injectRxScopeProvider.
   */
  private final Provider<IScopesProvider> rxScopeProvider;

  /**
   * Stores all nineteen providers without checking them. A null provider shows up only later, as a
   * NullPointerException when injectMembers calls get() on it.
   */
  public DepositFragment_MembersInjector(Provider<IDepositViewModel> viewModelProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IRouter> routerProvider, Provider<ISchedulerProvider> schedulerProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IPaymentRouter> innerRouterProvider, Provider<IClock> clockProvider,
      Provider<ICurrencyFactory> currencyFactoryProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IDepositRepository> depositRepositoryProvider,
      Provider<IRestrictionProblemStateNavigationHandler> restrictionProblemStateNavigationHandlerProvider,
      Provider<IDeviceInfo> deviceInfoProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IImageUrlFormatter> imageUrlFormatterProvider,
      Provider<IScopesProvider> rxScopeProvider) {
    this.viewModelProvider = viewModelProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
    this.schedulerProvider = schedulerProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.innerRouterProvider = innerRouterProvider;
    this.clockProvider = clockProvider;
    this.currencyFactoryProvider = currencyFactoryProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.restrictionAgentProvider = restrictionAgentProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.depositRepositoryProvider = depositRepositoryProvider;
    this.restrictionProblemStateNavigationHandlerProvider = restrictionProblemStateNavigationHandlerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.imageUrlFormatterProvider = imageUrlFormatterProvider;
    this.rxScopeProvider = rxScopeProvider;
  }

  /**
   * Returns a new injector on every call, so two calls with the same providers give independent
   * injectors that behave alike. Each parameter has its own Provider type, so a misordered
   * argument does not compile.
   */
  public static MembersInjector<DepositFragment> create(
      Provider<IDepositViewModel> viewModelProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IRouter> routerProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IPaymentRouter> innerRouterProvider, Provider<IClock> clockProvider,
      Provider<ICurrencyFactory> currencyFactoryProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IDepositRepository> depositRepositoryProvider,
      Provider<IRestrictionProblemStateNavigationHandler> restrictionProblemStateNavigationHandlerProvider,
      Provider<IDeviceInfo> deviceInfoProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IImageUrlFormatter> imageUrlFormatterProvider,
      Provider<IScopesProvider> rxScopeProvider) {
    return new DepositFragment_MembersInjector(viewModelProvider, appMetaInfoProvider, themeManagerProvider, routerProvider, schedulerProvider, currencyFormatterProvider, innerRouterProvider, clockProvider, currencyFactoryProvider, inAppMessagingPopupsUCProvider, restrictionAgentProvider, analyticsControllerProvider, depositRepositoryProvider, restrictionProblemStateNavigationHandlerProvider, deviceInfoProvider, intentHandlerProvider, appFeaturesProvider, imageUrlFormatterProvider, rxScopeProvider);
  }

  @Override
  public void injectMembers(DepositFragment instance) {
    // Base-class fields are filled first, in the same four-step order as the payment fragment's
    // injector.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    // From here on every value goes to a field declared on DepositFragment itself, through the
    // setters below.
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    injectInnerRouter(instance, innerRouterProvider.get());
    injectClock(instance, clockProvider.get());
    injectCurrencyFactory(instance, currencyFactoryProvider.get());
    injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    injectRestrictionAgent(instance, restrictionAgentProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectDepositRepository(instance, depositRepositoryProvider.get());
    injectRestrictionProblemStateNavigationHandler(instance, restrictionProblemStateNavigationHandlerProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectAppFeatures(instance, appFeaturesProvider.get());
    injectImageUrlFormatter(instance, imageUrlFormatterProvider.get());
    // Every step only assigns a field, so the order of these own-field writes does not change
    // which value ends up in which field.
    injectRxScopeProvider(instance, rxScopeProvider.get());
  }

  /**
   * The annotation names the field this setter writes. The assignment needs schedulerProvider to
   * stay non-private and reachable from this package, and a null instance throws
   * NullPointerException.
   */
  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.child.DepositFragment.schedulerProvider")
  public static void injectSchedulerProvider(DepositFragment instance,
      ISchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.child.DepositFragment.currencyFormatter")
  public static void injectCurrencyFormatter(DepositFragment instance,
      ICurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }

  /**
   * Sets the payment router field only. The base router field is set separately in injectMembers,
   * so after injection the fragment holds both routers.
   */
  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.child.DepositFragment.innerRouter")
  public static void injectInnerRouter(DepositFragment instance, IPaymentRouter innerRouter) {
    instance.innerRouter = innerRouter;
  }

  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.child.DepositFragment.clock")
  public static void injectClock(DepositFragment instance, IClock clock) {
    instance.clock = clock;
  }

  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.child.DepositFragment.currencyFactory")
  public static void injectCurrencyFactory(DepositFragment instance,
      ICurrencyFactory currencyFactory) {
    instance.currencyFactory = currencyFactory;
  }

  /**
   * Public and static, so a caller holding only the fragment and a value can set this field
   * without building an injector.
   */
  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.child.DepositFragment.inAppMessagingPopupsUC")
  public static void injectInAppMessagingPopupsUC(DepositFragment instance,
      IInAppMessagingPopupsUC inAppMessagingPopupsUC) {
    instance.inAppMessagingPopupsUC = inAppMessagingPopupsUC;
  }

  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.child.DepositFragment.restrictionAgent")
  public static void injectRestrictionAgent(DepositFragment instance,
      IRestrictionWidgetAgent restrictionAgent) {
    instance.restrictionAgent = restrictionAgent;
  }

  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.child.DepositFragment.analyticsController")
  public static void injectAnalyticsController(DepositFragment instance,
      IAnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  /**
   * The repository is handed to the fragment directly, next to the view model set through the base
   * injector, so the fragment holds both objects.
   */
  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.child.DepositFragment.depositRepository")
  public static void injectDepositRepository(DepositFragment instance,
      IDepositRepository depositRepository) {
    instance.depositRepository = depositRepository;
  }

  /**
   * Stored as given, with no null check; a null handler is assigned like any other value.
   */
  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.child.DepositFragment.restrictionProblemStateNavigationHandler")
  public static void injectRestrictionProblemStateNavigationHandler(DepositFragment instance,
      IRestrictionProblemStateNavigationHandler restrictionProblemStateNavigationHandler) {
    instance.restrictionProblemStateNavigationHandler = restrictionProblemStateNavigationHandler;
  }

  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.child.DepositFragment.deviceInfo")
  public static void injectDeviceInfo(DepositFragment instance, IDeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.child.DepositFragment.intentHandler")
  public static void injectIntentHandler(DepositFragment instance, IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.child.DepositFragment.appFeatures")
  public static void injectAppFeatures(DepositFragment instance, IAppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }

  /**
   * Injected like every other field: one get() per injectMembers call, with the result written
   * straight into the fragment.
   */
  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.child.DepositFragment.imageUrlFormatter")
  public static void injectImageUrlFormatter(DepositFragment instance,
      IImageUrlFormatter imageUrlFormatter) {
    instance.imageUrlFormatter = imageUrlFormatter;
  }

  /**
   * The qualifier restates the field's own, telling the component to fill it from the
   * fragment_scopes_provider binding; an unqualified IScopesProvider binding does not match it.
   */
  @Named("fragment_scopes_provider")
  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.child.DepositFragment.rxScopeProvider")
  public static void injectRxScopeProvider(DepositFragment instance, IScopesProvider rxScopeProvider) {
    instance.rxScopeProvider = rxScopeProvider;
  }
}
