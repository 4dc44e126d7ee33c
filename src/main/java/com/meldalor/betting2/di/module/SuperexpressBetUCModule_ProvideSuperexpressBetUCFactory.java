/*
 * Dagger factory that produces ISuperexpressBetUC from
 * SuperexpressBetUCModule.provideSuperexpressBetUC. It keeps the module and ten dependency
 * providers. get() resolves all ten and passes them, with the module, to
 * proxyProvideSuperexpressBetUC, which invokes the module method and throws if it returns null.
 * Nothing is memoised here, so every get() calls the module method again.
 */
package com.meldalor.betting2.di.module;

import com.meldalor.betting.domain.controller.IBetController;
import com.meldalor.betting.domain.controller.IPreferencesController;
import com.meldalor.betting2.domain.usecase.ISuperexpressBetUC;
import com.meldalor.data.cache.contract.ICacheFactory;
import com.meldalor.data.controller.contract.ICurrencyConverter;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.superexpress.domain.agent.ISuperexpressInfoAgent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

/**
 * As a Factory, an instance can stand in for Provider<ISuperexpressBetUC> in the component.
 */
public final class SuperexpressBetUCModule_ProvideSuperexpressBetUCFactory implements Factory<ISuperexpressBetUC> {
  private final SuperexpressBetUCModule module;

  private final Provider<Locale> localeProvider;

  private final Provider<IBetController> betControllerProvider;

  /**
   * Unlike the IBetUC factory, this one takes a superexpress info agent and has no coupon
   * repositories or subscription use cases.
   */
  private final Provider<ISuperexpressInfoAgent> superexpressInfoAgentProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<ISessionController.Updater> sessionUpdaterProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IPreferencesController.Watcher> preferencesWatcherProvider;

  private final Provider<ICurrencyConverter> currencyConverterProvider;

  private final Provider<ICacheFactory> cacheFactoryProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  /**
   * Only assigns fields, so no provider is queried at construction time and dependencies appear
   * only on the first get().
   */
  public SuperexpressBetUCModule_ProvideSuperexpressBetUCFactory(
      SuperexpressBetUCModule module,
      Provider<Locale> localeProvider,
      Provider<IBetController> betControllerProvider,
      Provider<ISuperexpressInfoAgent> superexpressInfoAgentProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IPreferencesController.Watcher> preferencesWatcherProvider,
      Provider<ICurrencyConverter> currencyConverterProvider,
      Provider<ICacheFactory> cacheFactoryProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    this.module = module;
    this.localeProvider = localeProvider;
    this.betControllerProvider = betControllerProvider;
    this.superexpressInfoAgentProvider = superexpressInfoAgentProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.sessionUpdaterProvider = sessionUpdaterProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.preferencesWatcherProvider = preferencesWatcherProvider;
    this.currencyConverterProvider = currencyConverterProvider;
    this.cacheFactoryProvider = cacheFactoryProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public ISuperexpressBetUC get() {
    // Argument order must match the parameters of proxyProvideSuperexpressBetUC. No two parameters
    // share a type, so a swap would not compile, but the order still decides which provider is
    // queried first.
    return proxyProvideSuperexpressBetUC(
        module,
        localeProvider.get(),
        betControllerProvider.get(),
        superexpressInfoAgentProvider.get(),
        sessionWatcherProvider.get(),
        sessionUpdaterProvider.get(),
        profileWatcherProvider.get(),
        preferencesWatcherProvider.get(),
        currencyConverterProvider.get(),
        cacheFactoryProvider.get(),
        appFeaturesProvider.get());
  }

  /**
   * Static alternative to the constructor with the same eleven arguments and no extra checks.
   */
  public static SuperexpressBetUCModule_ProvideSuperexpressBetUCFactory create(
      SuperexpressBetUCModule module,
      Provider<Locale> localeProvider,
      Provider<IBetController> betControllerProvider,
      Provider<ISuperexpressInfoAgent> superexpressInfoAgentProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IPreferencesController.Watcher> preferencesWatcherProvider,
      Provider<ICurrencyConverter> currencyConverterProvider,
      Provider<ICacheFactory> cacheFactoryProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    return new SuperexpressBetUCModule_ProvideSuperexpressBetUCFactory(
        module,
        localeProvider,
        betControllerProvider,
        superexpressInfoAgentProvider,
        sessionWatcherProvider,
        sessionUpdaterProvider,
        profileWatcherProvider,
        preferencesWatcherProvider,
        currencyConverterProvider,
        cacheFactoryProvider,
        appFeaturesProvider);
  }

  /**
   * Static bridge that accepts resolved values, so callers that already hold the instances can
   * build the use case without wrapping them in providers.
   */
  public static ISuperexpressBetUC proxyProvideSuperexpressBetUC(
      SuperexpressBetUCModule instance,
      Locale locale,
      IBetController betController,
      ISuperexpressInfoAgent superexpressInfoAgent,
      ISessionController.Watcher sessionWatcher,
      ISessionController.Updater sessionUpdater,
      IProfileController.Watcher profileWatcher,
      IPreferencesController.Watcher preferencesWatcher,
      ICurrencyConverter currencyConverter,
      ICacheFactory cacheFactory,
      AppFeatures appFeatures) {
    ISuperexpressBetUC result =
        instance.provideSuperexpressBetUC(
            locale,
            betController,
            superexpressInfoAgent,
            sessionWatcher,
            sessionUpdater,
            profileWatcher,
            preferencesWatcher,
            currencyConverter,
            cacheFactory,
            appFeatures);
    // A null from the module method fails here with a NullPointerException carrying this message,
    // so callers of get() never receive null.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
