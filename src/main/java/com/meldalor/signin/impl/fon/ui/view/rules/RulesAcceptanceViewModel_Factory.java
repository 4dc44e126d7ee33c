/*
 * Builds RulesAcceptanceViewModel instances from eight providers stored in fields. The
 * constructor, or the static create that calls it, only stores the providers. Each get() then
 * pulls a value from every provider and hands them to newInstance, which calls the view model
 * constructor. The info page data source is handled differently: it is wrapped with
 * DoubleCheck.lazy, so the view model receives a Lazy that resolves the provider only when first
 * asked and then reuses that value.
 */
package com.meldalor.signin.impl.fon.ui.view.rules;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.commons.domain.datasource.IInfoPageDataSource;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.core.session.api.usecase.IAcceptRulesUC;
import com.meldalor.core.session.api.usecase.ICancelAuthProcessUC;
import com.meldalor.signin.impl.fon.ui.navigation.IAuthProcessNavigator;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RulesAcceptanceViewModel_Factory implements Factory<RulesAcceptanceViewModel> {
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<ISessionController.Updater> sessionUpdaterProvider;

  private final Provider<ICancelAuthProcessUC> cancelAuthProcessUCProvider;

  private final Provider<IAcceptRulesUC> acceptRulesUCProvider;

  private final Provider<IAuthProcessNavigator> authProcessNavigatorProvider;

  /**
   * Unlike the other providers, this one is never called inside get(). It is wrapped in a Lazy
   * there, so the data source is only created if the view model actually asks for it.
   */
  private final Provider<IInfoPageDataSource> infoPageDataSourceProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  public RulesAcceptanceViewModel_Factory(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<ICancelAuthProcessUC> cancelAuthProcessUCProvider,
      Provider<IAcceptRulesUC> acceptRulesUCProvider,
      Provider<IAuthProcessNavigator> authProcessNavigatorProvider,
      Provider<IInfoPageDataSource> infoPageDataSourceProvider,
      Provider<IThemeManager> themeManagerProvider) {
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.sessionUpdaterProvider = sessionUpdaterProvider;
    this.cancelAuthProcessUCProvider = cancelAuthProcessUCProvider;
    this.acceptRulesUCProvider = acceptRulesUCProvider;
    this.authProcessNavigatorProvider = authProcessNavigatorProvider;
    this.infoPageDataSourceProvider = infoPageDataSourceProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public RulesAcceptanceViewModel get() {
    // Arguments go in the constructor's order. Each provider is called once per get(), so an
    // unscoped provider yields a new object for every view model. DoubleCheck.lazy builds a fresh
    // Lazy on each call, so its caching holds per view model and is not shared between them. If
    // any provider throws, no view model is built.
    return newInstance(scopesProvider.get(), schedulersProvider.get(), sessionUpdaterProvider.get(), cancelAuthProcessUCProvider.get(), acceptRulesUCProvider.get(), authProcessNavigatorProvider.get(), DoubleCheck.lazy(infoPageDataSourceProvider), themeManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor. Nothing is resolved here; the providers are only stored
   * until get() runs.
   */
  public static RulesAcceptanceViewModel_Factory create(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<ICancelAuthProcessUC> cancelAuthProcessUCProvider,
      Provider<IAcceptRulesUC> acceptRulesUCProvider,
      Provider<IAuthProcessNavigator> authProcessNavigatorProvider,
      Provider<IInfoPageDataSource> infoPageDataSourceProvider,
      Provider<IThemeManager> themeManagerProvider) {
    return new RulesAcceptanceViewModel_Factory(scopesProvider, schedulersProvider, sessionUpdaterProvider, cancelAuthProcessUCProvider, acceptRulesUCProvider, authProcessNavigatorProvider, infoPageDataSourceProvider, themeManagerProvider);
  }

  /**
   * Takes resolved values rather than providers, so it can build the view model without a graph.
   * The info page data source must still be passed as a Lazy.
   */
  public static RulesAcceptanceViewModel newInstance(IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, ISessionController.Updater sessionUpdater,
      ICancelAuthProcessUC cancelAuthProcessUC, IAcceptRulesUC acceptRulesUC,
      IAuthProcessNavigator authProcessNavigator, Lazy<IInfoPageDataSource> infoPageDataSource,
      IThemeManager themeManager) {
    return new RulesAcceptanceViewModel(scopesProvider, schedulersProvider, sessionUpdater, cancelAuthProcessUC, acceptRulesUC, authProcessNavigator, infoPageDataSource, themeManager);
  }
}
