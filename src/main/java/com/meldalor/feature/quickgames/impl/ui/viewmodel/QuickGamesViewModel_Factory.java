/*
 * Supplies QuickGamesViewModel instances to Dagger from fourteen providers, covering the quick
 * games use case, scopes, schedulers, app features, locale, session watching, app metadata, the
 * tab bar delegate, device info, theme, cookies, JSON conversion, web redirects and URL
 * formatting. create only stores the providers. get() resolves every provider in constructor order
 * and passes the values to newInstance, which calls the view model constructor. The factory holds
 * no state beyond its providers, so one factory can produce any number of view models.
 */
package com.meldalor.feature.quickgames.impl.ui.viewmodel;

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
import com.meldalor.feature.tabbar.api.ui.ITabbarVMDelegate;
import com.meldalor.quickgames.api.domain.usecase.IQuickGamesUC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickGamesViewModel_Factory implements Factory<QuickGamesViewModel> {
  private final Provider<IQuickGamesUC> quickGamesUCProvider;

  /**
   * scopesProvider and schedulersProvider are separate dependencies, an IScopesProvider and an
   * ISchedulerProvider, passed as the second and third constructor arguments.
   */
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  /**
   * Bound to the nested ISessionController.Watcher type rather than the controller itself, so the
   * graph must provide that nested interface.
   */
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<ITabbarVMDelegate> tabbarVMDelegateProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IGetCookiesUC> getCookiesUCProvider;

  private final Provider<IJSONConverter> jsonConverterProvider;

  private final Provider<IWebRedirectRepository> webRedirectRepositoryProvider;

  private final Provider<IUrlFormatter> urlFormatterProvider;

  public QuickGamesViewModel_Factory(Provider<IQuickGamesUC> quickGamesUCProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IAppFeatures> appFeaturesProvider, Provider<ILocaleManager> localeManagerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ITabbarVMDelegate> tabbarVMDelegateProvider,
      Provider<IDeviceInfo> deviceInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IGetCookiesUC> getCookiesUCProvider,
      Provider<IJSONConverter> jsonConverterProvider,
      Provider<IWebRedirectRepository> webRedirectRepositoryProvider,
      Provider<IUrlFormatter> urlFormatterProvider) {
    this.quickGamesUCProvider = quickGamesUCProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.tabbarVMDelegateProvider = tabbarVMDelegateProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.getCookiesUCProvider = getCookiesUCProvider;
    this.jsonConverterProvider = jsonConverterProvider;
    this.webRedirectRepositoryProvider = webRedirectRepositoryProvider;
    this.urlFormatterProvider = urlFormatterProvider;
  }

  /**
   * The fourteen get() calls run in the listed order on every invocation; if any provider throws,
   * no view model is built and the exception propagates from here.
   */
  @Override
  public QuickGamesViewModel get() {
    return newInstance(quickGamesUCProvider.get(), scopesProvider.get(), schedulersProvider.get(), appFeaturesProvider.get(), localeManagerProvider.get(), sessionWatcherProvider.get(), appMetaInfoProvider.get(), tabbarVMDelegateProvider.get(), deviceInfoProvider.get(), themeManagerProvider.get(), getCookiesUCProvider.get(), jsonConverterProvider.get(), webRedirectRepositoryProvider.get(), urlFormatterProvider.get());
  }

  /**
   * Keeps the providers unevaluated, so the graph can wire this factory before any of the fourteen
   * dependencies is created.
   */
  public static QuickGamesViewModel_Factory create(Provider<IQuickGamesUC> quickGamesUCProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IAppFeatures> appFeaturesProvider, Provider<ILocaleManager> localeManagerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ITabbarVMDelegate> tabbarVMDelegateProvider,
      Provider<IDeviceInfo> deviceInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IGetCookiesUC> getCookiesUCProvider,
      Provider<IJSONConverter> jsonConverterProvider,
      Provider<IWebRedirectRepository> webRedirectRepositoryProvider,
      Provider<IUrlFormatter> urlFormatterProvider) {
    return new QuickGamesViewModel_Factory(quickGamesUCProvider, scopesProvider, schedulersProvider, appFeaturesProvider, localeManagerProvider, sessionWatcherProvider, appMetaInfoProvider, tabbarVMDelegateProvider, deviceInfoProvider, themeManagerProvider, getCookiesUCProvider, jsonConverterProvider, webRedirectRepositoryProvider, urlFormatterProvider);
  }

  /**
   * Argument order must follow the QuickGamesViewModel constructor; callers that already hold all
   * fourteen values can build a view model here without any providers.
   */
  public static QuickGamesViewModel newInstance(IQuickGamesUC quickGamesUC,
      IScopesProvider scopesProvider, ISchedulerProvider schedulersProvider,
      IAppFeatures appFeatures, ILocaleManager localeManager,
      ISessionController.Watcher sessionWatcher, IAppMetaInfo appMetaInfo,
      ITabbarVMDelegate tabbarVMDelegate, IDeviceInfo deviceInfo,
      IThemeManager themeManager, IGetCookiesUC getCookiesUC, IJSONConverter jsonConverter,
      IWebRedirectRepository webRedirectRepository, IUrlFormatter urlFormatter) {
    return new QuickGamesViewModel(quickGamesUC, scopesProvider, schedulersProvider, appFeatures, localeManager, sessionWatcher, appMetaInfo, tabbarVMDelegate, deviceInfo, themeManager, getCookiesUC, jsonConverter, webRedirectRepository, urlFormatter);
  }
}
