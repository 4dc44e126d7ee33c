package com.meldalor.loyalty.impl.fon.ui.viewmodel;

import com.solrerix.domain.core.network.api.IGetCookiesUC;
import com.solrerix.ui.core.common.formatter.IUrlFormatter;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.commons.converter.IJSONConverter;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.impl.fon.web.domain.repository.IWebRedirectRepository;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.loyalty.commons.domain.controller.ILoyaltyController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromosWebViewModel_Factory implements Factory<PromosWebViewModel> {
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  private final Provider<ILoyaltyController> loyaltyControllerProvider;

  /**
   * Holds a provider of ISessionController.Watcher, not of ISessionController itself, so the view
   * model receives only that nested Watcher type despite the field's name.
   */
  private final Provider<ISessionController.Watcher> sessionControllerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IGetCookiesUC> getCookiesUCProvider;

  private final Provider<IJSONConverter> jsonConverterProvider;

  private final Provider<IWebRedirectRepository> webRedirectRepositoryProvider;

  private final Provider<IUrlFormatter> urlFormatterProvider;

  /**
   * Assigns the thirteen providers to the fields one by one without resolving them; the parameter
   * order here matches create() and the order in which get() reads the fields, and a null provider
   * only fails later, when get() calls it.
   */
  public PromosWebViewModel_Factory(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<ILocaleManager> localeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IDeviceInfo> deviceInfoProvider,
      Provider<ILoyaltyController> loyaltyControllerProvider,
      Provider<ISessionController.Watcher> sessionControllerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IGetCookiesUC> getCookiesUCProvider, Provider<IJSONConverter> jsonConverterProvider,
      Provider<IWebRedirectRepository> webRedirectRepositoryProvider,
      Provider<IUrlFormatter> urlFormatterProvider) {
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.loyaltyControllerProvider = loyaltyControllerProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.getCookiesUCProvider = getCookiesUCProvider;
    this.jsonConverterProvider = jsonConverterProvider;
    this.webRedirectRepositoryProvider = webRedirectRepositoryProvider;
    this.urlFormatterProvider = urlFormatterProvider;
  }

  @Override
  public PromosWebViewModel get() {
    // Calls get() on every provider on each invocation, then passes the thirteen results
    // positionally, so a new PromosWebViewModel is built each time. Because many parameters are
    // interfaces, adding or removing a dependency means editing this line, the fields, the
    // constructor, create() and newInstance in the same order.
    return newInstance(scopesProvider.get(), schedulersProvider.get(), appFeaturesProvider.get(), localeManagerProvider.get(), appMetaInfoProvider.get(), deviceInfoProvider.get(), loyaltyControllerProvider.get(), sessionControllerProvider.get(), themeManagerProvider.get(), getCookiesUCProvider.get(), jsonConverterProvider.get(), webRedirectRepositoryProvider.get(), urlFormatterProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same thirteen providers in the
   * same order and doing no checks of its own.
   */
  public static PromosWebViewModel_Factory create(
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IAppFeatures> appFeaturesProvider, Provider<ILocaleManager> localeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IDeviceInfo> deviceInfoProvider,
      Provider<ILoyaltyController> loyaltyControllerProvider,
      Provider<ISessionController.Watcher> sessionControllerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IGetCookiesUC> getCookiesUCProvider, Provider<IJSONConverter> jsonConverterProvider,
      Provider<IWebRedirectRepository> webRedirectRepositoryProvider,
      Provider<IUrlFormatter> urlFormatterProvider) {
    return new PromosWebViewModel_Factory(scopesProvider, schedulersProvider, appFeaturesProvider, localeManagerProvider, appMetaInfoProvider, deviceInfoProvider, loyaltyControllerProvider, sessionControllerProvider, themeManagerProvider, getCookiesUCProvider, jsonConverterProvider, webRedirectRepositoryProvider, urlFormatterProvider);
  }

  public static PromosWebViewModel newInstance(IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, IAppFeatures appFeatures,
      ILocaleManager localeManager, IAppMetaInfo appMetaInfo, IDeviceInfo deviceInfo,
      ILoyaltyController loyaltyController, ISessionController.Watcher sessionController, IThemeManager themeManager,
      IGetCookiesUC getCookiesUC, IJSONConverter jsonConverter,
      IWebRedirectRepository webRedirectRepository,
      IUrlFormatter urlFormatter) {
    // Constructor call whose positional argument order must match PromosWebViewModel's parameters
    // exactly, the Watcher passed eighth as the session controller.
    return new PromosWebViewModel(scopesProvider, schedulersProvider, appFeatures, localeManager, appMetaInfo, deviceInfo, loyaltyController, sessionController, themeManager, getCookiesUC, jsonConverter, webRedirectRepository, urlFormatter);
  }
}
