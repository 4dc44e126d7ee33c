/*
 * Supplies IBetUC objects through Dagger's Factory contract: the BetUCModule and twelve dependency
 * providers are stored up front, and nothing is resolved until get() is called. Each get() asks
 * every provider for a value, hands the twelve values to the module's provideBetUC, and returns
 * what it builds. The object keeps no result between calls, so repeated get() calls reach the
 * module again each time. get() and proxyProvideBetUC share the same final step, which turns a
 * null from the module into an exception.
 */
package com.meldalor.event.di.module;

import com.meldalor.betting.domain.controller.IBetController;
import com.meldalor.betting.domain.controller.IPreferencesController;
import com.meldalor.betting2.domain.usecase.IBetUC;
import com.meldalor.coupon.domain.repository.base.ICouponRepository;
import com.meldalor.data.cache.contract.ICacheFactory;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.subscription.domain.usecase.ICouponSubscriptionUC;
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class BetUCModule_ProvideBetUCFactory implements Factory<IBetUC> {
  /**
   * Module whose provideBetUC builds the result; the same module object is used for every get()
   * call.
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
   * cartRepositoryProvider and singleBetRepositoryProvider have the same type, ICouponRepository,
   * so only their position in the constructor and create argument lists tells them apart; swapping
   * the two arguments still compiles and passes each repository where the other is expected.
   */
  private final Provider<ICouponRepository> cartRepositoryProvider;

  private final Provider<ICouponRepository> singleBetRepositoryProvider;

  private final Provider<ICacheFactory> cacheFactoryProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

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
      Provider<ICacheFactory> cacheFactoryProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    // Assignments do no null checks, so a null provider goes unnoticed here and only fails when
    // get() first calls it.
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
    this.cacheFactoryProvider = cacheFactoryProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public IBetUC get() {
    // Java evaluates arguments left to right, so the providers are queried in field order,
    // starting with eventSubscriptionUCProvider; if one throws, the later providers are not
    // queried and provideBetUC is not called.
    return proxyProvideBetUC(module, eventSubscriptionUCProvider.get(), couponSubscriptionUCProvider.get(), localeProvider.get(), betControllerProvider.get(), sessionWatcherProvider.get(), sessionUpdaterProvider.get(), profileWatcherProvider.get(), preferencesWatcherProvider.get(), cartRepositoryProvider.get(), singleBetRepositoryProvider.get(), cacheFactoryProvider.get(), appFeaturesProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameters in the same order; it returns a
   * new factory on each call and resolves nothing.
   */
  public static BetUCModule_ProvideBetUCFactory create(BetUCModule module,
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
      Provider<ICacheFactory> cacheFactoryProvider, Provider<AppFeatures> appFeaturesProvider) {
    return new BetUCModule_ProvideBetUCFactory(module, eventSubscriptionUCProvider, couponSubscriptionUCProvider, localeProvider, betControllerProvider, sessionWatcherProvider, sessionUpdaterProvider, profileWatcherProvider, preferencesWatcherProvider, cartRepositoryProvider, singleBetRepositoryProvider, cacheFactoryProvider, appFeaturesProvider);
  }

  /**
   * Lets a caller that already holds the twelve resolved values call the module directly, without
   * providers; get() routes through here so both paths share the null check.
   */
  public static IBetUC proxyProvideBetUC(BetUCModule instance,
      IEventSubscriptionUC eventSubscriptionUC,
      ICouponSubscriptionUC couponSubscriptionUC, Locale locale, IBetController betController,
      ISessionController.Watcher sessionWatcher, ISessionController.Updater sessionUpdater,
      IProfileController.Watcher profileWatcher,
      IPreferencesController.Watcher preferencesWatcher, ICouponRepository cartRepository,
      ICouponRepository singleBetRepository, ICacheFactory cacheFactory, AppFeatures appFeatures) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when provideBetUC
    // returns null, so get() never hands out null.
    return Preconditions.checkNotNull(instance.provideBetUC(eventSubscriptionUC, couponSubscriptionUC, locale, betController, sessionWatcher, sessionUpdater, profileWatcher, preferencesWatcher, cartRepository, singleBetRepository, cacheFactory, appFeatures), "Cannot return null from a non-@Nullable @Provides method");
  }
}
