/*
 * Assembles an ISuperexpressBetUC from twelve dependencies: scopes, schedulers, locale,
 * superexpress info agent, bet controller, session watcher and updater, profile and preferences
 * watchers, restriction agent, currency converter and currency formatter. get() resolves each
 * provider in declaration order and passes the values by position through
 * proxyProvideSuperexpressBetUC to SuperexpressBetUCModule.provideSuperexpressBetUC. Compared with
 * the single-bet factory, it adds scopes, schedulers and the info agent, and takes no coupon
 * repositories, analytics controller, cache factory or app features. No instance is kept between
 * calls, and a null result raises NullPointerException.
 */
package com.meldalor.betting.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.betting.domain.controller.IBetController;
import com.meldalor.betting.domain.controller.IPreferencesController;
import com.meldalor.betting.domain.usecase.betplace.superexpress.ISuperexpressBetUC;
import com.meldalor.data.controller.contract.ICurrencyConverter;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.restriction.domain.agent.IRestrictionAgent;
import com.meldalor.superexpress.domain.agent.ISuperexpressInfoAgent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class SuperexpressBetUCModule_ProvideSuperexpressBetUCFactory implements Factory<ISuperexpressBetUC> {
  private final SuperexpressBetUCModule module;

  /**
   * Despite its name, this field is a Provider<IScopesProvider>. Its get() yields the
   * IScopesProvider that is passed on as the scopes argument, not this Provider.
   */
  private final Provider<IScopesProvider> scopesProvider;

  /**
   * Likewise a Provider whose get() yields the ISchedulerProvider handed to the module as
   * schedulers.
   */
  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<ISuperexpressInfoAgent> superexpressInfoAgentProvider;

  private final Provider<IBetController> betControllerProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<ISessionController.Updater> sessionUpdaterProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IPreferencesController.Watcher> preferencesWatcherProvider;

  private final Provider<IRestrictionAgent> restrictionAgentProvider;

  private final Provider<ICurrencyConverter> currencyConverterProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  public SuperexpressBetUCModule_ProvideSuperexpressBetUCFactory(
      SuperexpressBetUCModule module, Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider, Provider<Locale> localeProvider, Provider<ISuperexpressInfoAgent> superexpressInfoAgentProvider, Provider<IBetController> betControllerProvider, Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<ISessionController.Updater> sessionUpdaterProvider, Provider<IProfileController.Watcher> profileWatcherProvider, Provider<IPreferencesController.Watcher> preferencesWatcherProvider, Provider<IRestrictionAgent> restrictionAgentProvider, Provider<ICurrencyConverter> currencyConverterProvider, Provider<CurrencyFormatter> currencyFormatterProvider) {
    this.module = module;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.localeProvider = localeProvider;
    this.superexpressInfoAgentProvider = superexpressInfoAgentProvider;
    this.betControllerProvider = betControllerProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.sessionUpdaterProvider = sessionUpdaterProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.preferencesWatcherProvider = preferencesWatcherProvider;
    this.restrictionAgentProvider = restrictionAgentProvider;
    this.currencyConverterProvider = currencyConverterProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
  }

  @Override
  public ISuperexpressBetUC get() {
    // Providers are called left to right, scopes first and currency formatter last. An exception
    // from any of them stops the call before provideSuperexpressBetUC runs.
    return proxyProvideSuperexpressBetUC(module, scopesProvider.get(), schedulersProvider.get(), localeProvider.get(), superexpressInfoAgentProvider.get(), betControllerProvider.get(), sessionWatcherProvider.get(), sessionUpdaterProvider.get(), profileWatcherProvider.get(), preferencesWatcherProvider.get(), restrictionAgentProvider.get(), currencyConverterProvider.get(), currencyFormatterProvider.get());
  }

  /**
   * Static counterpart of the constructor with an identical parameter list, for wiring code that
   * builds the factory without new.
   */
  public static SuperexpressBetUCModule_ProvideSuperexpressBetUCFactory create(
      SuperexpressBetUCModule module, Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider, Provider<Locale> localeProvider, Provider<ISuperexpressInfoAgent> superexpressInfoAgentProvider, Provider<IBetController> betControllerProvider, Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<ISessionController.Updater> sessionUpdaterProvider, Provider<IProfileController.Watcher> profileWatcherProvider, Provider<IPreferencesController.Watcher> preferencesWatcherProvider, Provider<IRestrictionAgent> restrictionAgentProvider, Provider<ICurrencyConverter> currencyConverterProvider, Provider<CurrencyFormatter> currencyFormatterProvider) {
    return new SuperexpressBetUCModule_ProvideSuperexpressBetUCFactory(module, scopesProvider, schedulersProvider, localeProvider, superexpressInfoAgentProvider, betControllerProvider, sessionWatcherProvider, sessionUpdaterProvider, profileWatcherProvider, preferencesWatcherProvider, restrictionAgentProvider, currencyConverterProvider, currencyFormatterProvider);
  }

  /**
   * Every parameter here has a different type. A misordered argument in get() or in the module
   * call therefore fails to compile instead of passing the wrong dependency.
   */
  public static ISuperexpressBetUC proxyProvideSuperexpressBetUC(SuperexpressBetUCModule instance,
      IScopesProvider scopes, ISchedulerProvider schedulers, Locale locale,
      ISuperexpressInfoAgent superexpressInfoAgent, IBetController betController,
      ISessionController.Watcher sessionWatcher, ISessionController.Updater sessionUpdater,
      IProfileController.Watcher profileWatcher,
      IPreferencesController.Watcher preferencesWatcher, IRestrictionAgent restrictionAgent,
      ICurrencyConverter currencyConverter, CurrencyFormatter currencyFormatter) {
    // checkNotNull returns the module's use case unchanged when it is non-null. Otherwise it
    // throws NullPointerException with this message, so a null never reaches the injection site.
    return Preconditions.checkNotNull(instance.provideSuperexpressBetUC(scopes, schedulers, locale, superexpressInfoAgent, betController, sessionWatcher, sessionUpdater, profileWatcher, preferencesWatcher, restrictionAgent, currencyConverter, currencyFormatter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
