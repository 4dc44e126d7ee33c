/*
 * Creates WebViewModel instances for Dagger from twelve dependencies. The constructor and create
 * only capture providers. get() resolves all twelve and passes them to newInstance, which calls
 * the WebViewModel constructor, so every get() returns a new view model with freshly requested
 * dependencies. Code that already holds the dependency objects can call newInstance directly. The
 * order of the providers in the constructor, of the get() calls and of the newInstance parameters
 * must line up with the parameter list of the WebViewModel constructor.
 */
package com.meldalor.core.impl.fon.web.ui.viewmodel;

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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewModel_Factory implements Factory<WebViewModel> {
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  /**
   * The name says sessionController, but the type is ISessionController.Watcher, and the view
   * model receives that Watcher through its sessionController parameter.
   */
  private final Provider<ISessionController.Watcher> sessionControllerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IGetCookiesUC> getCookiesUCProvider;

  private final Provider<IJSONConverter> jsonConverterProvider;

  private final Provider<IWebRedirectRepository> webRedirectRepositoryProvider;

  private final Provider<IUrlFormatter> urlFormatterProvider;

  /**
   * Stores the twelve providers without calling them, so building the factory creates no
   * dependencies.
   */
  public WebViewModel_Factory(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IAppFeatures> appFeaturesProvider, Provider<ILocaleManager> localeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IDeviceInfo> deviceInfoProvider,
      Provider<ISessionController.Watcher> sessionControllerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IGetCookiesUC> getCookiesUCProvider, Provider<IJSONConverter> jsonConverterProvider,
      Provider<IWebRedirectRepository> webRedirectRepositoryProvider,
      Provider<IUrlFormatter> urlFormatterProvider) {
    // Each field keeps its provider for the factory's whole life. Nothing is cached, so repeated
    // get() calls ask every provider again.
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.getCookiesUCProvider = getCookiesUCProvider;
    this.jsonConverterProvider = jsonConverterProvider;
    this.webRedirectRepositoryProvider = webRedirectRepositoryProvider;
    this.urlFormatterProvider = urlFormatterProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are asked in field order. If any
   * get() throws, later providers are not asked and no view model is built.
   */
  @Override
  public WebViewModel get() {
    return newInstance(scopesProvider.get(), schedulersProvider.get(), appFeaturesProvider.get(), localeManagerProvider.get(), appMetaInfoProvider.get(), deviceInfoProvider.get(), sessionControllerProvider.get(), themeManagerProvider.get(), getCookiesUCProvider.get(), jsonConverterProvider.get(), webRedirectRepositoryProvider.get(), urlFormatterProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns a new factory over the same twelve
   * providers.
   */
  public static WebViewModel_Factory create(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IAppFeatures> appFeaturesProvider, Provider<ILocaleManager> localeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IDeviceInfo> deviceInfoProvider,
      Provider<ISessionController.Watcher> sessionControllerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IGetCookiesUC> getCookiesUCProvider, Provider<IJSONConverter> jsonConverterProvider,
      Provider<IWebRedirectRepository> webRedirectRepositoryProvider,
      Provider<IUrlFormatter> urlFormatterProvider) {
    return new WebViewModel_Factory(scopesProvider, schedulersProvider, appFeaturesProvider, localeManagerProvider, appMetaInfoProvider, deviceInfoProvider, sessionControllerProvider, themeManagerProvider, getCookiesUCProvider, jsonConverterProvider, webRedirectRepositoryProvider, urlFormatterProvider);
  }

  /**
   * A plain constructor call with no providers involved. Each argument position here must match
   * the same position in the WebViewModel constructor.
   */
  public static WebViewModel newInstance(IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, IAppFeatures appFeatures,
      ILocaleManager localeManager, IAppMetaInfo appMetaInfo, IDeviceInfo deviceInfo,
      ISessionController.Watcher sessionController, IThemeManager themeManager, IGetCookiesUC getCookiesUC,
      IJSONConverter jsonConverter, IWebRedirectRepository webRedirectRepository,
      IUrlFormatter urlFormatter) {
    return new WebViewModel(scopesProvider, schedulersProvider, appFeatures, localeManager, appMetaInfo, deviceInfo, sessionController, themeManager, getCookiesUC, jsonConverter, webRedirectRepository, urlFormatter);
  }
}
