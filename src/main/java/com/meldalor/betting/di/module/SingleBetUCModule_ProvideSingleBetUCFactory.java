/*
 * Assembles an ISingleBetUC from fourteen dependencies: locale, bet controller, session watcher
 * and updater, profile and preferences watchers, restriction agent, two coupon repositories,
 * currency converter and formatter, analytics controller, cache factory and app features. get()
 * resolves every provider in declaration order and forwards the values by position through
 * proxyProvideSingleBetUC to SingleBetUCModule.provideSingleBetUC. No result is kept between
 * calls, so whether instances are shared is governed by the injected providers. A null from the
 * module is turned into a NullPointerException.
 */
package com.meldalor.betting.di.module;

import com.meldalor.betting.domain.controller.IBetController;
import com.meldalor.betting.domain.controller.IPreferencesController;
import com.meldalor.betting.domain.usecase.betplace.singlebet.ISingleBetUC;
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

public final class SingleBetUCModule_ProvideSingleBetUCFactory implements Factory<ISingleBetUC> {
  private final SingleBetUCModule module;

  private final Provider<Locale> localeProvider;

  private final Provider<IBetController> betControllerProvider;

  /**
   * The session Watcher and Updater are distinct types, so each arrives through its own provider
   * and its own position in every parameter list.
   */
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<ISessionController.Updater> sessionUpdaterProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IPreferencesController.Watcher> preferencesWatcherProvider;

  private final Provider<IRestrictionAgent> restrictionAgentProvider;

  /**
   * This field has the same type, ICouponRepository, as singleBetRepositoryProvider. The compiler
   * therefore cannot catch the two being swapped; only their position tells them apart in the
   * constructor, create and the proxy method.
   */
  private final Provider<ICouponRepository> cartRepositoryProvider;

  /**
   * Must stay directly after cartRepositoryProvider in every parameter list and call below. A swap
   * still compiles and would silently hand the use case the wrong repository.
   */
  private final Provider<ICouponRepository> singleBetRepositoryProvider;

  private final Provider<ICurrencyConverter> currencyConverterProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<IAnalyticController> analyticsControllerProvider;

  private final Provider<ICacheFactory> cacheFactoryProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  public SingleBetUCModule_ProvideSingleBetUCFactory(
      SingleBetUCModule module, Provider<Locale> localeProvider, Provider<IBetController> betControllerProvider, Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<ISessionController.Updater> sessionUpdaterProvider, Provider<IProfileController.Watcher> profileWatcherProvider, Provider<IPreferencesController.Watcher> preferencesWatcherProvider, Provider<IRestrictionAgent> restrictionAgentProvider, Provider<ICouponRepository> cartRepositoryProvider, Provider<ICouponRepository> singleBetRepositoryProvider, Provider<ICurrencyConverter> currencyConverterProvider, Provider<CurrencyFormatter> currencyFormatterProvider, Provider<IAnalyticController> analyticsControllerProvider, Provider<ICacheFactory> cacheFactoryProvider, Provider<AppFeatures> appFeaturesProvider) {
    this.module = module;
    this.localeProvider = localeProvider;
    this.betControllerProvider = betControllerProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.sessionUpdaterProvider = sessionUpdaterProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.preferencesWatcherProvider = preferencesWatcherProvider;
    this.restrictionAgentProvider = restrictionAgentProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.singleBetRepositoryProvider = singleBetRepositoryProvider;
    this.currencyConverterProvider = currencyConverterProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.cacheFactoryProvider = cacheFactoryProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public ISingleBetUC get() {
    // All fourteen providers are called before the module runs. One failing dependency aborts the
    // whole construction, so no partly built use case is returned.
    return proxyProvideSingleBetUC(module, localeProvider.get(), betControllerProvider.get(), sessionWatcherProvider.get(), sessionUpdaterProvider.get(), profileWatcherProvider.get(), preferencesWatcherProvider.get(), restrictionAgentProvider.get(), cartRepositoryProvider.get(), singleBetRepositoryProvider.get(), currencyConverterProvider.get(), currencyFormatterProvider.get(), analyticsControllerProvider.get(), cacheFactoryProvider.get(), appFeaturesProvider.get());
  }

  /**
   * Mirrors the constructor argument for argument, including the order of the two
   * ICouponRepository providers, which must match for the repositories to land in the right slots.
   */
  public static SingleBetUCModule_ProvideSingleBetUCFactory create(
      SingleBetUCModule module, Provider<Locale> localeProvider, Provider<IBetController> betControllerProvider, Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<ISessionController.Updater> sessionUpdaterProvider, Provider<IProfileController.Watcher> profileWatcherProvider, Provider<IPreferencesController.Watcher> preferencesWatcherProvider, Provider<IRestrictionAgent> restrictionAgentProvider, Provider<ICouponRepository> cartRepositoryProvider, Provider<ICouponRepository> singleBetRepositoryProvider, Provider<ICurrencyConverter> currencyConverterProvider, Provider<CurrencyFormatter> currencyFormatterProvider, Provider<IAnalyticController> analyticsControllerProvider, Provider<ICacheFactory> cacheFactoryProvider, Provider<AppFeatures> appFeaturesProvider) {
    return new SingleBetUCModule_ProvideSingleBetUCFactory(module, localeProvider, betControllerProvider, sessionWatcherProvider, sessionUpdaterProvider, profileWatcherProvider, preferencesWatcherProvider, restrictionAgentProvider, cartRepositoryProvider, singleBetRepositoryProvider, currencyConverterProvider, currencyFormatterProvider, analyticsControllerProvider, cacheFactoryProvider, appFeaturesProvider);
  }

  public static ISingleBetUC proxyProvideSingleBetUC(SingleBetUCModule instance, Locale locale,
      IBetController betController, ISessionController.Watcher sessionWatcher,
      ISessionController.Updater sessionUpdater, IProfileController.Watcher profileWatcher,
      IPreferencesController.Watcher preferencesWatcher, IRestrictionAgent restrictionAgent,
      ICouponRepository cartRepository, ICouponRepository singleBetRepository,
      ICurrencyConverter currencyConverter, CurrencyFormatter currencyFormatter,
      IAnalyticController analyticsController, ICacheFactory cacheFactory,
      AppFeatures appFeatures) {
    // The arguments reach provideSingleBetUC in exactly this order. checkNotNull passes a non-null
    // result through unchanged and throws NullPointerException with the message if the module
    // returns null.
    return Preconditions.checkNotNull(instance.provideSingleBetUC(locale, betController, sessionWatcher, sessionUpdater, profileWatcher, preferencesWatcher, restrictionAgent, cartRepository, singleBetRepository, currencyConverter, currencyFormatter, analyticsController, cacheFactory, appFeatures), "Cannot return null from a non-@Nullable @Provides method");
  }
}
