/*
 * Assembles an ICouponUC from thirteen dependencies and hands them to
 * CouponUCModule.provideCouponUC. They are a Locale, the IBetController, a session Watcher and
 * Updater, profile and preferences Watchers, a restriction agent, one ICouponRepository, the
 * currency converter and formatter, analytics, a cache factory and AppFeatures. The fields hold
 * only Providers; get resolves them all at once and forwards to the static proxyProvideCouponUC,
 * which calls the module and rejects a null use case.
 */
package com.meldalor.betting.di.module;

import com.meldalor.betting.domain.controller.IBetController;
import com.meldalor.betting.domain.controller.IPreferencesController;
import com.meldalor.betting.domain.usecase.betplace.coupon.ICouponUC;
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

public final class CouponUCModule_ProvideCouponUCFactory implements Factory<ICouponUC> {
  private final CouponUCModule module;

  private final Provider<Locale> localeProvider;

  /**
   * The IBetController is not built here but comes from its own Provider, so this use case shares
   * a controller with other consumers only if that Provider returns a shared instance.
   */
  private final Provider<IBetController> betControllerProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  /**
   * Session is supplied both as a Watcher and as an Updater, unlike preferences, which this
   * factory passes only as a Watcher.
   */
  private final Provider<ISessionController.Updater> sessionUpdaterProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IPreferencesController.Watcher> preferencesWatcherProvider;

  private final Provider<IRestrictionAgent> restrictionAgentProvider;

  /**
   * A single ICouponRepository is taken here, whereas the fast-bet factory takes two Providers of
   * this same type.
   */
  private final Provider<ICouponRepository> couponRepositoryProvider;

  private final Provider<ICurrencyConverter> currencyConverterProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<IAnalyticController> analyticsControllerProvider;

  private final Provider<ICacheFactory> cacheFactoryProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  public CouponUCModule_ProvideCouponUCFactory(CouponUCModule module,
      Provider<Locale> localeProvider, Provider<IBetController> betControllerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IPreferencesController.Watcher> preferencesWatcherProvider,
      Provider<IRestrictionAgent> restrictionAgentProvider,
      Provider<ICouponRepository> couponRepositoryProvider,
      Provider<ICurrencyConverter> currencyConverterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IAnalyticController> analyticsControllerProvider,
      Provider<ICacheFactory> cacheFactoryProvider, Provider<AppFeatures> appFeaturesProvider) {
    // Assignment only: the Providers stay unresolved until get, and none of the arguments is
    // checked for null at this point.
    this.module = module;
    this.localeProvider = localeProvider;
    this.betControllerProvider = betControllerProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.sessionUpdaterProvider = sessionUpdaterProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.preferencesWatcherProvider = preferencesWatcherProvider;
    this.restrictionAgentProvider = restrictionAgentProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.currencyConverterProvider = currencyConverterProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.cacheFactoryProvider = cacheFactoryProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public ICouponUC get() {
    // Fourteen arguments are passed by position, so their order must match proxyProvideCouponUC
    // exactly. Each Provider is invoked once per get, left to right, and the module's
    // provideCouponUC runs again on every call.
    return proxyProvideCouponUC(module, localeProvider.get(), betControllerProvider.get(), sessionWatcherProvider.get(), sessionUpdaterProvider.get(), profileWatcherProvider.get(), preferencesWatcherProvider.get(), restrictionAgentProvider.get(), couponRepositoryProvider.get(), currencyConverterProvider.get(), currencyFormatterProvider.get(), analyticsControllerProvider.get(), cacheFactoryProvider.get(), appFeaturesProvider.get());
  }

  public static CouponUCModule_ProvideCouponUCFactory create(CouponUCModule module,
      Provider<Locale> localeProvider, Provider<IBetController> betControllerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IPreferencesController.Watcher> preferencesWatcherProvider,
      Provider<IRestrictionAgent> restrictionAgentProvider,
      Provider<ICouponRepository> couponRepositoryProvider,
      Provider<ICurrencyConverter> currencyConverterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IAnalyticController> analyticsControllerProvider,
      Provider<ICacheFactory> cacheFactoryProvider, Provider<AppFeatures> appFeaturesProvider) {
    // Same parameter order as the constructor; each call returns a separate factory instance.
    return new CouponUCModule_ProvideCouponUCFactory(module, localeProvider, betControllerProvider, sessionWatcherProvider, sessionUpdaterProvider, profileWatcherProvider, preferencesWatcherProvider, restrictionAgentProvider, couponRepositoryProvider, currencyConverterProvider, currencyFormatterProvider, analyticsControllerProvider, cacheFactoryProvider, appFeaturesProvider);
  }

  /**
   * Static, so a component can call the module directly with values it already holds, bypassing
   * Provider lookups. The caller is then responsible for argument order and for its inputs, since
   * only the result is checked.
   */
  public static ICouponUC proxyProvideCouponUC(CouponUCModule module, Locale locale,
      IBetController betController, ISessionController.Watcher sessionWatcher,
      ISessionController.Updater sessionUpdater, IProfileController.Watcher profileWatcher,
      IPreferencesController.Watcher preferencesWatcher, IRestrictionAgent restrictionAgent,
      ICouponRepository couponRepository, ICurrencyConverter currencyConverter,
      CurrencyFormatter currencyFormatter, IAnalyticController analyticsController,
      ICacheFactory cacheFactory, AppFeatures appFeatures) {
    // checkNotNull throws a NullPointerException with this message when provideCouponUC returns
    // null, so the failure surfaces at injection time rather than at first use.
    return Preconditions.checkNotNull(module.provideCouponUC(locale, betController, sessionWatcher, sessionUpdater, profileWatcher, preferencesWatcher, restrictionAgent, couponRepository, currencyConverter, currencyFormatter, analyticsController, cacheFactory, appFeatures), "Cannot return null from a non-@Nullable @Provides method");
  }
}
