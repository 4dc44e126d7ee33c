/*
 * Builds QuickGamesNativeLobbyViewModel instances for Dagger and Hilt from seventeen Providers.
 * The constructor and create only store the Providers. get() asks each Provider for a value and
 * passes the results to newInstance, which calls the view model's constructor. Each get() call
 * yields a new view model. Whether its dependencies are new or shared is decided by the bindings
 * behind each Provider. newInstance can also be called directly with ready-made objects, which
 * skips the Providers entirely.
 */
package com.meldalor.feature.quickgames.impl.nativelobbyui.view_model;

import com.solrerix.domain.core.network.api.IGetCookiesUC;
import com.solrerix.ui.core.common.formatter.IImageUrlFormatter;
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
import com.meldalor.feature.quickgames.impl.domain.usecase.GetQuickGameProductUrlUC;
import com.meldalor.feature.tabbar.api.ui.ITabbarVMDelegate;
import com.meldalor.quickgames.api.domain.usecase.IGetQuickGamesProductsUC;
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class QuickGamesNativeLobbyViewModel_Factory implements Factory<QuickGamesNativeLobbyViewModel> {
  // Each of the seventeen Provider fields maps one-to-one, in declaration order, onto a parameter
  // of the view model constructor.
  private final Provider<GetQuickGameProductUrlUC> getQuickGameProductUrlUCProvider;

  private final Provider<IGetQuickGamesProductsUC> getQuickGamesProductsUCProvider;

  private final Provider<IImageUrlFormatter> imageUrlFormatterProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<IUnauthorizedControlsVMDelegate> unauthorizedControlsVMDelegateProvider;

  // Two fields here have similar names but different types: scopesProvider holds an
  // IScopesProvider and schedulersProvider holds an ISchedulerProvider. Keep them apart when
  // editing.
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  // Supplies the nested Watcher type of ISessionController, not the controller itself, so the
  // binding must exist for that nested type.
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<ITabbarVMDelegate> tabBarVMDelegateProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IGetCookiesUC> getCookiesUCProvider;

  private final Provider<IJSONConverter> jsonConverterProvider;

  private final Provider<IWebRedirectRepository> webRedirectRepositoryProvider;

  private final Provider<IUrlFormatter> urlFormatterProvider;

  // Only stores the Providers and calls no get, so building the factory resolves no dependency.
  public QuickGamesNativeLobbyViewModel_Factory(
      Provider<GetQuickGameProductUrlUC> getQuickGameProductUrlUCProvider,
      Provider<IGetQuickGamesProductsUC> getQuickGamesProductsUCProvider,
      Provider<IImageUrlFormatter> imageUrlFormatterProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<IUnauthorizedControlsVMDelegate> unauthorizedControlsVMDelegateProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ITabbarVMDelegate> tabBarVMDelegateProvider,
      Provider<IDeviceInfo> deviceInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IGetCookiesUC> getCookiesUCProvider, Provider<IJSONConverter> jsonConverterProvider,
      Provider<IWebRedirectRepository> webRedirectRepositoryProvider,
      Provider<IUrlFormatter> urlFormatterProvider) {
    this.getQuickGameProductUrlUCProvider = getQuickGameProductUrlUCProvider;
    this.getQuickGamesProductsUCProvider = getQuickGamesProductsUCProvider;
    this.imageUrlFormatterProvider = imageUrlFormatterProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.unauthorizedControlsVMDelegateProvider = unauthorizedControlsVMDelegateProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.tabBarVMDelegateProvider = tabBarVMDelegateProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.getCookiesUCProvider = getCookiesUCProvider;
    this.jsonConverterProvider = jsonConverterProvider;
    this.webRedirectRepositoryProvider = webRedirectRepositoryProvider;
    this.urlFormatterProvider = urlFormatterProvider;
  }

  // Java evaluates arguments left to right, so the Providers are resolved in parameter order. If
  // any of them throws, no view model is built and the exception reaches the caller.
  @Override
  public QuickGamesNativeLobbyViewModel get() {
    return newInstance(getQuickGameProductUrlUCProvider.get(), getQuickGamesProductsUCProvider.get(), imageUrlFormatterProvider.get(), localeManagerProvider.get(), unauthorizedControlsVMDelegateProvider.get(), scopesProvider.get(), schedulersProvider.get(), appFeaturesProvider.get(), sessionWatcherProvider.get(), appMetaInfoProvider.get(), tabBarVMDelegateProvider.get(), deviceInfoProvider.get(), themeManagerProvider.get(), getCookiesUCProvider.get(), jsonConverterProvider.get(), webRedirectRepositoryProvider.get(), urlFormatterProvider.get());
  }

  // Static factory with the same argument order as the constructor. All seventeen Provider types
  // are distinct, so swapping two arguments fails to compile instead of passing the wrong object.
  public static QuickGamesNativeLobbyViewModel_Factory create(
      Provider<GetQuickGameProductUrlUC> getQuickGameProductUrlUCProvider,
      Provider<IGetQuickGamesProductsUC> getQuickGamesProductsUCProvider,
      Provider<IImageUrlFormatter> imageUrlFormatterProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<IUnauthorizedControlsVMDelegate> unauthorizedControlsVMDelegateProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ITabbarVMDelegate> tabBarVMDelegateProvider,
      Provider<IDeviceInfo> deviceInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IGetCookiesUC> getCookiesUCProvider, Provider<IJSONConverter> jsonConverterProvider,
      Provider<IWebRedirectRepository> webRedirectRepositoryProvider,
      Provider<IUrlFormatter> urlFormatterProvider) {
    return new QuickGamesNativeLobbyViewModel_Factory(getQuickGameProductUrlUCProvider, getQuickGamesProductsUCProvider, imageUrlFormatterProvider, localeManagerProvider, unauthorizedControlsVMDelegateProvider, scopesProvider, schedulersProvider, appFeaturesProvider, sessionWatcherProvider, appMetaInfoProvider, tabBarVMDelegateProvider, deviceInfoProvider, themeManagerProvider, getCookiesUCProvider, jsonConverterProvider, webRedirectRepositoryProvider, urlFormatterProvider);
  }

  // The only place that calls the view model constructor. If that constructor's parameters change,
  // this method, get, create and the field list must all change in step.
  public static QuickGamesNativeLobbyViewModel newInstance(
      GetQuickGameProductUrlUC getQuickGameProductUrlUC,
      IGetQuickGamesProductsUC getQuickGamesProductsUC, IImageUrlFormatter imageUrlFormatter,
      ILocaleManager localeManager, IUnauthorizedControlsVMDelegate unauthorizedControlsVMDelegate,
      IScopesProvider scopesProvider, ISchedulerProvider schedulersProvider,
      IAppFeatures appFeatures, ISessionController.Watcher sessionWatcher,
      IAppMetaInfo appMetaInfo, ITabbarVMDelegate tabBarVMDelegate, IDeviceInfo deviceInfo,
      IThemeManager themeManager, IGetCookiesUC getCookiesUC, IJSONConverter jsonConverter,
      IWebRedirectRepository webRedirectRepository, IUrlFormatter urlFormatter) {
    // Arguments are forwarded in the exact order they were received, with no null checks or
    // wrapping.
    return new QuickGamesNativeLobbyViewModel(getQuickGameProductUrlUC, getQuickGamesProductsUC, imageUrlFormatter, localeManager, unauthorizedControlsVMDelegate, scopesProvider, schedulersProvider, appFeatures, sessionWatcher, appMetaInfo, tabBarVMDelegate, deviceInfo, themeManager, getCookiesUC, jsonConverter, webRedirectRepository, urlFormatter);
  }
}
