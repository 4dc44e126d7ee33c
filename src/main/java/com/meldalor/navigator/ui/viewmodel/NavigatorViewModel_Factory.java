/*
 * Creates NavigatorViewModel instances for Dagger and Hilt from 35 dependencies covering sessions,
 * bets, bonuses, locale, chat, history, web games and more. The constructor, or create, stores one
 * javax.inject Provider per dependency without calling it. Only get() resolves them, in one fixed
 * order, and passes the results to newInstance, which calls the view model constructor. The same
 * parameter order runs through the fields, the constructor, create, get and newInstance, and it
 * must match NavigatorViewModel's constructor, because each call passes its arguments by position.
 */
package com.meldalor.navigator.ui.viewmodel;

import com.meldalor.appupdate.api.ui.delegate.IAppUpdateMainVMDelegate;
import com.meldalor.betting.api.domain.controller.IBetController;
import com.meldalor.betting.api.domain.usecase.IBetSellUC;
import com.meldalor.bonuses.api.domain.IBonusesRepositoryRx;
import com.meldalor.bonuses.api.domain.IFreeBetsUC;
import com.meldalor.bonuses.api.domain.IFreeSpinsUC;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.clock.api.ISynchronizableClock;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.commons.domain.uc.ISystemAppSettingsUC;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.core.profile.api.domain.IProfileSettingsController;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.core.session.api.usecase.ICreateAuthProcessUC;
import com.meldalor.core.sportbook.api.disciplinecontent.domain.repository.IDisciplineContentRepository;
import com.meldalor.drawer.api.IDrawerHostVMDelegate;
import com.meldalor.event.api.ui.delegate.audiotranslation.IDetachedAudioTranslationVMDelegate;
import com.meldalor.feature.chat.api.domain.controller.IChatController;
import com.meldalor.feature.chat.api.domain.usecase.IChatNotificationsUC;
import com.meldalor.history.api.domain.repository.IHistoryRepositoryRx;
import com.meldalor.history.api.domain.usecase.ICouponHistoryNotificationUC;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.loyalty.api.domain.usecase.IBannerSettingsUseCase;
import com.meldalor.onboarding.api.domain.IOnboardingUC;
import com.meldalor.pinsettings.impl.ui.delegate.IBiometricVMDelegate;
import com.meldalor.responsiblegaming.api.domain.usecase.ISessionRestrictionUC;
import com.meldalor.settings.api.repository.ILocaleSettingsRepository;
import com.meldalor.transfer.TransferInfoWasShownHolder;
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate;
import com.meldalor.webgames.api.domain.usecase.IWebGamesUC;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the injection graph can use it as a Provider of
 * NavigatorViewModel. It holds no view model and keeps no state apart from the 35 final provider
 * fields.
 */
public final class NavigatorViewModel_Factory implements Factory<NavigatorViewModel> {
  /**
   * Providers are kept instead of resolved values, so each dependency is looked up only when a
   * view model is actually built, and looked up again for every later build.
   */
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IHistoryRepositoryRx> historyRepositoryProvider;

  /**
   * The Updater nested type of ISessionController. The Watcher side of the same controller comes
   * separately through sessionWatcherProvider, so the view model receives the two as distinct
   * arguments, fourth and eighteenth.
   */
  private final Provider<ISessionController.Updater> sessionUpdaterProvider;

  private final Provider<IBetController> betControllerProvider;

  /**
   * The variant screen register factory asks for the same IAppFeatures type. Whether both receive
   * one shared object depends on how the graph scopes that binding.
   */
  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IBonusesRepositoryRx> bonusesRepositoryProvider;

  /**
   * Carries an ISessionRestrictionUC and is passed on as the eighth constructor argument,
   * sessionRestrictionDelegate.
   */
  private final Provider<ISessionRestrictionUC> sessionRestrictionDelegateProvider;

  private final Provider<IAppUpdateMainVMDelegate> appUpdateMainVMDelegateProvider;

  private final Provider<IDisciplineContentRepository> disciplineContentRepositoryProvider;

  private final Provider<IDetachedAudioTranslationVMDelegate> detachedAudioTranslationVMDelegateProvider;

  private final Provider<IUnauthorizedControlsVMDelegate> unauthorizedControlsVMDelegateProvider;

  private final Provider<IDrawerHostVMDelegate> drawerHostVMDelegateProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<ILocaleSettingsRepository> localeSettingsRepositoryProvider;

  private final Provider<IFreeBetsUC> freeBetsUCProvider;

  private final Provider<IFreeSpinsUC> freeSpinsUCProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  /**
   * Carries IProfileController.Watcher, not the controller type itself. It is passed on as the
   * twentieth argument, profileController, and the IProfileSettingsController.Watcher below
   * follows as the twenty-first.
   */
  private final Provider<IProfileController.Watcher> profileControllerProvider;

  private final Provider<IProfileSettingsController.Watcher> profileSettingsControllerProvider;

  private final Provider<ISynchronizableClock> synchonizableClockProvider;

  private final Provider<IBannerSettingsUseCase> bannerSettingsUseCaseProvider;

  private final Provider<IBetSellUC> betSellUCProvider;

  private final Provider<IBiometricVMDelegate> biometricVMDelegateProvider;

  /**
   * Asks for TransferInfoWasShownHolder by its class type. Whatever binding supplies it must
   * therefore provide that class or a subclass of it.
   */
  private final Provider<TransferInfoWasShownHolder> transferInfoWasShownHolderProvider;

  private final Provider<IWebGamesUC> webGamesUCProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IOnboardingUC> onboardingUCProvider;

  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  private final Provider<ISystemAppSettingsUC> systemAppSettingsUCProvider;

  private final Provider<IChatController> chatControllerProvider;

  private final Provider<IChatNotificationsUC> chatNotificationsUCProvider;

  private final Provider<ICouponHistoryNotificationUC> couponHistoryNotificationUCProvider;

  /**
   * The last of the 35 dependencies. A new dependency can go in any slot, but it must take the
   * same slot in the fields, both provider parameter lists, get() and newInstance.
   */
  private final Provider<ICreateAuthProcessUC> createAuthProcessUCProvider;

  /**
   * Stores the providers exactly as given, with no null checks and no calls to get(). Building the
   * factory therefore creates none of the view model's dependencies, and a null provider shows up
   * only as a NullPointerException on the first get().
   */
  public NavigatorViewModel_Factory(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IHistoryRepositoryRx> historyRepositoryProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<IBetController> betControllerProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IBonusesRepositoryRx> bonusesRepositoryProvider,
      Provider<ISessionRestrictionUC> sessionRestrictionDelegateProvider,
      Provider<IAppUpdateMainVMDelegate> appUpdateMainVMDelegateProvider,
      Provider<IDisciplineContentRepository> disciplineContentRepositoryProvider,
      Provider<IDetachedAudioTranslationVMDelegate> detachedAudioTranslationVMDelegateProvider,
      Provider<IUnauthorizedControlsVMDelegate> unauthorizedControlsVMDelegateProvider,
      Provider<IDrawerHostVMDelegate> drawerHostVMDelegateProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<ILocaleSettingsRepository> localeSettingsRepositoryProvider,
      Provider<IFreeBetsUC> freeBetsUCProvider, Provider<IFreeSpinsUC> freeSpinsUCProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IProfileController.Watcher> profileControllerProvider,
      Provider<IProfileSettingsController.Watcher> profileSettingsControllerProvider,
      Provider<ISynchronizableClock> synchonizableClockProvider,
      Provider<IBannerSettingsUseCase> bannerSettingsUseCaseProvider,
      Provider<IBetSellUC> betSellUCProvider,
      Provider<IBiometricVMDelegate> biometricVMDelegateProvider,
      Provider<TransferInfoWasShownHolder> transferInfoWasShownHolderProvider,
      Provider<IWebGamesUC> webGamesUCProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IOnboardingUC> onboardingUCProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<ISystemAppSettingsUC> systemAppSettingsUCProvider,
      Provider<IChatController> chatControllerProvider,
      Provider<IChatNotificationsUC> chatNotificationsUCProvider,
      Provider<ICouponHistoryNotificationUC> couponHistoryNotificationUCProvider,
      Provider<ICreateAuthProcessUC> createAuthProcessUCProvider) {
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.sessionUpdaterProvider = sessionUpdaterProvider;
    this.betControllerProvider = betControllerProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.bonusesRepositoryProvider = bonusesRepositoryProvider;
    this.sessionRestrictionDelegateProvider = sessionRestrictionDelegateProvider;
    this.appUpdateMainVMDelegateProvider = appUpdateMainVMDelegateProvider;
    this.disciplineContentRepositoryProvider = disciplineContentRepositoryProvider;
    this.detachedAudioTranslationVMDelegateProvider = detachedAudioTranslationVMDelegateProvider;
    this.unauthorizedControlsVMDelegateProvider = unauthorizedControlsVMDelegateProvider;
    this.drawerHostVMDelegateProvider = drawerHostVMDelegateProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.localeSettingsRepositoryProvider = localeSettingsRepositoryProvider;
    this.freeBetsUCProvider = freeBetsUCProvider;
    this.freeSpinsUCProvider = freeSpinsUCProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.profileControllerProvider = profileControllerProvider;
    this.profileSettingsControllerProvider = profileSettingsControllerProvider;
    this.synchonizableClockProvider = synchonizableClockProvider;
    this.bannerSettingsUseCaseProvider = bannerSettingsUseCaseProvider;
    this.betSellUCProvider = betSellUCProvider;
    this.biometricVMDelegateProvider = biometricVMDelegateProvider;
    this.transferInfoWasShownHolderProvider = transferInfoWasShownHolderProvider;
    this.webGamesUCProvider = webGamesUCProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.onboardingUCProvider = onboardingUCProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.systemAppSettingsUCProvider = systemAppSettingsUCProvider;
    this.chatControllerProvider = chatControllerProvider;
    this.chatNotificationsUCProvider = chatNotificationsUCProvider;
    this.couponHistoryNotificationUCProvider = couponHistoryNotificationUCProvider;
    // Once assigned, the fields are final and never change, so one factory always draws from the
    // same 35 providers for every view model it builds.
    this.createAuthProcessUCProvider = createAuthProcessUCProvider;
  }

  /**
   * Resolves the 35 providers in argument order, because Java evaluates method arguments left to
   * right, then builds the view model through newInstance. For example, if the fifth provider,
   * betControllerProvider, throws, the first four have already been resolved, the other thirty are
   * never asked, and no view model is created. Each call ends in a new NavigatorViewModel, so two
   * get() calls give two separate view models even when their scoped dependencies are shared.
   */
  @Override
  public NavigatorViewModel get() {
    return newInstance(scopesProvider.get(), schedulersProvider.get(), historyRepositoryProvider.get(), sessionUpdaterProvider.get(), betControllerProvider.get(), appFeaturesProvider.get(), bonusesRepositoryProvider.get(), sessionRestrictionDelegateProvider.get(), appUpdateMainVMDelegateProvider.get(), disciplineContentRepositoryProvider.get(), detachedAudioTranslationVMDelegateProvider.get(), unauthorizedControlsVMDelegateProvider.get(), drawerHostVMDelegateProvider.get(), localeManagerProvider.get(), localeSettingsRepositoryProvider.get(), freeBetsUCProvider.get(), freeSpinsUCProvider.get(), sessionWatcherProvider.get(), inAppMessagingPopupsUCProvider.get(), profileControllerProvider.get(), profileSettingsControllerProvider.get(), synchonizableClockProvider.get(), bannerSettingsUseCaseProvider.get(), betSellUCProvider.get(), biometricVMDelegateProvider.get(), transferInfoWasShownHolderProvider.get(), webGamesUCProvider.get(), appMetaInfoProvider.get(), onboardingUCProvider.get(), currencyFormatterProvider.get(), systemAppSettingsUCProvider.get(), chatControllerProvider.get(), chatNotificationsUCProvider.get(), couponHistoryNotificationUCProvider.get(), createAuthProcessUCProvider.get());
  }

  /**
   * Static entry point for wiring the factory into the graph. It adds nothing to the constructor
   * and returns a new factory on every call, with no caching.
   */
  public static NavigatorViewModel_Factory create(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IHistoryRepositoryRx> historyRepositoryProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<IBetController> betControllerProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IBonusesRepositoryRx> bonusesRepositoryProvider,
      Provider<ISessionRestrictionUC> sessionRestrictionDelegateProvider,
      Provider<IAppUpdateMainVMDelegate> appUpdateMainVMDelegateProvider,
      Provider<IDisciplineContentRepository> disciplineContentRepositoryProvider,
      Provider<IDetachedAudioTranslationVMDelegate> detachedAudioTranslationVMDelegateProvider,
      Provider<IUnauthorizedControlsVMDelegate> unauthorizedControlsVMDelegateProvider,
      Provider<IDrawerHostVMDelegate> drawerHostVMDelegateProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<ILocaleSettingsRepository> localeSettingsRepositoryProvider,
      Provider<IFreeBetsUC> freeBetsUCProvider, Provider<IFreeSpinsUC> freeSpinsUCProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IProfileController.Watcher> profileControllerProvider,
      Provider<IProfileSettingsController.Watcher> profileSettingsControllerProvider,
      Provider<ISynchronizableClock> synchonizableClockProvider,
      Provider<IBannerSettingsUseCase> bannerSettingsUseCaseProvider,
      Provider<IBetSellUC> betSellUCProvider,
      Provider<IBiometricVMDelegate> biometricVMDelegateProvider,
      Provider<TransferInfoWasShownHolder> transferInfoWasShownHolderProvider,
      Provider<IWebGamesUC> webGamesUCProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IOnboardingUC> onboardingUCProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<ISystemAppSettingsUC> systemAppSettingsUCProvider,
      Provider<IChatController> chatControllerProvider,
      Provider<IChatNotificationsUC> chatNotificationsUCProvider,
      Provider<ICouponHistoryNotificationUC> couponHistoryNotificationUCProvider,
      Provider<ICreateAuthProcessUC> createAuthProcessUCProvider) {
    // Passes the providers in the constructor's order. Provider is invariant and every dependency
    // type here differs, so a misplaced argument in this call fails to compile instead of wiring
    // the wrong dependency.
    return new NavigatorViewModel_Factory(scopesProvider, schedulersProvider, historyRepositoryProvider, sessionUpdaterProvider, betControllerProvider, appFeaturesProvider, bonusesRepositoryProvider, sessionRestrictionDelegateProvider, appUpdateMainVMDelegateProvider, disciplineContentRepositoryProvider, detachedAudioTranslationVMDelegateProvider, unauthorizedControlsVMDelegateProvider, drawerHostVMDelegateProvider, localeManagerProvider, localeSettingsRepositoryProvider, freeBetsUCProvider, freeSpinsUCProvider, sessionWatcherProvider, inAppMessagingPopupsUCProvider, profileControllerProvider, profileSettingsControllerProvider, synchonizableClockProvider, bannerSettingsUseCaseProvider, betSellUCProvider, biometricVMDelegateProvider, transferInfoWasShownHolderProvider, webGamesUCProvider, appMetaInfoProvider, onboardingUCProvider, currencyFormatterProvider, systemAppSettingsUCProvider, chatControllerProvider, chatNotificationsUCProvider, couponHistoryNotificationUCProvider, createAuthProcessUCProvider);
  }

  /**
   * Takes ready instances instead of providers, so a caller that already holds the dependencies
   * can build the view model without wrapping each one in a Provider. Like the constructor, it
   * does no null checks of its own.
   */
  public static NavigatorViewModel newInstance(IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, IHistoryRepositoryRx historyRepository,
      ISessionController.Updater sessionUpdater, IBetController betController,
      IAppFeatures appFeatures, IBonusesRepositoryRx bonusesRepository,
      ISessionRestrictionUC sessionRestrictionDelegate,
      IAppUpdateMainVMDelegate appUpdateMainVMDelegate,
      IDisciplineContentRepository disciplineContentRepository,
      IDetachedAudioTranslationVMDelegate detachedAudioTranslationVMDelegate,
      IUnauthorizedControlsVMDelegate unauthorizedControlsVMDelegate,
      IDrawerHostVMDelegate drawerHostVMDelegate, ILocaleManager localeManager,
      ILocaleSettingsRepository localeSettingsRepository, IFreeBetsUC freeBetsUC,
      IFreeSpinsUC freeSpinsUC, ISessionController.Watcher sessionWatcher,
      IInAppMessagingPopupsUC inAppMessagingPopupsUC, IProfileController.Watcher profileController,
      IProfileSettingsController.Watcher profileSettingsController,
      ISynchronizableClock synchonizableClock, IBannerSettingsUseCase bannerSettingsUseCase,
      IBetSellUC betSellUC, IBiometricVMDelegate biometricVMDelegate,
      TransferInfoWasShownHolder transferInfoWasShownHolder, IWebGamesUC webGamesUC,
      IAppMetaInfo appMetaInfo, IOnboardingUC onboardingUC,
      ICurrencyFormatter currencyFormatter, ISystemAppSettingsUC systemAppSettingsUC,
      IChatController chatController, IChatNotificationsUC chatNotificationsUC,
      ICouponHistoryNotificationUC couponHistoryNotificationUC,
      ICreateAuthProcessUC createAuthProcessUC) {
    // Builds a new view model on every call. The arguments go by position, so this list must
    // follow NavigatorViewModel's constructor parameter order exactly.
    return new NavigatorViewModel(scopesProvider, schedulersProvider, historyRepository, sessionUpdater, betController, appFeatures, bonusesRepository, sessionRestrictionDelegate, appUpdateMainVMDelegate, disciplineContentRepository, detachedAudioTranslationVMDelegate, unauthorizedControlsVMDelegate, drawerHostVMDelegate, localeManager, localeSettingsRepository, freeBetsUC, freeSpinsUC, sessionWatcher, inAppMessagingPopupsUC, profileController, profileSettingsController, synchonizableClock, bannerSettingsUseCase, betSellUC, biometricVMDelegate, transferInfoWasShownHolder, webGamesUC, appMetaInfo, onboardingUC, currencyFormatter, systemAppSettingsUC, chatController, chatNotificationsUC, couponHistoryNotificationUC, createAuthProcessUC);
  }
}
