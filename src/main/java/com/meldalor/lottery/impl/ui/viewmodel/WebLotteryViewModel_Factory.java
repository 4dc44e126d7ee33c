/*
 * Produces WebLotteryViewModel instances for Dagger from sixteen providers. They cover session
 * state, async scopes and schedulers, URL formatting, the lottery use case, app features and meta
 * info, identification URL handling, locale, cookies, theme, JSON conversion, tab bar state, web
 * redirects and device info. Construction only stores the providers. get() queries every one of
 * them in declaration order and passes the sixteen values unchanged to newInstance, which calls
 * the WebLotteryViewModel constructor. The constructor, create, get and newInstance all list the
 * dependencies in the same order, and that order has to match the view model's constructor.
 */
package com.meldalor.lottery.impl.ui.viewmodel;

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
import com.meldalor.ident.api.domain.IIdentProcessUrlUC;
import com.meldalor.lottery.api.domain.usecase.ILotteryUC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebLotteryViewModel_Factory implements Factory<WebLotteryViewModel> {
  /**
   * Provides ISessionController.Watcher, while sessionControllerProvider below provides
   * ISessionController.Updater, so the view model receives two session interfaces of different
   * types.
   */
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  /**
   * Despite its name this is a Provider wrapping an IScopesProvider; in newInstance the parameter
   * of the same name is the IScopesProvider itself. schedulersProvider follows the same split for
   * ISchedulerProvider.
   */
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IUrlFormatter> urlFormatterProvider;

  /**
   * Typed to the ILotteryUC interface, so the view model is built against whatever implementation
   * is bound to it, not against LotteryUC directly.
   */
  private final Provider<ILotteryUC> lotteryUCProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  /**
   * Named after the controller but typed to the nested Updater interface; only that interface is
   * passed on.
   */
  private final Provider<ISessionController.Updater> sessionControllerProvider;

  private final Provider<IIdentProcessUrlUC> identProcessUrlUCProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<IGetCookiesUC> getCookiesUCProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IJSONConverter> jsonConverterProvider;

  private final Provider<ITabbarVMDelegate> tabbarVMDelegateProvider;

  /**
   * Supplies an IWebRedirectRepository, a type from the core web package rather than from the
   * lottery package.
   */
  private final Provider<IWebRedirectRepository> webRedirectRepositoryProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  public WebLotteryViewModel_Factory(Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IUrlFormatter> urlFormatterProvider, Provider<ILotteryUC> lotteryUCProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<ISessionController.Updater> sessionControllerProvider,
      Provider<IIdentProcessUrlUC> identProcessUrlUCProvider,
      Provider<ILocaleManager> localeManagerProvider, Provider<IGetCookiesUC> getCookiesUCProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IJSONConverter> jsonConverterProvider,
      Provider<ITabbarVMDelegate> tabbarVMDelegateProvider,
      Provider<IWebRedirectRepository> webRedirectRepositoryProvider,
      Provider<IDeviceInfo> deviceInfoProvider) {
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.urlFormatterProvider = urlFormatterProvider;
    this.lotteryUCProvider = lotteryUCProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.identProcessUrlUCProvider = identProcessUrlUCProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.getCookiesUCProvider = getCookiesUCProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.jsonConverterProvider = jsonConverterProvider;
    this.tabbarVMDelegateProvider = tabbarVMDelegateProvider;
    this.webRedirectRepositoryProvider = webRedirectRepositoryProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  /**
   * Each call yields a new WebLotteryViewModel. All sixteen providers are asked for a value every
   * time, and an exception from any of them ends the call before the view model is created.
   */
  @Override
  public WebLotteryViewModel get() {
    return newInstance(sessionWatcherProvider.get(), scopesProvider.get(), schedulersProvider.get(), urlFormatterProvider.get(), lotteryUCProvider.get(), appMetaInfoProvider.get(), appFeaturesProvider.get(), sessionControllerProvider.get(), identProcessUrlUCProvider.get(), localeManagerProvider.get(), getCookiesUCProvider.get(), themeManagerProvider.get(), jsonConverterProvider.get(), tabbarVMDelegateProvider.get(), webRedirectRepositoryProvider.get(), deviceInfoProvider.get());
  }

  /**
   * Static entry point that wraps the sixteen providers without calling any of them, so nothing is
   * resolved until get() runs.
   */
  public static WebLotteryViewModel_Factory create(
      Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider, Provider<IUrlFormatter> urlFormatterProvider,
      Provider<ILotteryUC> lotteryUCProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<ISessionController.Updater> sessionControllerProvider,
      Provider<IIdentProcessUrlUC> identProcessUrlUCProvider,
      Provider<ILocaleManager> localeManagerProvider, Provider<IGetCookiesUC> getCookiesUCProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IJSONConverter> jsonConverterProvider,
      Provider<ITabbarVMDelegate> tabbarVMDelegateProvider,
      Provider<IWebRedirectRepository> webRedirectRepositoryProvider,
      Provider<IDeviceInfo> deviceInfoProvider) {
    return new WebLotteryViewModel_Factory(sessionWatcherProvider, scopesProvider, schedulersProvider, urlFormatterProvider, lotteryUCProvider, appMetaInfoProvider, appFeaturesProvider, sessionControllerProvider, identProcessUrlUCProvider, localeManagerProvider, getCookiesUCProvider, themeManagerProvider, jsonConverterProvider, tabbarVMDelegateProvider, webRedirectRepositoryProvider, deviceInfoProvider);
  }

  /**
   * Builds a view model from values already in hand, skipping the providers. A null argument is
   * passed straight through to the WebLotteryViewModel constructor, since nothing here checks it.
   */
  public static WebLotteryViewModel newInstance(ISessionController.Watcher sessionWatcher,
      IScopesProvider scopesProvider, ISchedulerProvider schedulersProvider,
      IUrlFormatter urlFormatter, ILotteryUC lotteryUC, IAppMetaInfo appMetaInfo,
      IAppFeatures appFeatures, ISessionController.Updater sessionController,
      IIdentProcessUrlUC identProcessUrlUC, ILocaleManager localeManager,
      IGetCookiesUC getCookiesUC, IThemeManager themeManager, IJSONConverter jsonConverter,
      ITabbarVMDelegate tabbarVMDelegate, IWebRedirectRepository webRedirectRepository,
      IDeviceInfo deviceInfo) {
    return new WebLotteryViewModel(sessionWatcher, scopesProvider, schedulersProvider, urlFormatter, lotteryUC, appMetaInfo, appFeatures, sessionController, identProcessUrlUC, localeManager, getCookiesUC, themeManager, jsonConverter, tabbarVMDelegate, webRedirectRepository, deviceInfo);
  }
}
