/*
 * Supplies the Superexpress history use case to a Dagger graph. It resolves schedulers, scopes,
 * the history repository, a currency formatter, a date format factory and the session watcher, and
 * passes them to the module's provideSuperexpressHistoryUC. The repository parameter is the same
 * interface that the history repository factory in this package returns. Each get call resolves
 * all six providers and calls the module again, because nothing is cached here.
 */
package com.meldalor.superexpress.di.module.history;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.superexpress.domain.history.repository.ISuperexpressHistoryRepository;
import com.meldalor.superexpress.domain.history.uc.ISuperexpressHistoryUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SuperexpressHistoryUcModule_ProvideSuperexpressHistoryUCFactory implements Factory<ISuperexpressHistoryUC> {
  private final SuperexpressHistoryUcModule module;

  /**
   * Provides the scheduler set; it is passed to the module under the parameter name schedulers.
   */
  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IScopesProvider> scopesProvider;

  /**
   * Resolved only when get runs, so the repository is not built until the use case is requested.
   */
  private final Provider<ISuperexpressHistoryRepository> historyRepositoryProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  public SuperexpressHistoryUcModule_ProvideSuperexpressHistoryUCFactory(
      SuperexpressHistoryUcModule module, Provider<ISchedulerProvider> schedulerProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISuperexpressHistoryRepository> historyRepositoryProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider) {
    // Stores the providers without calling them; dependency resolution is deferred to get.
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.scopesProvider = scopesProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
  }

  @Override
  public ISuperexpressHistoryUC get() {
    // Resolution order is schedulers, scopes, repository, currency formatter, date format factory,
    // session watcher, matching the module method's parameters; an exception from any provider
    // stops the chain.
    return proxyProvideSuperexpressHistoryUC(module, schedulerProvider.get(), scopesProvider.get(), historyRepositoryProvider.get(), currencyFormatterProvider.get(), dateFormatFactoryProvider.get(), sessionWatcherProvider.get());
  }

  public static SuperexpressHistoryUcModule_ProvideSuperexpressHistoryUCFactory create(
      SuperexpressHistoryUcModule module, Provider<ISchedulerProvider> schedulerProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISuperexpressHistoryRepository> historyRepositoryProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider) {
    // Same arguments in the same order as the constructor, returning a new factory on every call.
    return new SuperexpressHistoryUcModule_ProvideSuperexpressHistoryUCFactory(module, schedulerProvider, scopesProvider, historyRepositoryProvider, currencyFormatterProvider, dateFormatFactoryProvider, sessionWatcherProvider);
  }

  public static ISuperexpressHistoryUC proxyProvideSuperexpressHistoryUC(
      SuperexpressHistoryUcModule instance, ISchedulerProvider schedulers,
      IScopesProvider scopesProvider, ISuperexpressHistoryRepository historyRepository,
      CurrencyFormatter currencyFormatter, DateFormatFactory dateFormatFactory,
      ISessionController.Watcher sessionWatcher) {
    // A null use case from the module becomes a NullPointerException with this message, because
    // the provides method is not marked nullable.
    return Preconditions.checkNotNull(instance.provideSuperexpressHistoryUC(schedulers, scopesProvider, historyRepository, currencyFormatter, dateFormatFactory, sessionWatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
