/*
 * Builds an ISuperexpressAutobetUC by passing eight dependencies, taken from eight providers, to
 * SuperexpressAutobetUcModule. The autobet repository it consumes has the same
 * ISuperexpressAutobetRepository2 type that the repository factory in this package produces. Each
 * get() call reads every provider once, in field order, and forwards the values to the static
 * proxy. The proxy invokes the module and turns a null result into an exception. The module and
 * providers are fixed at construction and never replaced, so repeated get() calls differ only in
 * what the providers return.
 */
package com.meldalor.superexpress.di.module.autobet;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.controller.contract.ICurrencyConverter;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.restriction.domain.agent.IRestrictionAgent;
import com.meldalor.superexpress.domain.autobet.repository.ISuperexpressAutobetRepository2;
import com.meldalor.superexpress.domain.autobet.uc.ISuperexpressAutobetUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SuperexpressAutobetUcModule_ProvideSuperexpressAutobetUCFactory implements Factory<ISuperexpressAutobetUC> {
  private final SuperexpressAutobetUcModule module;

  /**
   * Holds a Provider of IScopesProvider. The value that reaches the module is the IScopesProvider
   * returned by get(), not this wrapper.
   */
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<ISuperexpressAutobetRepository2> autobetRepositoryProvider;

  private final Provider<IProfileController> profileControllerProvider;

  private final Provider<ICurrencyConverter> currencyConverterProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<IRestrictionAgent> restrictionAgentProvider;

  /**
   * Typed as the session Watcher, not the full ISessionController, so only that nested type is
   * requested from the graph.
   */
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  /**
   * Stores the module and all eight providers without null checks. A null provider fails only at
   * the first get(), and a null module fails inside the proxy when its method is invoked.
   */
  public SuperexpressAutobetUcModule_ProvideSuperexpressAutobetUCFactory(
      SuperexpressAutobetUcModule module, Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<ISuperexpressAutobetRepository2> autobetRepositoryProvider,
      Provider<IProfileController> profileControllerProvider,
      Provider<ICurrencyConverter> currencyConverterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IRestrictionAgent> restrictionAgentProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider) {
    this.module = module;
    this.scopesProvider = scopesProvider;
    this.schedulerProvider = schedulerProvider;
    this.autobetRepositoryProvider = autobetRepositoryProvider;
    this.profileControllerProvider = profileControllerProvider;
    this.currencyConverterProvider = currencyConverterProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.restrictionAgentProvider = restrictionAgentProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
  }

  @Override
  public ISuperexpressAutobetUC get() {
    // The providers are called left to right as Java evaluates arguments, so a provider that
    // throws stops the later ones from being asked. The order matches the module method's
    // parameter list.
    return proxyProvideSuperexpressAutobetUC(module, scopesProvider.get(), schedulerProvider.get(), autobetRepositoryProvider.get(), profileControllerProvider.get(), currencyConverterProvider.get(), currencyFormatterProvider.get(), restrictionAgentProvider.get(), sessionWatcherProvider.get());
  }

  /**
   * Passes every argument straight through to the constructor in the same order.
   */
  public static SuperexpressAutobetUcModule_ProvideSuperexpressAutobetUCFactory create(
      SuperexpressAutobetUcModule module, Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<ISuperexpressAutobetRepository2> autobetRepositoryProvider,
      Provider<IProfileController> profileControllerProvider,
      Provider<ICurrencyConverter> currencyConverterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IRestrictionAgent> restrictionAgentProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider) {
    return new SuperexpressAutobetUcModule_ProvideSuperexpressAutobetUCFactory(module, scopesProvider, schedulerProvider, autobetRepositoryProvider, profileControllerProvider, currencyConverterProvider, currencyFormatterProvider, restrictionAgentProvider, sessionWatcherProvider);}

  /**
   * The parameter named scopesProvider here is the IScopesProvider value itself, unlike the field
   * of the same name, which holds its Provider.
   */
  public static ISuperexpressAutobetUC proxyProvideSuperexpressAutobetUC(
      SuperexpressAutobetUcModule instance, IScopesProvider scopesProvider,
      ISchedulerProvider schedulerProvider,
      ISuperexpressAutobetRepository2 autobetRepository,
      IProfileController profileController, ICurrencyConverter currencyConverter,
      CurrencyFormatter currencyFormatter, IRestrictionAgent restrictionAgent,
      ISessionController.Watcher sessionWatcher) {
    // A null return from the module is not allowed and raises a NullPointerException with this
    // message, rather than letting a null use case into the graph.
    return Preconditions.checkNotNull(
        instance.provideSuperexpressAutobetUC(scopesProvider, schedulerProvider, autobetRepository, profileController, currencyConverter, currencyFormatter, restrictionAgent, sessionWatcher), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
