/*
 * Builds BettingHistoryViewModel objects for Dagger from 28 dependency providers captured at
 * construction. get() resolves each provider once, in declaration order, and passes the results to
 * newInstance, which forwards them unchanged to the view model constructor; create is a static
 * alternative to the constructor. Five of the dependencies, SavedStateHandle, IScopesProvider,
 * ISchedulerProvider, IGetBetTypesUC and BetHistoryToVOMapper, are the same types the filter view
 * model factory takes. Every parameter type is distinct, so a reordered argument fails to compile
 * rather than silently swapping dependencies.
 */
package com.solrerix.bets.impl.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.solrerix.bets.api.domain.uc.IGetBetDetailsInfoUC;
import com.solrerix.bets.api.domain.uc.IGetBetTypesUC;
import com.solrerix.bets.api.domain.uc.ILoadFirstBettingHistoryPageUC;
import com.solrerix.bets.api.domain.uc.ILoadNextBettingHistoryPageUC;
import com.solrerix.bets.api.domain.uc.IUpdateBettingHistoryUC;
import com.solrerix.bets.impl.ui.mapper.BetDetailsToVOMapper;
import com.solrerix.bets.impl.ui.mapper.BetHistoryToVOMapper;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.data.RuntimeData;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.commons.domain.uc.ISystemAppSettingsUC;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider;
import com.meldalor.event.api.domain.repository.IEventRepositoryRx;
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider;
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogVMDelegate;
import com.meldalor.footer.api.ui.IFooterVMDelegate;
import com.meldalor.onboarding.api.domain.IOnboardingController;
import com.meldalor.operations.api.domain.agent.IBysonAgent;
import com.meldalor.subscription.api.domain.usecase.ICouponSubscriptionUC;
import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC;
import com.meldalor.subscription.commons.ui.delegate.IResultSubscriptionNotificationVMDelegateRx;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BettingHistoryViewModel_Factory implements Factory<BettingHistoryViewModel> {
  /**
   * SavedStateHandle is the androidx key/value store tied to one view model that survives process
   * recreation; holding it behind a Provider means no handle is taken until get() runs, and it is
   * the first argument in every parameter list here.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IScopesProvider> scopesProvider;

  /**
   * Several fields ending in Provider hold providers of provider-named types:
   * schedulersProvider.get() yields an ISchedulerProvider, and the same doubling applies to
   * scopesProvider, sponsorLogoProvider and favouriteTeamFlagLoaderProvider, so each hands the
   * view model a provider-like object rather than a final value.
   */
  private final Provider<ISchedulerProvider> schedulersProvider;

  /**
   * The key here is the nested Watcher interface, not IProfileController itself, so the Dagger
   * graph must bind IProfileController.Watcher; a binding for the outer controller alone would not
   * satisfy it and the build would fail.
   */
  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<ISystemPushSettingsDialogVMDelegate> systemPushSettingsDialogVMDelegateProvider;

  private final Provider<ISponsorLogoProvider> sponsorLogoProvider;

  private final Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider;

  /**
   * The content and event repositories are requested as the Rx-suffixed interfaces, so the graph
   * must bind IContentRepositoryRx and IEventRepositoryRx specifically; a binding for any other
   * repository type would not match these keys.
   */
  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  private final Provider<IEventRepositoryRx> eventRepositoryProvider;

  /**
   * Same nested-Watcher pattern as profileWatcherProvider, keyed on ISessionController.Watcher.
   */
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IBysonAgent> bysonAgentProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<RuntimeData> runtimeDataProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  /**
   * The three VMDelegate types reach the view model through Providers, so each view model receives
   * whatever instance its binding yields at that moment, which is a new one per call when the
   * binding is unscoped.
   */
  private final Provider<IResultSubscriptionNotificationVMDelegateRx> resultSubscriptionNotificationVMDelegateProvider;

  private final Provider<IGetBetDetailsInfoUC> getBetDetailsInfoUCProvider;

  /**
   * Each history use case is its own Dagger key, so each needs a binding in the graph for this
   * factory to compile.
   */
  private final Provider<ILoadFirstBettingHistoryPageUC> loadFirstBettingHistoryPageUCProvider;

  private final Provider<ILoadNextBettingHistoryPageUC> loadNextBettingHistoryPageUCProvider;

  private final Provider<IUpdateBettingHistoryUC> updateBettingHistoryUCProvider;

  /**
   * IGetBetTypesUC is also requested by the filter view model factory; each factory resolves it
   * through its own Provider, so the two view models share one instance only if its binding
   * returns the same instance each time.
   */
  private final Provider<IGetBetTypesUC> getBetTypesUCProvider;

  private final Provider<BetHistoryToVOMapper> betHistoryToVOMapperProvider;

  private final Provider<BetDetailsToVOMapper> betDetailsToVOMapperProvider;

  /**
   * The onboarding controller and the coupon and event subscription use cases sit at the end of
   * the parameter list, after the mappers; get(), create, newInstance and the view model
   * constructor all list them in this same order.
   */
  private final Provider<IOnboardingController> onboardingControllerProvider;

  private final Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider;

  /**
   * The field name systemAppSettingUCProvider lacks the s of its type ISystemAppSettingsUC, and
   * favouriteTeamFlagLoaderProvider spells its type differently; both names are private, so
   * renaming them touches only this file.
   */
  private final Provider<ISystemAppSettingsUC> systemAppSettingUCProvider;

  private final Provider<IEventSubscriptionUC> eventSubscriptionUCProvider;

  /**
   * The constructor only stores references and performs no null checks, so a null Provider
   * surfaces as a NullPointerException at the first get() call rather than here.
   */
  public BettingHistoryViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ISystemPushSettingsDialogVMDelegate> systemPushSettingsDialogVMDelegateProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IEventRepositoryRx> eventRepositoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<IBysonAgent> bysonAgentProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<ILocaleManager> localeManagerProvider, Provider<RuntimeData> runtimeDataProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<IResultSubscriptionNotificationVMDelegateRx> resultSubscriptionNotificationVMDelegateProvider,
      Provider<IGetBetDetailsInfoUC> getBetDetailsInfoUCProvider,
      Provider<ILoadFirstBettingHistoryPageUC> loadFirstBettingHistoryPageUCProvider,
      Provider<ILoadNextBettingHistoryPageUC> loadNextBettingHistoryPageUCProvider,
      Provider<IUpdateBettingHistoryUC> updateBettingHistoryUCProvider,
      Provider<IGetBetTypesUC> getBetTypesUCProvider,
      Provider<BetHistoryToVOMapper> betHistoryToVOMapperProvider,
      Provider<BetDetailsToVOMapper> betDetailsToVOMapperProvider,
      Provider<IOnboardingController> onboardingControllerProvider,
      Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider,
      Provider<ISystemAppSettingsUC> systemAppSettingUCProvider,
      Provider<IEventSubscriptionUC> eventSubscriptionUCProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.systemPushSettingsDialogVMDelegateProvider = systemPushSettingsDialogVMDelegateProvider;
    this.sponsorLogoProvider = sponsorLogoProvider;
    this.favouriteTeamFlagLoaderProvider = favouriteTeamFlagLoaderProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.bysonAgentProvider = bysonAgentProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.runtimeDataProvider = runtimeDataProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
    this.resultSubscriptionNotificationVMDelegateProvider = resultSubscriptionNotificationVMDelegateProvider;
    this.getBetDetailsInfoUCProvider = getBetDetailsInfoUCProvider;
    this.loadFirstBettingHistoryPageUCProvider = loadFirstBettingHistoryPageUCProvider;
    this.loadNextBettingHistoryPageUCProvider = loadNextBettingHistoryPageUCProvider;
    this.updateBettingHistoryUCProvider = updateBettingHistoryUCProvider;
    this.getBetTypesUCProvider = getBetTypesUCProvider;
    this.betHistoryToVOMapperProvider = betHistoryToVOMapperProvider;
    this.betDetailsToVOMapperProvider = betDetailsToVOMapperProvider;
    this.onboardingControllerProvider = onboardingControllerProvider;
    this.couponSubscriptionUCProvider = couponSubscriptionUCProvider;
    this.systemAppSettingUCProvider = systemAppSettingUCProvider;
    this.eventSubscriptionUCProvider = eventSubscriptionUCProvider;
  }

  /**
   * Each call builds a separate view model and re-queries all 28 providers, so two get() calls
   * give two view models that share a dependency only if its binding returns the same instance
   * each time.
   */
  @Override
  public BettingHistoryViewModel get() {
    // Arguments are resolved left to right as Java evaluates them, so if, say, the 18th provider
    // (getBetDetailsInfoUCProvider) throws, the first 17 have already run and the view model is
    // never built.
    return newInstance(savedStateHandleProvider.get(), scopesProvider.get(), schedulersProvider.get(), profileWatcherProvider.get(), systemPushSettingsDialogVMDelegateProvider.get(), sponsorLogoProvider.get(), favouriteTeamFlagLoaderProvider.get(), contentRepositoryProvider.get(), eventRepositoryProvider.get(), sessionWatcherProvider.get(), bysonAgentProvider.get(), appMetaInfoProvider.get(), appFeaturesProvider.get(), localeManagerProvider.get(), runtimeDataProvider.get(), footerVMDelegateProvider.get(), resultSubscriptionNotificationVMDelegateProvider.get(), getBetDetailsInfoUCProvider.get(), loadFirstBettingHistoryPageUCProvider.get(), loadNextBettingHistoryPageUCProvider.get(), updateBettingHistoryUCProvider.get(), getBetTypesUCProvider.get(), betHistoryToVOMapperProvider.get(), betDetailsToVOMapperProvider.get(), onboardingControllerProvider.get(), couponSubscriptionUCProvider.get(), systemAppSettingUCProvider.get(), eventSubscriptionUCProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same 28 parameters in the same order; it adds
   * nothing beyond the allocation.
   */
  public static BettingHistoryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ISystemPushSettingsDialogVMDelegate> systemPushSettingsDialogVMDelegateProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IEventRepositoryRx> eventRepositoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<IBysonAgent> bysonAgentProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<ILocaleManager> localeManagerProvider, Provider<RuntimeData> runtimeDataProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<IResultSubscriptionNotificationVMDelegateRx> resultSubscriptionNotificationVMDelegateProvider,
      Provider<IGetBetDetailsInfoUC> getBetDetailsInfoUCProvider,
      Provider<ILoadFirstBettingHistoryPageUC> loadFirstBettingHistoryPageUCProvider,
      Provider<ILoadNextBettingHistoryPageUC> loadNextBettingHistoryPageUCProvider,
      Provider<IUpdateBettingHistoryUC> updateBettingHistoryUCProvider,
      Provider<IGetBetTypesUC> getBetTypesUCProvider,
      Provider<BetHistoryToVOMapper> betHistoryToVOMapperProvider,
      Provider<BetDetailsToVOMapper> betDetailsToVOMapperProvider,
      Provider<IOnboardingController> onboardingControllerProvider,
      Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider,
      Provider<ISystemAppSettingsUC> systemAppSettingUCProvider,
      Provider<IEventSubscriptionUC> eventSubscriptionUCProvider) {
    // Arguments pass straight through, so the parameter order here has to track the constructor's;
    // the distinct types make any mismatch a compile error.
    return new BettingHistoryViewModel_Factory(savedStateHandleProvider, scopesProvider, schedulersProvider, profileWatcherProvider, systemPushSettingsDialogVMDelegateProvider, sponsorLogoProvider, favouriteTeamFlagLoaderProvider, contentRepositoryProvider, eventRepositoryProvider, sessionWatcherProvider, bysonAgentProvider, appMetaInfoProvider, appFeaturesProvider, localeManagerProvider, runtimeDataProvider, footerVMDelegateProvider, resultSubscriptionNotificationVMDelegateProvider, getBetDetailsInfoUCProvider, loadFirstBettingHistoryPageUCProvider, loadNextBettingHistoryPageUCProvider, updateBettingHistoryUCProvider, getBetTypesUCProvider, betHistoryToVOMapperProvider, betDetailsToVOMapperProvider, onboardingControllerProvider, couponSubscriptionUCProvider, systemAppSettingUCProvider, eventSubscriptionUCProvider);
  }

  /**
   * Takes already-resolved dependencies, which lets code that holds the objects directly build the
   * view model without wrapping each one in a Provider.
   */
  public static BettingHistoryViewModel newInstance(SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulersProvider,
      IProfileController.Watcher profileWatcher,
      ISystemPushSettingsDialogVMDelegate systemPushSettingsDialogVMDelegate,
      ISponsorLogoProvider sponsorLogoProvider,
      IFavoriteFlagLoaderProvider favouriteTeamFlagLoaderProvider,
      IContentRepositoryRx contentRepository, IEventRepositoryRx eventRepository,
      ISessionController.Watcher sessionWatcher, IBysonAgent bysonAgent, IAppMetaInfo appMetaInfo,
      IAppFeatures appFeatures, ILocaleManager localeManager, RuntimeData runtimeData,
      IFooterVMDelegate footerVMDelegate,
      IResultSubscriptionNotificationVMDelegateRx resultSubscriptionNotificationVMDelegate,
      IGetBetDetailsInfoUC getBetDetailsInfoUC,
      ILoadFirstBettingHistoryPageUC loadFirstBettingHistoryPageUC,
      ILoadNextBettingHistoryPageUC loadNextBettingHistoryPageUC,
      IUpdateBettingHistoryUC updateBettingHistoryUC, IGetBetTypesUC getBetTypesUC,
      BetHistoryToVOMapper betHistoryToVOMapper, BetDetailsToVOMapper betDetailsToVOMapper,
      IOnboardingController onboardingController, ICouponSubscriptionUC couponSubscriptionUC,
      ISystemAppSettingsUC systemAppSettingUC, IEventSubscriptionUC eventSubscriptionUC) {
    // This is the only call to the BettingHistoryViewModel constructor in this factory, so a new
    // constructor parameter must also be added to get(), create and this factory's own
    // constructor.
    return new BettingHistoryViewModel(savedStateHandle, scopesProvider, schedulersProvider, profileWatcher, systemPushSettingsDialogVMDelegate, sponsorLogoProvider, favouriteTeamFlagLoaderProvider, contentRepository, eventRepository, sessionWatcher, bysonAgent, appMetaInfo, appFeatures, localeManager, runtimeData, footerVMDelegate, resultSubscriptionNotificationVMDelegate, getBetDetailsInfoUC, loadFirstBettingHistoryPageUC, loadNextBettingHistoryPageUC, updateBettingHistoryUC, getBetTypesUC, betHistoryToVOMapper, betDetailsToVOMapper, onboardingController, couponSubscriptionUC, systemAppSettingUC, eventSubscriptionUC);
  }
}
