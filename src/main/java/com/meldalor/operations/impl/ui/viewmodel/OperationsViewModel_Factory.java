/*
 * Builds OperationsViewModel instances from twenty-four dependencies, each held as a Provider.
 * There are two paths. get() asks every provider for a value and passes the results to
 * newInstance. newInstance can also be called directly by code that already holds the concrete
 * objects. create and the constructor only store providers, so no dependency is resolved until
 * get() runs. The factory keeps no resolved values, so each get() builds a separate view model
 * from whatever each provider returns at that moment.
 */
package com.meldalor.operations.impl.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.data.RuntimeData;
import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.commons.domain.uc.ISystemAppSettingsUC;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.core.sportbook.api.logo.ILogoMapper;
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider;
import com.meldalor.event.api.domain.repository.IEventRepositoryRx;
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider;
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogVMDelegate;
import com.meldalor.footer.api.ui.IFooterVMDelegate;
import com.meldalor.operations.api.domain.agent.IBysonAgent;
import com.meldalor.operations.api.domain.usecase.IOperationsUC;
import com.meldalor.subscription.api.domain.usecase.ICouponSubscriptionUC;
import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC;
import com.meldalor.subscription.commons.ui.delegate.IResultSubscriptionNotificationVMDelegateRx;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the Factory contract, so a component can use it wherever a Provider of
 * OperationsViewModel is expected. Every field is final and set once in the constructor, so the
 * factory does not change after it is built.
 */
public final class OperationsViewModel_Factory implements Factory<OperationsViewModel> {
  /**
   * Each field below is a Provider for one view model argument, listed in the same order
   * newInstance passes them on. SavedStateHandle is supplied like any other dependency, so the
   * factory itself carries no per-screen state.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<ISystemPushSettingsDialogVMDelegate> systemPushSettingsDialogVMDelegateProvider;

  private final Provider<IOperationsUC> operationsUCProvider;

  /**
   * This and sessionWatcherProvider both hold nested types named Watcher. They belong to different
   * outer types, so the compiler rejects passing one in place of the other despite the matching
   * simple names.
   */
  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<ISponsorLogoProvider> sponsorLogoProvider;

  private final Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider;

  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  private final Provider<IEventRepositoryRx> eventRepositoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IBysonAgent> bysonAgentProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<ILogoMapper> logoMapperProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<RuntimeData> runtimeDataProvider;

  private final Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider;

  private final Provider<ISystemAppSettingsUC> systemAppSettingUCProvider;

  private final Provider<IEventSubscriptionUC> eventSubscriptionUCProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  private final Provider<IResultSubscriptionNotificationVMDelegateRx> resultSubscriptionNotificationVMDelegateProvider;

  /**
   * Assigns each of the twenty-four providers to its field without calling it or checking it for
   * null. A null provider is noticed only when get() dereferences it, which throws
   * NullPointerException.
   */
  public OperationsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<ISystemPushSettingsDialogVMDelegate> systemPushSettingsDialogVMDelegateProvider,
      Provider<IOperationsUC> operationsUCProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IEventRepositoryRx> eventRepositoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IBysonAgent> bysonAgentProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IAppFeatures> appFeaturesProvider, Provider<ILogoMapper> logoMapperProvider,
      Provider<ILocaleManager> localeManagerProvider, Provider<RuntimeData> runtimeDataProvider,
      Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider,
      Provider<ISystemAppSettingsUC> systemAppSettingUCProvider,
      Provider<IEventSubscriptionUC> eventSubscriptionUCProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<IResultSubscriptionNotificationVMDelegateRx> resultSubscriptionNotificationVMDelegateProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.systemPushSettingsDialogVMDelegateProvider = systemPushSettingsDialogVMDelegateProvider;
    this.operationsUCProvider = operationsUCProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.sponsorLogoProvider = sponsorLogoProvider;
    this.favouriteTeamFlagLoaderProvider = favouriteTeamFlagLoaderProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.bysonAgentProvider = bysonAgentProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.logoMapperProvider = logoMapperProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.runtimeDataProvider = runtimeDataProvider;
    this.couponSubscriptionUCProvider = couponSubscriptionUCProvider;
    this.systemAppSettingUCProvider = systemAppSettingUCProvider;
    this.eventSubscriptionUCProvider = eventSubscriptionUCProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
    this.resultSubscriptionNotificationVMDelegateProvider = resultSubscriptionNotificationVMDelegateProvider;
  }

  /**
   * Calls each provider's get() exactly once per invocation, left to right as Java evaluates
   * arguments, then constructs the view model. Example: if the eleventh provider (content
   * repository) throws, the first ten have already been resolved, the remaining thirteen are never
   * asked, and no view model is created.
   */
  @Override
  public OperationsViewModel get() {
    return newInstance(savedStateHandleProvider.get(), scopesProvider.get(), schedulersProvider.get(), systemPushSettingsDialogVMDelegateProvider.get(), operationsUCProvider.get(), profileWatcherProvider.get(), sponsorLogoProvider.get(), favouriteTeamFlagLoaderProvider.get(), currencyFormatterProvider.get(), dateFormatFactoryProvider.get(), contentRepositoryProvider.get(), eventRepositoryProvider.get(), sessionWatcherProvider.get(), bysonAgentProvider.get(), appMetaInfoProvider.get(), appFeaturesProvider.get(), logoMapperProvider.get(), localeManagerProvider.get(), runtimeDataProvider.get(), couponSubscriptionUCProvider.get(), systemAppSettingUCProvider.get(), eventSubscriptionUCProvider.get(), footerVMDelegateProvider.get(), resultSubscriptionNotificationVMDelegateProvider.get());
  }

  /**
   * Static counterpart of the constructor. It returns a new factory on every call and, like the
   * constructor, resolves no dependency, so calling it triggers no provider.
   */
  public static OperationsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<ISystemPushSettingsDialogVMDelegate> systemPushSettingsDialogVMDelegateProvider,
      Provider<IOperationsUC> operationsUCProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IEventRepositoryRx> eventRepositoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IBysonAgent> bysonAgentProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IAppFeatures> appFeaturesProvider, Provider<ILogoMapper> logoMapperProvider,
      Provider<ILocaleManager> localeManagerProvider, Provider<RuntimeData> runtimeDataProvider,
      Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider,
      Provider<ISystemAppSettingsUC> systemAppSettingUCProvider,
      Provider<IEventSubscriptionUC> eventSubscriptionUCProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<IResultSubscriptionNotificationVMDelegateRx> resultSubscriptionNotificationVMDelegateProvider) {
    return new OperationsViewModel_Factory(savedStateHandleProvider, scopesProvider, schedulersProvider, systemPushSettingsDialogVMDelegateProvider, operationsUCProvider, profileWatcherProvider, sponsorLogoProvider, favouriteTeamFlagLoaderProvider, currencyFormatterProvider, dateFormatFactoryProvider, contentRepositoryProvider, eventRepositoryProvider, sessionWatcherProvider, bysonAgentProvider, appMetaInfoProvider, appFeaturesProvider, logoMapperProvider, localeManagerProvider, runtimeDataProvider, couponSubscriptionUCProvider, systemAppSettingUCProvider, eventSubscriptionUCProvider, footerVMDelegateProvider, resultSubscriptionNotificationVMDelegateProvider);
  }

  /**
   * Direct construction path that get() uses and that also works on its own. Arguments reach the
   * OperationsViewModel constructor by position. Adding, removing or reordering a constructor
   * parameter therefore means changing this signature, get(), create, the constructor and the
   * field list together, in the same order. No argument is checked here, so any null reaches the
   * view model as is.
   */
  public static OperationsViewModel newInstance(SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulersProvider,
      ISystemPushSettingsDialogVMDelegate systemPushSettingsDialogVMDelegate,
      IOperationsUC operationsUC, IProfileController.Watcher profileWatcher,
      ISponsorLogoProvider sponsorLogoProvider,
      IFavoriteFlagLoaderProvider favouriteTeamFlagLoaderProvider,
      ICurrencyFormatter currencyFormatter, IDateFormatFactory dateFormatFactory,
      IContentRepositoryRx contentRepository, IEventRepositoryRx eventRepository,
      ISessionController.Watcher sessionWatcher, IBysonAgent bysonAgent, IAppMetaInfo appMetaInfo,
      IAppFeatures appFeatures, ILogoMapper logoMapper, ILocaleManager localeManager,
      RuntimeData runtimeData, ICouponSubscriptionUC couponSubscriptionUC,
      ISystemAppSettingsUC systemAppSettingUC, IEventSubscriptionUC eventSubscriptionUC,
      IFooterVMDelegate footerVMDelegate,
      IResultSubscriptionNotificationVMDelegateRx resultSubscriptionNotificationVMDelegate) {
    return new OperationsViewModel(savedStateHandle, scopesProvider, schedulersProvider, systemPushSettingsDialogVMDelegate, operationsUC, profileWatcher, sponsorLogoProvider, favouriteTeamFlagLoaderProvider, currencyFormatter, dateFormatFactory, contentRepository, eventRepository, sessionWatcher, bysonAgent, appMetaInfo, appFeatures, logoMapper, localeManager, runtimeData, couponSubscriptionUC, systemAppSettingUC, eventSubscriptionUC, footerVMDelegate, resultSubscriptionNotificationVMDelegate);
  }
}
