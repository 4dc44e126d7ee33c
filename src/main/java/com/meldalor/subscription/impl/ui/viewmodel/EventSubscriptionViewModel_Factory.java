/*
 * Builds EventSubscriptionViewModel instances for dependency injection from twenty-two dependency
 * providers. The constructor or the static create method only stores the providers. Each later
 * get() call asks every provider for one value, in a fixed order, and hands the values to
 * newInstance, which calls the view model constructor. newInstance can also be called directly
 * with ready-made dependencies, skipping the providers entirely. The factory holds no state beyond
 * its final provider fields, so one factory can serve any number of get() calls.
 */
package com.meldalor.subscription.impl.ui.viewmodel;

import com.meldalor.analytics.api.domain.controller.IAnalyticsController;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.commons.domain.uc.ISystemAppSettingsUC;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.sportbook.api.logo.IFlagsRepository;
import com.meldalor.core.sportbook.api.logo.ILogoMapper;
import com.meldalor.core.sportbook.api.logo.ILogoRepository;
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider;
import com.meldalor.core.sportbook.commons.event.repository.ILineEventRepository;
import com.meldalor.core.sportbook.commons.ui.delegate.IScoreChangeStateDelegate;
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider;
import com.meldalor.footer.api.ui.IFooterVMDelegate;
import com.meldalor.history.api.domain.usecase.ICouponHistoryUC;
import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC;
import com.meldalor.subscription.commons.ui.delegate.IEventSubscriptionErrorNotificationVMDelegate;
import com.meldalor.subscription.commons.ui.delegate.IEventSubscriptionNotificationVMDelegate;
import com.meldalor.subscription.impl.ui.delegate.EventSubscriptionBottomSheetBetVMDelegate;
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the injection graph can obtain the view model through get(). The
 * class is final and all its fields are final, so a built factory cannot be rewired.
 */
public final class EventSubscriptionViewModel_Factory implements Factory<EventSubscriptionViewModel> {
  /**
   * Each field wraps one view model dependency and none is read until get() runs, so a provider
   * whose get() throws fails only at view model creation, not when the factory is built.
   */
  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<IUnauthorizedControlsVMDelegate> unauthorizedControlsVMDelegateProvider;

  private final Provider<ILineEventRepository> lineEventRepositoryProvider;

  private final Provider<IEventSubscriptionUC> eventSubscriptionUCProvider;

  private final Provider<IFlagsRepository> flagsRepositoryProvider;

  private final Provider<ILogoMapper> logoMapperProvider;

  private final Provider<ILogoRepository> logoRepositoryProvider;

  private final Provider<ICouponHistoryUC> couponHistoryUCProvider;

  /**
   * The bet delegate is the only dependency typed by a concrete class rather than an interface, so
   * its provider must yield that class or a subclass of it.
   */
  private final Provider<EventSubscriptionBottomSheetBetVMDelegate> betDelegateProvider;

  private final Provider<IEventSubscriptionNotificationVMDelegate> eventSubscriptionNotificationVMDelegateProvider;

  /**
   * Supplies the error notification delegate, which goes in as the twelfth view model argument,
   * right after the plain notification delegate.
   */
  private final Provider<IEventSubscriptionErrorNotificationVMDelegate> errorSubscriptionErrorNotificationVMDelegateProvider;

  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<ISystemAppSettingsUC> systemAppSettingsUCProvider;

  private final Provider<ISponsorLogoProvider> sponsorLogoProvider;

  private final Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  private final Provider<IScoreChangeStateDelegate> scoreChangesStateDelegateProvider;

  private final Provider<IAnalyticsController> analyticsControllerProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  /**
   * Stores the providers without calling any of them and without null checks. Its parameter order
   * is the same as in create and newInstance.
   */
  public EventSubscriptionViewModel_Factory(Provider<ISchedulerProvider> schedulersProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<IUnauthorizedControlsVMDelegate> unauthorizedControlsVMDelegateProvider,
      Provider<ILineEventRepository> lineEventRepositoryProvider,
      Provider<IEventSubscriptionUC> eventSubscriptionUCProvider,
      Provider<IFlagsRepository> flagsRepositoryProvider,
      Provider<ILogoMapper> logoMapperProvider, Provider<ILogoRepository> logoRepositoryProvider,
      Provider<ICouponHistoryUC> couponHistoryUCProvider,
      Provider<EventSubscriptionBottomSheetBetVMDelegate> betDelegateProvider,
      Provider<IEventSubscriptionNotificationVMDelegate> eventSubscriptionNotificationVMDelegateProvider,
      Provider<IEventSubscriptionErrorNotificationVMDelegate> errorSubscriptionErrorNotificationVMDelegateProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IAppFeatures> appFeaturesProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ISystemAppSettingsUC> systemAppSettingsUCProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<IDeviceInfo> deviceInfoProvider,
      Provider<IScoreChangeStateDelegate> scoreChangesStateDelegateProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    this.schedulersProvider = schedulersProvider;
    this.scopesProvider = scopesProvider;
    this.unauthorizedControlsVMDelegateProvider = unauthorizedControlsVMDelegateProvider;
    this.lineEventRepositoryProvider = lineEventRepositoryProvider;
    this.eventSubscriptionUCProvider = eventSubscriptionUCProvider;
    this.flagsRepositoryProvider = flagsRepositoryProvider;
    this.logoMapperProvider = logoMapperProvider;
    this.logoRepositoryProvider = logoRepositoryProvider;
    this.couponHistoryUCProvider = couponHistoryUCProvider;
    this.betDelegateProvider = betDelegateProvider;
    this.eventSubscriptionNotificationVMDelegateProvider = eventSubscriptionNotificationVMDelegateProvider;
    this.errorSubscriptionErrorNotificationVMDelegateProvider = errorSubscriptionErrorNotificationVMDelegateProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.systemAppSettingsUCProvider = systemAppSettingsUCProvider;
    this.sponsorLogoProvider = sponsorLogoProvider;
    this.favouriteTeamFlagLoaderProvider = favouriteTeamFlagLoaderProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.scoreChangesStateDelegateProvider = scoreChangesStateDelegateProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
  }

  /**
   * Resolves dependencies anew on every call, because each provider's get() runs once per call. A
   * provider bound without a scope yields a fresh object each time, while a scoped one may hand
   * back a shared instance. The view model itself is always newly constructed.
   */
  @Override
  public EventSubscriptionViewModel get() {
    // Arguments follow the newInstance parameter list one to one. Java evaluates the get() calls
    // left to right, so a provider that throws stops every later provider from being asked.
    return newInstance(schedulersProvider.get(), scopesProvider.get(), unauthorizedControlsVMDelegateProvider.get(), lineEventRepositoryProvider.get(), eventSubscriptionUCProvider.get(), flagsRepositoryProvider.get(), logoMapperProvider.get(), logoRepositoryProvider.get(), couponHistoryUCProvider.get(), betDelegateProvider.get(), eventSubscriptionNotificationVMDelegateProvider.get(), errorSubscriptionErrorNotificationVMDelegateProvider.get(), dateFormatFactoryProvider.get(), appFeaturesProvider.get(), appMetaInfoProvider.get(), systemAppSettingsUCProvider.get(), sponsorLogoProvider.get(), favouriteTeamFlagLoaderProvider.get(), deviceInfoProvider.get(), scoreChangesStateDelegateProvider.get(), analyticsControllerProvider.get(), footerVMDelegateProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It returns a new factory on each call, so
   * two calls give two independent factories that share the same provider objects.
   */
  public static EventSubscriptionViewModel_Factory create(
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<IUnauthorizedControlsVMDelegate> unauthorizedControlsVMDelegateProvider,
      Provider<ILineEventRepository> lineEventRepositoryProvider,
      Provider<IEventSubscriptionUC> eventSubscriptionUCProvider,
      Provider<IFlagsRepository> flagsRepositoryProvider,
      Provider<ILogoMapper> logoMapperProvider, Provider<ILogoRepository> logoRepositoryProvider,
      Provider<ICouponHistoryUC> couponHistoryUCProvider,
      Provider<EventSubscriptionBottomSheetBetVMDelegate> betDelegateProvider,
      Provider<IEventSubscriptionNotificationVMDelegate> eventSubscriptionNotificationVMDelegateProvider,
      Provider<IEventSubscriptionErrorNotificationVMDelegate> errorSubscriptionErrorNotificationVMDelegateProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IAppFeatures> appFeaturesProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ISystemAppSettingsUC> systemAppSettingsUCProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<IDeviceInfo> deviceInfoProvider,
      Provider<IScoreChangeStateDelegate> scoreChangesStateDelegateProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    // Passes the providers straight through, in the order the constructor declares them.
    return new EventSubscriptionViewModel_Factory(schedulersProvider, scopesProvider, unauthorizedControlsVMDelegateProvider, lineEventRepositoryProvider, eventSubscriptionUCProvider, flagsRepositoryProvider, logoMapperProvider, logoRepositoryProvider, couponHistoryUCProvider, betDelegateProvider, eventSubscriptionNotificationVMDelegateProvider, errorSubscriptionErrorNotificationVMDelegateProvider, dateFormatFactoryProvider, appFeaturesProvider, appMetaInfoProvider, systemAppSettingsUCProvider, sponsorLogoProvider, favouriteTeamFlagLoaderProvider, deviceInfoProvider, scoreChangesStateDelegateProvider, analyticsControllerProvider, footerVMDelegateProvider);
  }

  /**
   * Builds the view model from dependencies the caller has already resolved, bypassing providers.
   * It only forwards to the constructor in the same order.
   */
  public static EventSubscriptionViewModel newInstance(ISchedulerProvider schedulersProvider,
      IScopesProvider scopesProvider,
      IUnauthorizedControlsVMDelegate unauthorizedControlsVMDelegate,
      ILineEventRepository lineEventRepository, IEventSubscriptionUC eventSubscriptionUC,
      IFlagsRepository flagsRepository, ILogoMapper logoMapper, ILogoRepository logoRepository,
      ICouponHistoryUC couponHistoryUC, EventSubscriptionBottomSheetBetVMDelegate betDelegate,
      IEventSubscriptionNotificationVMDelegate eventSubscriptionNotificationVMDelegate,
      IEventSubscriptionErrorNotificationVMDelegate errorSubscriptionErrorNotificationVMDelegate,
      IDateFormatFactory dateFormatFactory, IAppFeatures appFeatures, IAppMetaInfo appMetaInfo,
      ISystemAppSettingsUC systemAppSettingsUC, ISponsorLogoProvider sponsorLogoProvider,
      IFavoriteFlagLoaderProvider favouriteTeamFlagLoaderProvider, IDeviceInfo deviceInfo,
      IScoreChangeStateDelegate scoreChangesStateDelegate, IAnalyticsController analyticsController,
      IFooterVMDelegate footerVMDelegate) {
    // No null checks are made here, so a null dependency reaches the view model constructor
    // unchanged.
    return new EventSubscriptionViewModel(schedulersProvider, scopesProvider, unauthorizedControlsVMDelegate, lineEventRepository, eventSubscriptionUC, flagsRepository, logoMapper, logoRepository, couponHistoryUC, betDelegate, eventSubscriptionNotificationVMDelegate, errorSubscriptionErrorNotificationVMDelegate, dateFormatFactory, appFeatures, appMetaInfo, systemAppSettingsUC, sponsorLogoProvider, favouriteTeamFlagLoaderProvider, deviceInfo, scoreChangesStateDelegate, analyticsController, footerVMDelegate);
  }
}
