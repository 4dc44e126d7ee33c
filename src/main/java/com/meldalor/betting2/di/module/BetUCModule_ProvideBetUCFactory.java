/*
 * Dagger factory that builds IBetUC through BetUCModule.provideBetUC. The constructor or create
 * stores the module and one Provider per dependency. get() asks every provider for a value in the
 * order of the module method's parameters and hands them to proxyProvideBetUC, which calls the
 * module and rejects a null result. No instance is cached here, so each get() runs provideBetUC
 * again and pulls fresh values from the providers unless those providers cache on their own.
 */
package com.meldalor.betting2.di.module;

import com.meldalor.betting.domain.controller.IBetController;
import com.meldalor.betting.domain.controller.IPreferencesController;
import com.meldalor.betting2.domain.usecase.IBetUC;
import com.meldalor.coupon.domain.repository.base.ICouponRepository;
import com.meldalor.data.cache.contract.ICacheFactory;
import com.meldalor.data.controller.contract.ICurrencyConverter;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.subscription.domain.usecase.ICouponSubscriptionUC;
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

/**
 * Implementing Factory lets the component use this object wherever a Provider<IBetUC> is required.
 */
public final class BetUCModule_ProvideBetUCFactory implements Factory<IBetUC> {
  /**
   * Module whose provideBetUC does the actual construction; it is passed as the receiver, not as
   * one of the dependencies.
   */
  private final BetUCModule module;

  private final Provider<IEventSubscriptionUC> eventSubscriptionUCProvider;

  private final Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<IBetController> betControllerProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<ISessionController.Updater> sessionUpdaterProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IPreferencesController.Watcher> preferencesWatcherProvider;

  /**
   * Both repository providers have the same type, ICouponRepository, so only their position tells
   * cart from single-bet; swapping them in any argument list still compiles but hands the use case
   * the other repository.
   */
  private final Provider<ICouponRepository> cartRepositoryProvider;

  private final Provider<ICouponRepository> singleBetRepositoryProvider;

  private final Provider<ICurrencyConverter> currencyConverterProvider;

  private final Provider<ICacheFactory> cacheFactoryProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  /**
   * Only stores the providers without calling them, so no dependency is created until get() runs.
   */
  public BetUCModule_ProvideBetUCFactory(
      BetUCModule module,
      Provider<IEventSubscriptionUC> eventSubscriptionUCProvider,
      Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider,
      Provider<Locale> localeProvider,
      Provider<IBetController> betControllerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IPreferencesController.Watcher> preferencesWatcherProvider,
      Provider<ICouponRepository> cartRepositoryProvider,
      Provider<ICouponRepository> singleBetRepositoryProvider,
      Provider<ICurrencyConverter> currencyConverterProvider,
      Provider<ICacheFactory> cacheFactoryProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    this.module = module;
    this.eventSubscriptionUCProvider = eventSubscriptionUCProvider;
    this.couponSubscriptionUCProvider = couponSubscriptionUCProvider;
    this.localeProvider = localeProvider;
    this.betControllerProvider = betControllerProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.sessionUpdaterProvider = sessionUpdaterProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.preferencesWatcherProvider = preferencesWatcherProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.singleBetRepositoryProvider = singleBetRepositoryProvider;
    this.currencyConverterProvider = currencyConverterProvider;
    this.cacheFactoryProvider = cacheFactoryProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public IBetUC get() {
    // Arguments are evaluated left to right, so the providers are queried in the listed order
    // before the module method runs; if any provider throws, provideBetUC is never reached.
    return proxyProvideBetUC(
        module,
        eventSubscriptionUCProvider.get(),
        couponSubscriptionUCProvider.get(),
        localeProvider.get(),
        betControllerProvider.get(),
        sessionWatcherProvider.get(),
        sessionUpdaterProvider.get(),
        profileWatcherProvider.get(),
        preferencesWatcherProvider.get(),
        cartRepositoryProvider.get(),
        singleBetRepositoryProvider.get(),
        currencyConverterProvider.get(),
        cacheFactoryProvider.get(),
        appFeaturesProvider.get());
  }

  /**
   * Forwards its arguments unchanged to the constructor and adds no checks; it is equivalent to
   * calling the constructor directly.
   */
  public static BetUCModule_ProvideBetUCFactory create(
      BetUCModule module,
      Provider<IEventSubscriptionUC> eventSubscriptionUCProvider,
      Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider,
      Provider<Locale> localeProvider,
      Provider<IBetController> betControllerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IPreferencesController.Watcher> preferencesWatcherProvider,
      Provider<ICouponRepository> cartRepositoryProvider,
      Provider<ICouponRepository> singleBetRepositoryProvider,
      Provider<ICurrencyConverter> currencyConverterProvider,
      Provider<ICacheFactory> cacheFactoryProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    return new BetUCModule_ProvideBetUCFactory(
        module,
        eventSubscriptionUCProvider,
        couponSubscriptionUCProvider,
        localeProvider,
        betControllerProvider,
        sessionWatcherProvider,
        sessionUpdaterProvider,
        profileWatcherProvider,
        preferencesWatcherProvider,
        cartRepositoryProvider,
        singleBetRepositoryProvider,
        currencyConverterProvider,
        cacheFactoryProvider,
        appFeaturesProvider);
  }

  /**
   * Takes already-resolved values instead of providers, so it can be called once the dependencies
   * exist; get() is one such caller.
   */
  public static IBetUC proxyProvideBetUC(
      BetUCModule instance,
      IEventSubscriptionUC eventSubscriptionUC,
      ICouponSubscriptionUC couponSubscriptionUC,
      Locale locale,
      IBetController betController,
      ISessionController.Watcher sessionWatcher,
      ISessionController.Updater sessionUpdater,
      IProfileController.Watcher profileWatcher,
      IPreferencesController.Watcher preferencesWatcher,
      ICouponRepository cartRepository,
      ICouponRepository singleBetRepository,
      ICurrencyConverter currencyConverter,
      ICacheFactory cacheFactory,
      AppFeatures appFeatures) {
    IBetUC result =
        instance.provideBetUC(
            eventSubscriptionUC,
            couponSubscriptionUC,
            locale,
            betController,
            sessionWatcher,
            sessionUpdater,
            profileWatcher,
            preferencesWatcher,
            cartRepository,
            singleBetRepository,
            currencyConverter,
            cacheFactory,
            appFeatures);
    // checkNotNull throws a NullPointerException with this message if provideBetUC returned null;
    // otherwise the same object is returned unchanged.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
