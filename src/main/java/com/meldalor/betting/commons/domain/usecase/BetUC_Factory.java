/*
 * Builds BetUC objects for Dagger by holding one javax.inject Provider for each BetUC constructor
 * argument and resolving them only when an instance is requested. The static create method wraps
 * the providers into a factory. get then resolves every provider and hands the results to
 * newInstance, which is the only place that calls the BetUC constructor. No state is shared
 * between calls beyond the stored provider references, so each get call builds a new BetUC from
 * whatever the providers return at that moment. The argument order is the contract with BetUC's
 * constructor and must stay identical in the constructor, create, get and newInstance.
 */
package com.meldalor.betting.commons.domain.usecase;

import com.meldalor.analytics.api.domain.controller.IAnalyticsController;
import com.meldalor.betting.api.domain.controller.IBetController;
import com.meldalor.betting.api.domain.controller.IBetPreferencesController;
import com.meldalor.betting.commons.local.IBonusFreeBetForUseDataSource;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.data.RuntimeData;
import com.meldalor.core.api.data.cashe.ICacheFactory;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;
import com.meldalor.core.currency.api.domain.ICurrencyFactory;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.core.sportbook.api.factorscatalog.IFactorsCatalogRepository;
import com.meldalor.coupon.api.domain.repository.ICouponRepository;
import com.meldalor.onboarding.api.domain.IOnboardingController;
import com.meldalor.subscription.api.domain.usecase.ICouponSubscriptionUC;
import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC;
import com.meldalor.tax.api.domain.provider.ITaxInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Fields are final and set once in the constructor, so one factory keeps the same set of providers
 * for its whole life and needs no synchronization of its own.
 */
public final class BetUC_Factory implements Factory<BetUC> {
  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<IBetStateManager> stateManagerProvider;

  /**
   * This has the same type as cartRepositoryProvider, so only the argument position tells the two
   * apart. Swapping them in any of the four parameter lists still compiles but silently gives
   * BetUC the cart repository as its single-bet repository.
   */
  private final Provider<ICouponRepository> singleBetRepositoryProvider;

  /**
   * This is the second ICouponRepository provider and must stay directly after
   * singleBetRepositoryProvider in every argument list, for the reason given on that field.
   */
  private final Provider<ICouponRepository> cartRepositoryProvider;

  private final Provider<IBetController> betControllerProvider;

  private final Provider<IEventSubscriptionUC> eventSubscriptionUCProvider;

  private final Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<ISessionController.Updater> sessionUpdaterProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IProfileController.Consumer> profileConsumerProvider;

  /**
   * This has the same type as betSettingsWatcherProvider further down. The two are kept and
   * resolved separately, so keep their positions, twelfth and twenty-third, in step across all
   * argument lists.
   */
  private final Provider<IBetPreferencesController.Watcher> betPreferencesWatcherProvider;

  private final Provider<IBetPreferencesController.Consumer> betPreferencesConsumerProvider;

  private final Provider<IBetPreferencesController.Updater> betPreferencesUpdaterProvider;

  private final Provider<IBonusFreeBetForUseDataSource> selectedBonusFreeBetDataSourceProvider;

  private final Provider<ICacheFactory> cacheFactoryProvider;

  private final Provider<RuntimeData> runtimeDataProvider;

  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  private final Provider<ICurrencyFactory> currencyFactoryProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  /**
   * Supplies the scheduler abstraction BetUC receives. The factory itself runs entirely on the
   * calling thread and schedules nothing.
   */
  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<ITaxInfoProvider> taxInfoProvider;

  /**
   * This is the second IBetPreferencesController.Watcher provider. get resolves it on its own,
   * with no link to betPreferencesWatcherProvider, so BetUC receives whatever instance this
   * provider yields.
   */
  private final Provider<IBetPreferencesController.Watcher> betSettingsWatcherProvider;

  private final Provider<IAnalyticsController> analyticsControllerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IFactorsCatalogRepository> factorsCatalogRepositoryProvider;

  private final Provider<IOnboardingController> onboardingControllerProvider;

  /**
   * Only stores the providers and calls get on none of them, so building the factory resolves
   * nothing and cannot fail on an unavailable dependency. A null provider shows up only later, as
   * a NullPointerException when get() runs.
   */
  public BetUC_Factory(Provider<ILocaleManager> localeManagerProvider,
      Provider<IBetStateManager> stateManagerProvider,
      Provider<ICouponRepository> singleBetRepositoryProvider,
      Provider<ICouponRepository> cartRepositoryProvider,
      Provider<IBetController> betControllerProvider,
      Provider<IEventSubscriptionUC> eventSubscriptionUCProvider,
      Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IProfileController.Consumer> profileConsumerProvider,
      Provider<IBetPreferencesController.Watcher> betPreferencesWatcherProvider,
      Provider<IBetPreferencesController.Consumer> betPreferencesConsumerProvider,
      Provider<IBetPreferencesController.Updater> betPreferencesUpdaterProvider,
      Provider<IBonusFreeBetForUseDataSource> selectedBonusFreeBetDataSourceProvider,
      Provider<ICacheFactory> cacheFactoryProvider, Provider<RuntimeData> runtimeDataProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<ICurrencyFactory> currencyFactoryProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<ISchedulerProvider> schedulerProvider, Provider<ITaxInfoProvider> taxInfoProvider,
      Provider<IBetPreferencesController.Watcher> betSettingsWatcherProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IFactorsCatalogRepository> factorsCatalogRepositoryProvider,
      Provider<IOnboardingController> onboardingControllerProvider) {
    // Plain reference assignments with no checks or copies. The factory relies entirely on the
    // providers it was given.
    this.localeManagerProvider = localeManagerProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.singleBetRepositoryProvider = singleBetRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.betControllerProvider = betControllerProvider;
    this.eventSubscriptionUCProvider = eventSubscriptionUCProvider;
    this.couponSubscriptionUCProvider = couponSubscriptionUCProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.sessionUpdaterProvider = sessionUpdaterProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.profileConsumerProvider = profileConsumerProvider;
    this.betPreferencesWatcherProvider = betPreferencesWatcherProvider;
    this.betPreferencesConsumerProvider = betPreferencesConsumerProvider;
    this.betPreferencesUpdaterProvider = betPreferencesUpdaterProvider;
    this.selectedBonusFreeBetDataSourceProvider = selectedBonusFreeBetDataSourceProvider;
    this.cacheFactoryProvider = cacheFactoryProvider;
    this.runtimeDataProvider = runtimeDataProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.currencyFactoryProvider = currencyFactoryProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.schedulerProvider = schedulerProvider;
    this.taxInfoProvider = taxInfoProvider;
    this.betSettingsWatcherProvider = betSettingsWatcherProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.factorsCatalogRepositoryProvider = factorsCatalogRepositoryProvider;
    this.onboardingControllerProvider = onboardingControllerProvider;
  }

  /**
   * Each call resolves every provider afresh. Whether a dependency is a new object or a shared one
   * is decided by that provider, but the BetUC returned here is always a new object.
   */
  @Override
  public BetUC get() {
    // Java evaluates these provider calls left to right, so the locale manager is obtained first
    // and the onboarding controller last. If any provider throws, the later providers are not
    // called and no BetUC is built.
    return newInstance(localeManagerProvider.get(), stateManagerProvider.get(), singleBetRepositoryProvider.get(), cartRepositoryProvider.get(), betControllerProvider.get(), eventSubscriptionUCProvider.get(), couponSubscriptionUCProvider.get(), sessionWatcherProvider.get(), sessionUpdaterProvider.get(), profileWatcherProvider.get(), profileConsumerProvider.get(), betPreferencesWatcherProvider.get(), betPreferencesConsumerProvider.get(), betPreferencesUpdaterProvider.get(), selectedBonusFreeBetDataSourceProvider.get(), cacheFactoryProvider.get(), runtimeDataProvider.get(), contentRepositoryProvider.get(), currencyFactoryProvider.get(), appFeaturesProvider.get(), schedulerProvider.get(), taxInfoProvider.get(), betSettingsWatcherProvider.get(), analyticsControllerProvider.get(), appMetaInfoProvider.get(), factorsCatalogRepositoryProvider.get(), onboardingControllerProvider.get());
  }

  /**
   * Static entry point for wiring the factory. It forwards the providers unchanged to the
   * constructor and, like the constructor, resolves nothing, so it is cheap to call while the
   * object graph is still being assembled.
   */
  public static BetUC_Factory create(Provider<ILocaleManager> localeManagerProvider,
      Provider<IBetStateManager> stateManagerProvider,
      Provider<ICouponRepository> singleBetRepositoryProvider,
      Provider<ICouponRepository> cartRepositoryProvider,
      Provider<IBetController> betControllerProvider,
      Provider<IEventSubscriptionUC> eventSubscriptionUCProvider,
      Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IProfileController.Consumer> profileConsumerProvider,
      Provider<IBetPreferencesController.Watcher> betPreferencesWatcherProvider,
      Provider<IBetPreferencesController.Consumer> betPreferencesConsumerProvider,
      Provider<IBetPreferencesController.Updater> betPreferencesUpdaterProvider,
      Provider<IBonusFreeBetForUseDataSource> selectedBonusFreeBetDataSourceProvider,
      Provider<ICacheFactory> cacheFactoryProvider, Provider<RuntimeData> runtimeDataProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<ICurrencyFactory> currencyFactoryProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<ISchedulerProvider> schedulerProvider, Provider<ITaxInfoProvider> taxInfoProvider,
      Provider<IBetPreferencesController.Watcher> betSettingsWatcherProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IFactorsCatalogRepository> factorsCatalogRepositoryProvider,
      Provider<IOnboardingController> onboardingControllerProvider) {
    // Argument order here must mirror the constructor's parameter order exactly, because the
    // same-typed provider pairs would otherwise be crossed without a compile error.
    return new BetUC_Factory(localeManagerProvider, stateManagerProvider, singleBetRepositoryProvider, cartRepositoryProvider, betControllerProvider, eventSubscriptionUCProvider, couponSubscriptionUCProvider, sessionWatcherProvider, sessionUpdaterProvider, profileWatcherProvider, profileConsumerProvider, betPreferencesWatcherProvider, betPreferencesConsumerProvider, betPreferencesUpdaterProvider, selectedBonusFreeBetDataSourceProvider, cacheFactoryProvider, runtimeDataProvider, contentRepositoryProvider, currencyFactoryProvider, appFeaturesProvider, schedulerProvider, taxInfoProvider, betSettingsWatcherProvider, analyticsControllerProvider, appMetaInfoProvider, factorsCatalogRepositoryProvider, onboardingControllerProvider);
  }

  /**
   * Builds a BetUC from instances that are already resolved, bypassing the providers, so a caller
   * holding the objects can construct it with the same argument order get uses. The fully
   * qualified nested names such as IProfileController.Watcher refer to the same types as the
   * imported short forms.
   */
  public static BetUC newInstance(ILocaleManager localeManager, IBetStateManager stateManager,
      ICouponRepository singleBetRepository, ICouponRepository cartRepository,
      IBetController betController, IEventSubscriptionUC eventSubscriptionUC,
      ICouponSubscriptionUC couponSubscriptionUC, ISessionController.Watcher sessionWatcher, ISessionController.Updater sessionUpdater,
      com.meldalor.core.profile.api.domain.IProfileController.Watcher profileWatcher,
      IProfileController.Consumer profileConsumer, com.meldalor.betting.api.domain.controller.IBetPreferencesController.Watcher betPreferencesWatcher,
      com.meldalor.betting.api.domain.controller.IBetPreferencesController.Consumer betPreferencesConsumer,
      com.meldalor.betting.api.domain.controller.IBetPreferencesController.Updater betPreferencesUpdater,
      IBonusFreeBetForUseDataSource selectedBonusFreeBetDataSource, ICacheFactory cacheFactory,
      RuntimeData runtimeData, IContentRepositoryRx contentRepository,
      ICurrencyFactory currencyFactory, IAppFeatures appFeatures, ISchedulerProvider schedulerProvider,
      ITaxInfoProvider taxInfoProvider,
      com.meldalor.betting.api.domain.controller.IBetPreferencesController.Watcher betSettingsWatcher,
      IAnalyticsController analyticsController, IAppMetaInfo appMetaInfo,
      IFactorsCatalogRepository factorsCatalogRepository,
      IOnboardingController onboardingController) {
    // Passes every argument through unchanged and in the order received. This method adds no null
    // checks or defaults, so a null argument reaches BetUC's constructor as is.
    return new BetUC(localeManager, stateManager, singleBetRepository, cartRepository, betController, eventSubscriptionUC, couponSubscriptionUC, sessionWatcher, sessionUpdater, profileWatcher, profileConsumer, betPreferencesWatcher, betPreferencesConsumer, betPreferencesUpdater, selectedBonusFreeBetDataSource, cacheFactory, runtimeData, contentRepository, currencyFactory, appFeatures, schedulerProvider, taxInfoProvider, betSettingsWatcher, analyticsController, appMetaInfo, factorsCatalogRepository, onboardingController);
  }
}
