/*
 * Assembles an IFastBetUC through FastBetUCModule.provideFastBetUC from fifteen dependencies. They
 * are the same collaborators the coupon factory uses, with a preferences Updater added and the
 * single coupon repository replaced by two ICouponRepository Providers. The factory stores
 * Providers only. get resolves all fifteen in order and delegates to the static
 * proxyProvideFastBetUC, which calls the module and turns a null result into a
 * NullPointerException.
 */
package com.meldalor.betting.di.module;

import com.meldalor.betting.domain.controller.IBetController;
import com.meldalor.betting.domain.controller.IPreferencesController;
import com.meldalor.betting.domain.usecase.betplace.fastbet.IFastBetUC;
import com.meldalor.coupon.domain.repository.base.ICouponRepository;
import com.meldalor.data.cache.contract.ICacheFactory;
import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.ICurrencyConverter;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.restriction.domain.agent.IRestrictionAgent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class FastBetUCModule_ProvideFastBetUCFactory implements Factory<IFastBetUC> {
  private final FastBetUCModule module;

  private final Provider<Locale> localeProvider;

  private final Provider<IBetController> betControllerProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<ISessionController.Updater> sessionUpdaterProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IPreferencesController.Watcher> preferencesWatcherProvider;

  /**
   * The preferences Updater is the extra dependency the coupon use case does not receive; both
   * this and the preferences Watcher Provider are resolved on every get.
   */
  private final Provider<IPreferencesController.Updater> preferencesUpdaterProvider;

  private final Provider<IRestrictionAgent> restrictionAgentProvider;

  /**
   * castRepositoryProvider and singleBetRepositoryProvider share the type ICouponRepository, so
   * nothing but position separates them. They must stay in this order, cast before single bet, in
   * the constructor, create, get and proxyProvideFastBetUC. A swap compiles and silently gives the
   * module each repository in the other's place.
   */
  private final Provider<ICouponRepository> castRepositoryProvider;

  /**
   * Whether this and the cast repository resolve to different objects depends entirely on the two
   * Providers passed in; the factory does not compare or check them.
   */
  private final Provider<ICouponRepository> singleBetRepositoryProvider;

  private final Provider<ICurrencyConverter> currencyConverterProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<IAnalyticController> analyticsControllerProvider;

  private final Provider<ICacheFactory> cacheFactoryProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  public FastBetUCModule_ProvideFastBetUCFactory(FastBetUCModule module,
      Provider<Locale> localeProvider, Provider<IBetController> betControllerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IPreferencesController.Watcher> preferencesWatcherProvider,
      Provider<IPreferencesController.Updater> preferencesUpdaterProvider,
      Provider<IRestrictionAgent> restrictionAgentProvider,
      Provider<ICouponRepository> castRepositoryProvider,
      Provider<ICouponRepository> singleBetRepositoryProvider,
      Provider<ICurrencyConverter> currencyConverterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IAnalyticController> analyticsControllerProvider,
      Provider<ICacheFactory> cacheFactoryProvider, Provider<AppFeatures> appFeaturesProvider) {
    // Plain field assignment: no Provider is called and no argument is null-checked, so a bad
    // wiring shows up only on the first get.
    this.module = module;
    this.localeProvider = localeProvider;
    this.betControllerProvider = betControllerProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.sessionUpdaterProvider = sessionUpdaterProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.preferencesWatcherProvider = preferencesWatcherProvider;
    this.preferencesUpdaterProvider = preferencesUpdaterProvider;
    this.restrictionAgentProvider = restrictionAgentProvider;
    this.castRepositoryProvider = castRepositoryProvider;
    this.singleBetRepositoryProvider = singleBetRepositoryProvider;
    this.currencyConverterProvider = currencyConverterProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.cacheFactoryProvider = cacheFactoryProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public IFastBetUC get() {
    // Sixteen arguments, the module plus fifteen resolved values, are evaluated left to right. If
    // any Provider throws, the ones after it are not called and provideFastBetUC does not run.
    return proxyProvideFastBetUC(module, localeProvider.get(), betControllerProvider.get(), sessionWatcherProvider.get(), sessionUpdaterProvider.get(), profileWatcherProvider.get(), preferencesWatcherProvider.get(), preferencesUpdaterProvider.get(), restrictionAgentProvider.get(), castRepositoryProvider.get(), singleBetRepositoryProvider.get(), currencyConverterProvider.get(), currencyFormatterProvider.get(), analyticsControllerProvider.get(), cacheFactoryProvider.get(), appFeaturesProvider.get());
  }

  public static FastBetUCModule_ProvideFastBetUCFactory create(FastBetUCModule module,
      Provider<Locale> localeProvider, Provider<IBetController> betControllerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IPreferencesController.Watcher> preferencesWatcherProvider,
      Provider<IPreferencesController.Updater> preferencesUpdaterProvider,
      Provider<IRestrictionAgent> restrictionAgentProvider,
      Provider<ICouponRepository> castRepositoryProvider,
      Provider<ICouponRepository> singleBetRepositoryProvider,
      Provider<ICurrencyConverter> currencyConverterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IAnalyticController> analyticsControllerProvider,
      Provider<ICacheFactory> cacheFactoryProvider, Provider<AppFeatures> appFeaturesProvider) {
    // Mirrors the constructor parameter for parameter, including the order of the two repository
    // Providers.
    return new FastBetUCModule_ProvideFastBetUCFactory(module, localeProvider, betControllerProvider, sessionWatcherProvider, sessionUpdaterProvider, profileWatcherProvider, preferencesWatcherProvider, preferencesUpdaterProvider, restrictionAgentProvider, castRepositoryProvider, singleBetRepositoryProvider, currencyConverterProvider, currencyFormatterProvider, analyticsControllerProvider, cacheFactoryProvider, appFeaturesProvider);
  }

  public static IFastBetUC proxyProvideFastBetUC(FastBetUCModule module, Locale locale,
      IBetController betController, ISessionController.Watcher sessionWatcher,
      ISessionController.Updater sessionUpdater, IProfileController.Watcher profileWatcher,
      IPreferencesController.Watcher preferencesWatcher,
      IPreferencesController.Updater preferencesUpdater,
      IRestrictionAgent restrictionAgent, ICouponRepository castRepository,
      ICouponRepository singleBetRepository, ICurrencyConverter currencyConverter,
      CurrencyFormatter currencyFormatter, IAnalyticController analyticsController,
      ICacheFactory cacheFactory, AppFeatures appFeatures) {
    // Only the returned use case is checked: if provideFastBetUC yields null, checkNotNull throws
    // a NullPointerException with this message, while arguments passed into the proxy are
    // forwarded without any check.
    return Preconditions.checkNotNull(module.provideFastBetUC(locale, betController, sessionWatcher, sessionUpdater, profileWatcher, preferencesWatcher, preferencesUpdater, restrictionAgent, castRepository, singleBetRepository, currencyConverter, currencyFormatter, analyticsController, cacheFactory, appFeatures), "Cannot return null from a non-@Nullable @Provides method");
  }
}
