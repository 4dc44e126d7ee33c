/*
 * Builds a WebGamesViewModel from fifteen dependencies. These include the IWebGamesUC use case, a
 * session watcher, a cookies use case, a web redirect repository, a tab bar delegate and a
 * SavedStateHandle. Construction happens in two steps: the constructor or create first stores one
 * Provider per argument, and get() later resolves all of them and passes the values to
 * newInstance, which calls the WebGamesViewModel constructor in a fixed order. Nothing is cached,
 * so each get() yields a new view model and resolves all fifteen providers again.
 */
package com.meldalor.webgames.impl.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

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
import com.meldalor.webgames.api.domain.usecase.IWebGamesUC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebGamesViewModel_Factory implements Factory<WebGamesViewModel> {
  private final Provider<IWebGamesUC> webGamesUCProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IJSONConverter> jsonConverterProvider;

  /**
   * The name scopesProvider refers to a Provider of IScopesProvider. Calling get() on it returns
   * that service, not a scope.
   */
  private final Provider<IScopesProvider> scopesProvider;

  /**
   * Distinct from scopesProvider above: this one supplies an ISchedulerProvider. The two are
   * passed in adjacent constructor positions, sixth and seventh.
   */
  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IUrlFormatter> urlFormatterProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<ITabbarVMDelegate> tabbarVMDelegateProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  /**
   * The SavedStateHandle is fetched through a Provider like every other dependency. This factory
   * neither creates one nor keeps it beyond the Provider reference.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IWebRedirectRepository> webRedirectRepositoryProvider;

  private final Provider<IGetCookiesUC> getCookiesUCProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  /**
   * Only assigns fields. No provider is called here, so a missing binding shows up only when get()
   * runs.
   */
  public WebGamesViewModel_Factory(Provider<IWebGamesUC> webGamesUCProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IJSONConverter> jsonConverterProvider, Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IUrlFormatter> urlFormatterProvider, Provider<ILocaleManager> localeManagerProvider,
      Provider<ITabbarVMDelegate> tabbarVMDelegateProvider,
      Provider<IDeviceInfo> deviceInfoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IWebRedirectRepository> webRedirectRepositoryProvider,
      Provider<IGetCookiesUC> getCookiesUCProvider, Provider<IThemeManager> themeManagerProvider) {
    this.webGamesUCProvider = webGamesUCProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.jsonConverterProvider = jsonConverterProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.urlFormatterProvider = urlFormatterProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.tabbarVMDelegateProvider = tabbarVMDelegateProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.webRedirectRepositoryProvider = webRedirectRepositoryProvider;
    this.getCookiesUCProvider = getCookiesUCProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public WebGamesViewModel get() {
    // All fifteen providers are resolved on every call, in argument order from webGamesUC to
    // themeManager, even for dependencies the view model may not use at once. If any provider
    // throws, no view model is created.
    return newInstance(webGamesUCProvider.get(), appMetaInfoProvider.get(), appFeaturesProvider.get(), sessionWatcherProvider.get(), jsonConverterProvider.get(), scopesProvider.get(), schedulersProvider.get(), urlFormatterProvider.get(), localeManagerProvider.get(), tabbarVMDelegateProvider.get(), deviceInfoProvider.get(), savedStateHandleProvider.get(), webRedirectRepositoryProvider.get(), getCookiesUCProvider.get(), themeManagerProvider.get());
  }

  /**
   * Static twin of the constructor. It takes the same fifteen providers in the same order and
   * returns a new factory.
   */
  public static WebGamesViewModel_Factory create(Provider<IWebGamesUC> webGamesUCProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IJSONConverter> jsonConverterProvider, Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IUrlFormatter> urlFormatterProvider, Provider<ILocaleManager> localeManagerProvider,
      Provider<ITabbarVMDelegate> tabbarVMDelegateProvider,
      Provider<IDeviceInfo> deviceInfoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IWebRedirectRepository> webRedirectRepositoryProvider,
      Provider<IGetCookiesUC> getCookiesUCProvider, Provider<IThemeManager> themeManagerProvider) {
    return new WebGamesViewModel_Factory(webGamesUCProvider, appMetaInfoProvider, appFeaturesProvider, sessionWatcherProvider, jsonConverterProvider, scopesProvider, schedulersProvider, urlFormatterProvider, localeManagerProvider, tabbarVMDelegateProvider, deviceInfoProvider, savedStateHandleProvider, webRedirectRepositoryProvider, getCookiesUCProvider, themeManagerProvider);
  }

  /**
   * This is the one place that calls the WebGamesViewModel constructor, so both get() and direct
   * callers go through it. It receives resolved values, not providers.
   */
  public static WebGamesViewModel newInstance(IWebGamesUC webGamesUC, IAppMetaInfo appMetaInfo,
      IAppFeatures appFeatures, ISessionController.Watcher sessionWatcher,
      IJSONConverter jsonConverter, IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, IUrlFormatter urlFormatter,
      ILocaleManager localeManager, ITabbarVMDelegate tabbarVMDelegate, IDeviceInfo deviceInfo,
      SavedStateHandle savedStateHandle, IWebRedirectRepository webRedirectRepository,
      IGetCookiesUC getCookiesUC, IThemeManager themeManager) {
    // Argument order here must match the WebGamesViewModel constructor exactly. Adding, removing
    // or reordering a dependency means changing the fields, both constructors, create, get() and
    // this call together.
    return new WebGamesViewModel(webGamesUC, appMetaInfo, appFeatures, sessionWatcher, jsonConverter, scopesProvider, schedulersProvider, urlFormatter, localeManager, tabbarVMDelegate, deviceInfo, savedStateHandle, webRedirectRepository, getCookiesUC, themeManager);
  }
}
