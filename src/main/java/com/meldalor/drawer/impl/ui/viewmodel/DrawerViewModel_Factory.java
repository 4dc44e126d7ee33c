/*
 * Builds DrawerViewModel objects for dependency injection by keeping one javax.inject.Provider for
 * each of its thirty constructor dependencies and resolving them only when an instance is asked
 * for. The wiring first calls create to get the factory, then calls get for each instance. get
 * pulls one value from every provider and hands them to newInstance, which calls the
 * DrawerViewModel constructor. newInstance can also be called on its own with dependencies that
 * already exist, and then no provider is used. The factory holds only its final provider fields
 * and keeps no reference to any ViewModel it has built.
 */
package com.meldalor.drawer.impl.ui.viewmodel;

import com.meldalor.about.api.domain.repository.IAboutRepository;
import com.meldalor.appupdate.api.ui.delegate.IAppUpdateDrawerVMDelegate;
import com.meldalor.betting.api.domain.usecase.IBetSellUC;
import com.meldalor.bonuses.api.domain.IFreeBetsUC;
import com.meldalor.bonuses.api.domain.IFreeSpinsUC;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.core.profile.api.domain.IProfileSettingsController;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.drawer.api.IDrawerHostVMDelegate;
import com.meldalor.feature.chat.api.domain.usecase.IChatUnreadMessagesCountUC;
import com.meldalor.history.api.domain.repository.IHistoryRepositoryRx;
import com.meldalor.history.api.domain.usecase.IUnreadCalculatedCouponsCount;
import com.meldalor.inappmessaging.api.domain.controller.IInAppMessagingController;
import com.meldalor.lottery.api.domain.usecase.ILotteryUC;
import com.meldalor.loyalty.api.domain.usecase.ILoyaltyMenuItemsUC;
import com.meldalor.loyalty.api.domain.usecase.ILoyaltyProgressesUC;
import com.meldalor.onboarding.api.domain.IOnboardingController;
import com.meldalor.restrictions.api.fon.domain.controller.IIdentStatusAgent;
import com.meldalor.signin.api.domain.SignInAuthTypes;
import com.meldalor.signup.api.ui.delegate.ISignUpVMDelegate;
import com.meldalor.tickets.api.domain.usecase.IUnreadTicketsCountUC;
import com.meldalor.webgames.api.domain.usecase.IWebGamesUC;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger's Factory, which is a Provider of DrawerViewModel, so the graph can use it
 * wherever such a provider is needed; nothing is cached, so every get call yields a new ViewModel.
 */
public final class DrawerViewModel_Factory implements Factory<DrawerViewModel> {
  /**
   * The thirty provider fields follow the exact order of DrawerViewModel's constructor parameters,
   * and the constructor, create, get and newInstance all pass values by position, so adding,
   * removing or reordering a dependency needs matching edits in all of them.
   */
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IDrawerHostVMDelegate> drawerHostVMDelegateProvider;

  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  private final Provider<IFreeBetsUC> freebetsUCProvider;

  private final Provider<IFreeSpinsUC> freeSpinsUCProvider;

  private final Provider<IHistoryRepositoryRx> historyRepositoryProvider;

  /**
   * Supplies the Watcher nested in IProfileController, not the controller itself.
   */
  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<ISessionController> sessionControllerProvider;

  private final Provider<ILoyaltyMenuItemsUC> loyaltyMenuItemsUCProvider;

  private final Provider<ILoyaltyProgressesUC> loyaltyProgressesUCProvider;

  /**
   * Supplies an IProfileSettingsController.Watcher, which keeps the name profileSettingsController
   * all the way to the constructor call.
   */
  private final Provider<IProfileSettingsController.Watcher> profileSettingsControllerProvider;

  private final Provider<IInAppMessagingController> inAppMessagingControllerProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IAppUpdateDrawerVMDelegate> appUpdateDrawerVmDelegateProvider;

  private final Provider<IBetSellUC> betSellUCProvider;

  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<SignInAuthTypes> signInAuthTypesProvider;

  private final Provider<IWebGamesUC> webGamesUCProvider;

  private final Provider<ILotteryUC> lotteryUCProvider;

  private final Provider<IAboutRepository> aboutRepositoryProvider;

  /**
   * Supplies an IIdentStatusAgent, passed on under the name verificationAgent.
   */
  private final Provider<IIdentStatusAgent> verificationAgentProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<IOnboardingController> onboardingControllerProvider;

  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  private final Provider<ISignUpVMDelegate> signUpVMDelegateProvider;

  private final Provider<IChatUnreadMessagesCountUC> chatUnreadMessagesCountUCProvider;

  private final Provider<IUnreadTicketsCountUC> unreadTicketsCountUCProvider;

  /**
   * Supplies IUnreadCalculatedCouponsCount, the last argument in every call in this class.
   */
  private final Provider<IUnreadCalculatedCouponsCount> unreadCalculatedCouponsCountUCProvider;

  /**
   * Only stores the providers and calls get on none of them, so building the factory resolves no
   * dependency and cannot fail because one of them is unavailable.
   */
  public DrawerViewModel_Factory(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IDrawerHostVMDelegate> drawerHostVMDelegateProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IFreeBetsUC> freebetsUCProvider, Provider<IFreeSpinsUC> freeSpinsUCProvider,
      Provider<IHistoryRepositoryRx> historyRepositoryProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ISessionController> sessionControllerProvider,
      Provider<ILoyaltyMenuItemsUC> loyaltyMenuItemsUCProvider,
      Provider<ILoyaltyProgressesUC> loyaltyProgressesUCProvider,
      Provider<IProfileSettingsController.Watcher> profileSettingsControllerProvider,
      Provider<IInAppMessagingController> inAppMessagingControllerProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IAppUpdateDrawerVMDelegate> appUpdateDrawerVmDelegateProvider,
      Provider<IBetSellUC> betSellUCProvider, Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<SignInAuthTypes> signInAuthTypesProvider,
      Provider<IWebGamesUC> webGamesUCProvider, Provider<ILotteryUC> lotteryUCProvider,
      Provider<IAboutRepository> aboutRepositoryProvider,
      Provider<IIdentStatusAgent> verificationAgentProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<IOnboardingController> onboardingControllerProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<ISignUpVMDelegate> signUpVMDelegateProvider,
      Provider<IChatUnreadMessagesCountUC> chatUnreadMessagesCountUCProvider,
      Provider<IUnreadTicketsCountUC> unreadTicketsCountUCProvider,
      Provider<IUnreadCalculatedCouponsCount> unreadCalculatedCouponsCountUCProvider) {
    // No null checks happen here. A null provider is accepted and fails only later, as a
    // NullPointerException inside get; for example, a null scopesProvider throws on the first
    // argument expression, before any other provider is asked.
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.drawerHostVMDelegateProvider = drawerHostVMDelegateProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.freebetsUCProvider = freebetsUCProvider;
    this.freeSpinsUCProvider = freeSpinsUCProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.loyaltyMenuItemsUCProvider = loyaltyMenuItemsUCProvider;
    this.loyaltyProgressesUCProvider = loyaltyProgressesUCProvider;
    this.profileSettingsControllerProvider = profileSettingsControllerProvider;
    this.inAppMessagingControllerProvider = inAppMessagingControllerProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.appUpdateDrawerVmDelegateProvider = appUpdateDrawerVmDelegateProvider;
    this.betSellUCProvider = betSellUCProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.signInAuthTypesProvider = signInAuthTypesProvider;
    this.webGamesUCProvider = webGamesUCProvider;
    this.lotteryUCProvider = lotteryUCProvider;
    this.aboutRepositoryProvider = aboutRepositoryProvider;
    this.verificationAgentProvider = verificationAgentProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.onboardingControllerProvider = onboardingControllerProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.signUpVMDelegateProvider = signUpVMDelegateProvider;
    this.chatUnreadMessagesCountUCProvider = chatUnreadMessagesCountUCProvider;
    this.unreadTicketsCountUCProvider = unreadTicketsCountUCProvider;
    this.unreadCalculatedCouponsCountUCProvider = unreadCalculatedCouponsCountUCProvider;
  }

  /**
   * Each call creates a fresh object because newInstance always uses new, so two calls return two
   * distinct DrawerViewModel instances.
   */
  @Override
  public DrawerViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order, each
    // exactly once per call. If, say, the fifth provider throws, the first four have already
    // produced values, the remaining ones are never asked and no ViewModel is built. Whether
    // repeated calls share a dependency object depends on how each provider is bound outside this
    // class.
    return newInstance(scopesProvider.get(), schedulersProvider.get(), drawerHostVMDelegateProvider.get(), currencyFormatterProvider.get(), freebetsUCProvider.get(), freeSpinsUCProvider.get(), historyRepositoryProvider.get(), profileWatcherProvider.get(), sessionControllerProvider.get(), loyaltyMenuItemsUCProvider.get(), loyaltyProgressesUCProvider.get(), profileSettingsControllerProvider.get(), inAppMessagingControllerProvider.get(), appFeaturesProvider.get(), appUpdateDrawerVmDelegateProvider.get(), betSellUCProvider.get(), dateFormatFactoryProvider.get(), appMetaInfoProvider.get(), signInAuthTypesProvider.get(), webGamesUCProvider.get(), lotteryUCProvider.get(), aboutRepositoryProvider.get(), verificationAgentProvider.get(), localeManagerProvider.get(), onboardingControllerProvider.get(), contentRepositoryProvider.get(), signUpVMDelegateProvider.get(), chatUnreadMessagesCountUCProvider.get(), unreadTicketsCountUCProvider.get(), unreadCalculatedCouponsCountUCProvider.get());
  }

  /**
   * Static way to build the factory; it forwards to the constructor with the same argument order
   * and adds no checks of its own.
   */
  public static DrawerViewModel_Factory create(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IDrawerHostVMDelegate> drawerHostVMDelegateProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IFreeBetsUC> freebetsUCProvider, Provider<IFreeSpinsUC> freeSpinsUCProvider,
      Provider<IHistoryRepositoryRx> historyRepositoryProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ISessionController> sessionControllerProvider,
      Provider<ILoyaltyMenuItemsUC> loyaltyMenuItemsUCProvider,
      Provider<ILoyaltyProgressesUC> loyaltyProgressesUCProvider,
      Provider<IProfileSettingsController.Watcher> profileSettingsControllerProvider,
      Provider<IInAppMessagingController> inAppMessagingControllerProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IAppUpdateDrawerVMDelegate> appUpdateDrawerVmDelegateProvider,
      Provider<IBetSellUC> betSellUCProvider, Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<SignInAuthTypes> signInAuthTypesProvider,
      Provider<IWebGamesUC> webGamesUCProvider, Provider<ILotteryUC> lotteryUCProvider,
      Provider<IAboutRepository> aboutRepositoryProvider,
      Provider<IIdentStatusAgent> verificationAgentProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<IOnboardingController> onboardingControllerProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<ISignUpVMDelegate> signUpVMDelegateProvider,
      Provider<IChatUnreadMessagesCountUC> chatUnreadMessagesCountUCProvider,
      Provider<IUnreadTicketsCountUC> unreadTicketsCountUCProvider,
      Provider<IUnreadCalculatedCouponsCount> unreadCalculatedCouponsCountUCProvider) {
    // Returns a new factory on every call, unlike the key factory, which hands back one shared
    // instance.
    return new DrawerViewModel_Factory(scopesProvider, schedulersProvider, drawerHostVMDelegateProvider, currencyFormatterProvider, freebetsUCProvider, freeSpinsUCProvider, historyRepositoryProvider, profileWatcherProvider, sessionControllerProvider, loyaltyMenuItemsUCProvider, loyaltyProgressesUCProvider, profileSettingsControllerProvider, inAppMessagingControllerProvider, appFeaturesProvider, appUpdateDrawerVmDelegateProvider, betSellUCProvider, dateFormatFactoryProvider, appMetaInfoProvider, signInAuthTypesProvider, webGamesUCProvider, lotteryUCProvider, aboutRepositoryProvider, verificationAgentProvider, localeManagerProvider, onboardingControllerProvider, contentRepositoryProvider, signUpVMDelegateProvider, chatUnreadMessagesCountUCProvider, unreadTicketsCountUCProvider, unreadCalculatedCouponsCountUCProvider);
  }

  /**
   * Builds the ViewModel from ready-made dependencies with no provider involved, so a caller that
   * already holds every object can skip the factory entirely.
   */
  public static DrawerViewModel newInstance(IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, IDrawerHostVMDelegate drawerHostVMDelegate,
      ICurrencyFormatter currencyFormatter, IFreeBetsUC freebetsUC, IFreeSpinsUC freeSpinsUC,
      IHistoryRepositoryRx historyRepository, IProfileController.Watcher profileWatcher,
      ISessionController sessionController, ILoyaltyMenuItemsUC loyaltyMenuItemsUC,
      ILoyaltyProgressesUC loyaltyProgressesUC, IProfileSettingsController.Watcher profileSettingsController,
      IInAppMessagingController inAppMessagingController, IAppFeatures appFeatures,
      IAppUpdateDrawerVMDelegate appUpdateDrawerVmDelegate, IBetSellUC betSellUC,
      IDateFormatFactory dateFormatFactory, IAppMetaInfo appMetaInfo,
      SignInAuthTypes signInAuthTypes, IWebGamesUC webGamesUC, ILotteryUC lotteryUC,
      IAboutRepository aboutRepository, IIdentStatusAgent verificationAgent,
      ILocaleManager localeManager, IOnboardingController onboardingController,
      IContentRepositoryRx contentRepository, ISignUpVMDelegate signUpVMDelegate,
      IChatUnreadMessagesCountUC chatUnreadMessagesCountUC,
      IUnreadTicketsCountUC unreadTicketsCountUC,
      IUnreadCalculatedCouponsCount unreadCalculatedCouponsCountUC) {
    // The thirty arguments are passed by position in the order of DrawerViewModel's constructor,
    // and nothing is checked or converted, so a null given to newInstance reaches that constructor
    // unchanged.
    return new DrawerViewModel(scopesProvider, schedulersProvider, drawerHostVMDelegate, currencyFormatter, freebetsUC, freeSpinsUC, historyRepository, profileWatcher, sessionController, loyaltyMenuItemsUC, loyaltyProgressesUC, profileSettingsController, inAppMessagingController, appFeatures, appUpdateDrawerVmDelegate, betSellUC, dateFormatFactory, appMetaInfo, signInAuthTypes, webGamesUC, lotteryUC, aboutRepository, verificationAgent, localeManager, onboardingController, contentRepository, signUpVMDelegate, chatUnreadMessagesCountUC, unreadTicketsCountUC, unreadCalculatedCouponsCountUC);
  }
}
