/*
 * Builds TopViewModel instances for Dagger by holding one javax.inject.Provider for each of the
 * view model's 26 constructor dependencies. The providers are stored when the factory is built,
 * through either the constructor or the static create method, and none is called at that point.
 * Each get() asks every provider for its value and hands the results to newInstance, which calls
 * the TopViewModel constructor directly. newInstance can also be called on its own by code that
 * already holds the resolved dependencies and has no providers.
 */
package com.meldalor.top.impl.fon.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.analytics.api.domain.controller.IAnalyticsController;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.commons.converter.IJSONConverter;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.core.sportbook.api.bubble.IQuotesCountBubbleVMDelegate;
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider;
import com.meldalor.drawer.api.IDrawerHostVMDelegate;
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider;
import com.meldalor.feature.tabbar.api.ui.ITabbarVMDelegate;
import com.meldalor.footer.api.ui.IFooterVMDelegate;
import com.meldalor.loyalty.api.domain.usecase.IBannerSettingsUseCase;
import com.meldalor.loyalty.commons.domain.usecase.IBannersUC;
import com.meldalor.menu.item.type.api.IMenuStateVMDelegate;
import com.meldalor.top.commons.domain.repository.IFilterStateRepository;
import com.meldalor.top.commons.domain.usecase.ITopUC;
import com.meldalor.top.impl.fon.ui.delegate.TopBottomSheetBetVMDelegate;
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the graph can obtain a TopViewModel through get(); the two
 * suppressed warning kinds affect compilation only and change nothing at runtime.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopViewModel_Factory implements Factory<TopViewModel> {
  // Each field holds a Provider rather than a value, so no dependency is created until get() runs;
  // whether a provider hands back a shared object or a new one depends on how its binding is
  // scoped, not on this class.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // The field name ends in Provider because its type, IScopesProvider, already does: get() on it
  // yields an IScopesProvider, not a scope.
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IUnauthorizedControlsVMDelegate> unauthorizedControlsVMDelegateProvider;

  private final Provider<IDrawerHostVMDelegate> drawerHostVMDelegateProvider;

  private final Provider<ITopUC> topUCProvider;

  private final Provider<TopBottomSheetBetVMDelegate> betDelegateProvider;

  private final Provider<IBannersUC> bannersUCProvider;

  // The provider supplies the nested Watcher type of ISessionController, not the controller
  // itself; the profile field below follows the same pattern with IProfileController.Watcher.
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  // Like scopesProvider, this field is a Provider whose get() returns an ISponsorLogoProvider, and
  // that object is then passed to the view model as is.
  private final Provider<ISponsorLogoProvider> sponsorLogoProvider;

  // get() on this field returns an IFavoriteFlagLoaderProvider, which reaches the view model as
  // the favouriteTeamFlagLoaderProvider argument without being resolved any further here.
  private final Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider;

  private final Provider<IJSONConverter> jsonConverterProvider;

  private final Provider<IBannerSettingsUseCase> bannerSettingsUseCaseProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<ITabbarVMDelegate> tabbarVMDelegateProvider;

  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  private final Provider<IAnalyticsController> analyticsControllerProvider;

  private final Provider<IMenuStateVMDelegate> menuStateVMDelegateProvider;

  private final Provider<IQuotesCountBubbleVMDelegate> quotesCountBubbleVMDelegateProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  private final Provider<IFilterStateRepository> filterStateRepositoryProvider;

  // Only stores the providers: none is called, so building the factory never triggers dependency
  // creation, and no null check is made on any argument.
  public TopViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IUnauthorizedControlsVMDelegate> unauthorizedControlsVMDelegateProvider,
      Provider<IDrawerHostVMDelegate> drawerHostVMDelegateProvider, Provider<ITopUC> topUCProvider,
      Provider<TopBottomSheetBetVMDelegate> betDelegateProvider,
      Provider<IBannersUC> bannersUCProvider, Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IDeviceInfo> deviceInfoProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<IJSONConverter> jsonConverterProvider,
      Provider<IBannerSettingsUseCase> bannerSettingsUseCaseProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<ITabbarVMDelegate> tabbarVMDelegateProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IMenuStateVMDelegate> menuStateVMDelegateProvider,
      Provider<IQuotesCountBubbleVMDelegate> quotesCountBubbleVMDelegateProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<IFilterStateRepository> filterStateRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.unauthorizedControlsVMDelegateProvider = unauthorizedControlsVMDelegateProvider;
    this.drawerHostVMDelegateProvider = drawerHostVMDelegateProvider;
    this.topUCProvider = topUCProvider;
    this.betDelegateProvider = betDelegateProvider;
    this.bannersUCProvider = bannersUCProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.sponsorLogoProvider = sponsorLogoProvider;
    this.favouriteTeamFlagLoaderProvider = favouriteTeamFlagLoaderProvider;
    this.jsonConverterProvider = jsonConverterProvider;
    this.bannerSettingsUseCaseProvider = bannerSettingsUseCaseProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.tabbarVMDelegateProvider = tabbarVMDelegateProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.menuStateVMDelegateProvider = menuStateVMDelegateProvider;
    this.quotesCountBubbleVMDelegateProvider = quotesCountBubbleVMDelegateProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
    this.filterStateRepositoryProvider = filterStateRepositoryProvider;
  }

  @Override
  public TopViewModel get() {
    // Every call resolves all 26 providers again, left to right in Java's argument evaluation
    // order, and returns a new TopViewModel, because newInstance always invokes the constructor.
    // If any provider throws, the exception leaves get() and no view model is built, although
    // providers earlier in the list have already been called.
    return newInstance(savedStateHandleProvider.get(), scopesProvider.get(), schedulersProvider.get(), unauthorizedControlsVMDelegateProvider.get(), drawerHostVMDelegateProvider.get(), topUCProvider.get(), betDelegateProvider.get(), bannersUCProvider.get(), sessionWatcherProvider.get(), profileWatcherProvider.get(), deviceInfoProvider.get(), appFeaturesProvider.get(), appMetaInfoProvider.get(), sponsorLogoProvider.get(), favouriteTeamFlagLoaderProvider.get(), jsonConverterProvider.get(), bannerSettingsUseCaseProvider.get(), localeManagerProvider.get(), tabbarVMDelegateProvider.get(), contentRepositoryProvider.get(), dateFormatFactoryProvider.get(), analyticsControllerProvider.get(), menuStateVMDelegateProvider.get(), quotesCountBubbleVMDelegateProvider.get(), footerVMDelegateProvider.get(), filterStateRepositoryProvider.get());
  }

  // Static counterpart of the constructor, taking the same 26 providers in the same order and
  // giving the same result as calling the constructor with them.
  public static TopViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IUnauthorizedControlsVMDelegate> unauthorizedControlsVMDelegateProvider,
      Provider<IDrawerHostVMDelegate> drawerHostVMDelegateProvider, Provider<ITopUC> topUCProvider,
      Provider<TopBottomSheetBetVMDelegate> betDelegateProvider,
      Provider<IBannersUC> bannersUCProvider, Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IDeviceInfo> deviceInfoProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<IJSONConverter> jsonConverterProvider,
      Provider<IBannerSettingsUseCase> bannerSettingsUseCaseProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<ITabbarVMDelegate> tabbarVMDelegateProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IMenuStateVMDelegate> menuStateVMDelegateProvider,
      Provider<IQuotesCountBubbleVMDelegate> quotesCountBubbleVMDelegateProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<IFilterStateRepository> filterStateRepositoryProvider) {
    // The providers are forwarded by position, unchanged; nothing is validated or wrapped.
    return new TopViewModel_Factory(savedStateHandleProvider, scopesProvider, schedulersProvider, unauthorizedControlsVMDelegateProvider, drawerHostVMDelegateProvider, topUCProvider, betDelegateProvider, bannersUCProvider, sessionWatcherProvider, profileWatcherProvider, deviceInfoProvider, appFeaturesProvider, appMetaInfoProvider, sponsorLogoProvider, favouriteTeamFlagLoaderProvider, jsonConverterProvider, bannerSettingsUseCaseProvider, localeManagerProvider, tabbarVMDelegateProvider, contentRepositoryProvider, dateFormatFactoryProvider, analyticsControllerProvider, menuStateVMDelegateProvider, quotesCountBubbleVMDelegateProvider, footerVMDelegateProvider, filterStateRepositoryProvider);
  }

  // Takes dependencies that are already resolved and bypasses the providers entirely. Adding,
  // removing or reordering a view model dependency means changing this parameter list, the call in
  // get(), the fields, the constructor, create and the call below together, each at the same
  // position.
  public static TopViewModel newInstance(SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulersProvider,
      IUnauthorizedControlsVMDelegate unauthorizedControlsVMDelegate,
      IDrawerHostVMDelegate drawerHostVMDelegate, ITopUC topUC,
      TopBottomSheetBetVMDelegate betDelegate, IBannersUC bannersUC,
      ISessionController.Watcher sessionWatcher, IProfileController.Watcher profileWatcher,
      IDeviceInfo deviceInfo, IAppFeatures appFeatures, IAppMetaInfo appMetaInfo,
      ISponsorLogoProvider sponsorLogoProvider,
      IFavoriteFlagLoaderProvider favouriteTeamFlagLoaderProvider, IJSONConverter jsonConverter,
      IBannerSettingsUseCase bannerSettingsUseCase, ILocaleManager localeManager,
      ITabbarVMDelegate tabbarVMDelegate, IContentRepositoryRx contentRepository,
      IDateFormatFactory dateFormatFactory, IAnalyticsController analyticsController,
      IMenuStateVMDelegate menuStateVMDelegate,
      IQuotesCountBubbleVMDelegate quotesCountBubbleVMDelegate,
      IFooterVMDelegate footerVMDelegate, IFilterStateRepository filterStateRepository) {
    // Arguments reach the constructor in the order they arrive, and this is the only place in the
    // class where a TopViewModel is created.
    return new TopViewModel(savedStateHandle, scopesProvider, schedulersProvider, unauthorizedControlsVMDelegate, drawerHostVMDelegate, topUC, betDelegate, bannersUC, sessionWatcher, profileWatcher, deviceInfo, appFeatures, appMetaInfo, sponsorLogoProvider, favouriteTeamFlagLoaderProvider, jsonConverter, bannerSettingsUseCase, localeManager, tabbarVMDelegate, contentRepository, dateFormatFactory, analyticsController, menuStateVMDelegate, quotesCountBubbleVMDelegate, footerVMDelegate, filterStateRepository);
  }
}
