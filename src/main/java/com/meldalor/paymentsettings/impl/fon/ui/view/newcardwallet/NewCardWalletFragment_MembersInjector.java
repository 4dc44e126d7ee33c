/*
 * Writes fifteen dependencies into an already constructed NewCardWalletFragment by assigning its
 * fields. The constructor, or create, stores one Provider per dependency. injectMembers then calls
 * get on each provider and passes the result to a static setter: first the base fragment's four
 * setters, then this class's own eleven. Each static inject method is public and does one plain
 * assignment, so a caller can set a single field without an injector instance. The fragment's
 * target fields must stay reachable from this package, or those assignments stop compiling.
 */
package com.meldalor.paymentsettings.impl.fon.ui.view.newcardwallet;

import com.meldalor.analytics.api.domain.controller.IAnalyticsController;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.currency.api.domain.ICurrencyFactory;
import com.meldalor.core.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;
import com.meldalor.payments.commons.domain.repository.IDepositRepository;
import com.meldalor.paymentsettings.impl.fon.ui.viewmodel.newcardwallet.INewCardWalletViewModel;
import com.solrerix.ui.core.common.formatter.IImageUrlFormatter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Fills the fields of a NewCardWalletFragment that the framework created itself, so they cannot
 * come through a constructor. The first four targets belong to the base fragment and are set
 * through its injector; the remaining eleven are fields of this fragment.
 */
public final class NewCardWalletFragment_MembersInjector implements MembersInjector<NewCardWalletFragment> {
  /**
   * Providers are held instead of values. Nothing is fetched until injectMembers runs, and every
   * run fetches again from each provider.
   */
  private final Provider<INewCardWalletViewModel> viewModelProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<ICurrencyFactory> currencyFactoryProvider;

  private final Provider<IAnalyticsController> analyticsControllerProvider;

  private final Provider<IDepositRepository> depositRepositoryProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IImageUrlFormatter> imageUrlFormatterProvider;

  /**
   * The parameters map one-to-one, in order, onto the fields above. Every parameter has a distinct
   * Provider type, so passing arguments in the wrong order fails to compile rather than wiring the
   * wrong object into a field.
   */
  public NewCardWalletFragment_MembersInjector(
      Provider<INewCardWalletViewModel> viewModelProvider, Provider<IRouter> routerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider, Provider<IClock> clockProvider,
      Provider<ICurrencyFactory> currencyFactoryProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IDepositRepository> depositRepositoryProvider,
      Provider<IDeviceInfo> deviceInfoProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IScopesProvider> rxScopeProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IImageUrlFormatter> imageUrlFormatterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.clockProvider = clockProvider;
    this.currencyFactoryProvider = currencyFactoryProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.depositRepositoryProvider = depositRepositoryProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.rxScopeProvider = rxScopeProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.imageUrlFormatterProvider = imageUrlFormatterProvider;
  }

  /**
   * Static entry point the component uses in place of the constructor. It adds nothing beyond
   * forwarding the fifteen providers in the same order.
   */
  public static MembersInjector<NewCardWalletFragment> create(
      Provider<INewCardWalletViewModel> viewModelProvider, Provider<IRouter> routerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider, Provider<IClock> clockProvider,
      Provider<ICurrencyFactory> currencyFactoryProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IDepositRepository> depositRepositoryProvider,
      Provider<IDeviceInfo> deviceInfoProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IScopesProvider> rxScopeProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IImageUrlFormatter> imageUrlFormatterProvider) {
    return new NewCardWalletFragment_MembersInjector(viewModelProvider, routerProvider, appMetaInfoProvider, themeManagerProvider, schedulerProvider, currencyFormatterProvider, clockProvider, currencyFactoryProvider, analyticsControllerProvider, depositRepositoryProvider, deviceInfoProvider, appFeaturesProvider, rxScopeProvider, intentHandlerProvider, imageUrlFormatterProvider);
  }

  /**
   * Each call resolves all fifteen providers again and overwrites every target field. Calling it
   * twice on one fragment replaces the earlier objects with whatever the providers return now. The
   * calls run in the written order, so if a provider throws, the fields before it are already set
   * and the fields after it are left untouched.
   */
  @Override
  public void injectMembers(NewCardWalletFragment instance) {
    // The view model, router, app meta info and theme manager are written through the base
    // fragment's injector instead of setters in this class. Their fields belong to the base
    // fragment.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    // From here on, each value is assigned directly to a field declared on NewCardWalletFragment
    // itself, through the setters below.
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    injectClock(instance, clockProvider.get());
    injectCurrencyFactory(instance, currencyFactoryProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectDepositRepository(instance, depositRepositoryProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectAppFeatures(instance, appFeaturesProvider.get());
    injectRxScopeProvider(instance, rxScopeProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectImageUrlFormatter(instance, imageUrlFormatterProvider.get());
  }

  /**
   * InjectedFieldSignature names the exact field this method writes. If
   * NewCardWalletFragment.schedulerProvider is renamed, both this string and the assignment below
   * must change together, and only the assignment is checked by the compiler.
   */
  @InjectedFieldSignature("com.meldalor.paymentsettings.impl.fon.ui.view.newcardwallet.NewCardWalletFragment.schedulerProvider")
  public static void injectSchedulerProvider(NewCardWalletFragment instance,
      ISchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  @InjectedFieldSignature("com.meldalor.paymentsettings.impl.fon.ui.view.newcardwallet.NewCardWalletFragment.currencyFormatter")
  public static void injectCurrencyFormatter(NewCardWalletFragment instance,
      ICurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }

  @InjectedFieldSignature("com.meldalor.paymentsettings.impl.fon.ui.view.newcardwallet.NewCardWalletFragment.clock")
  public static void injectClock(NewCardWalletFragment instance, IClock clock) {
    instance.clock = clock;
  }

  @InjectedFieldSignature("com.meldalor.paymentsettings.impl.fon.ui.view.newcardwallet.NewCardWalletFragment.currencyFactory")
  public static void injectCurrencyFactory(NewCardWalletFragment instance,
      ICurrencyFactory currencyFactory) {
    instance.currencyFactory = currencyFactory;
  }

  @InjectedFieldSignature("com.meldalor.paymentsettings.impl.fon.ui.view.newcardwallet.NewCardWalletFragment.analyticsController")
  public static void injectAnalyticsController(NewCardWalletFragment instance,
      IAnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.meldalor.paymentsettings.impl.fon.ui.view.newcardwallet.NewCardWalletFragment.depositRepository")
  public static void injectDepositRepository(NewCardWalletFragment instance,
      IDepositRepository depositRepository) {
    instance.depositRepository = depositRepository;
  }

  @InjectedFieldSignature("com.meldalor.paymentsettings.impl.fon.ui.view.newcardwallet.NewCardWalletFragment.deviceInfo")
  public static void injectDeviceInfo(NewCardWalletFragment instance, IDeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  @InjectedFieldSignature("com.meldalor.paymentsettings.impl.fon.ui.view.newcardwallet.NewCardWalletFragment.appFeatures")
  public static void injectAppFeatures(NewCardWalletFragment instance, IAppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }

  /**
   * The Named qualifier ties this setter to the IScopesProvider bound under
   * fragment_scopes_provider. Any other IScopesProvider binding is not the one written into this
   * field.
   */
  @Named("fragment_scopes_provider")
  @InjectedFieldSignature("com.meldalor.paymentsettings.impl.fon.ui.view.newcardwallet.NewCardWalletFragment.rxScopeProvider")
  public static void injectRxScopeProvider(NewCardWalletFragment instance,
      IScopesProvider rxScopeProvider) {
    instance.rxScopeProvider = rxScopeProvider;
  }

  @InjectedFieldSignature("com.meldalor.paymentsettings.impl.fon.ui.view.newcardwallet.NewCardWalletFragment.intentHandler")
  public static void injectIntentHandler(NewCardWalletFragment instance,
      IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  @InjectedFieldSignature("com.meldalor.paymentsettings.impl.fon.ui.view.newcardwallet.NewCardWalletFragment.imageUrlFormatter")
  public static void injectImageUrlFormatter(NewCardWalletFragment instance,
      IImageUrlFormatter imageUrlFormatter) {
    // Like every setter here, this stores the reference it receives with no null check, so
    // whatever the provider returned becomes the field's value.
    instance.imageUrlFormatter = imageUrlFormatter;
  }
}
