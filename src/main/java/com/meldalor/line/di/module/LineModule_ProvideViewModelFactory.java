/*
 * Builds an ILineViewModel by gathering sixteen dependencies and passing them to the module's
 * provideViewModel. The dependencies run from the LineFragment through scopes, schedulers, clock,
 * session watcher and features to repositories, use cases, theme and formatters. The constructor
 * or create only stores the module and one Provider per dependency, and nothing is resolved until
 * get() is called. get() then asks every provider in declaration order and forwards the results to
 * the static proxy. The proxy calls the module and rejects a null view model. The factory caches
 * nothing, so each get() yields whatever a fresh provideViewModel call returns.
 */
package com.meldalor.line.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC;
import com.meldalor.betting2.domain.usecase.IBetUC;
import com.meldalor.core.ui.theme.IThemeManager;
import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.line.domain.repository.ILineDisciplineRepository;
import com.meldalor.line.domain.repository.ILineEventRepository;
import com.meldalor.line.domain.repository.ILineTournamentRepository;
import com.meldalor.line.domain.repository.logos.ILogoRepository;
import com.meldalor.line.ui.view.LineFragment;
import com.meldalor.line.ui.viewmodel.ILineViewModel;
import com.meldalor.restriction.domain.usecase.IRestrictionUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LineModule_ProvideViewModelFactory implements Factory<ILineViewModel> {
  /**
   * Module whose provideViewModel receives all sixteen resolved values; it is the proxy's first
   * argument rather than something drawn from a provider.
   */
  private final LineModule module;

  /**
   * Provides the LineFragment passed first to provideViewModel; the fragment is looked up only
   * when get() runs, not when the factory is built.
   */
  private final Provider<LineFragment> fragmentProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IClock> clockProvider;

  /**
   * Supplies the nested ISessionController.Watcher type, not the session controller itself.
   */
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  /**
   * The discipline, tournament and event repository providers feed consecutive arguments in that
   * order, followed by the logo repository.
   */
  private final Provider<ILineDisciplineRepository> disciplineRepositoryProvider;

  private final Provider<ILineTournamentRepository> tournamentRepositoryProvider;

  private final Provider<ILineEventRepository> eventRepositoryProvider;

  private final Provider<ILogoRepository> logoRepositoryProvider;

  /**
   * IBetUC and IBetSettingsUC are passed together, followed by IRestrictionUC, matching the order
   * of provideViewModel's parameters.
   */
  private final Provider<IBetUC> betUCProvider;

  private final Provider<IBetSettingsUC> betSettingsUCProvider;

  private final Provider<IRestrictionUC> restrictionUCProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  public LineModule_ProvideViewModelFactory(
      LineModule module,
      Provider<LineFragment> fragmentProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IClock> clockProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<AppFeatures> appFeaturesProvider,
      Provider<ILineDisciplineRepository> disciplineRepositoryProvider,
      Provider<ILineTournamentRepository> tournamentRepositoryProvider,
      Provider<ILineEventRepository> eventRepositoryProvider,
      Provider<ILogoRepository> logoRepositoryProvider,
      Provider<IBetUC> betUCProvider,
      Provider<IBetSettingsUC> betSettingsUCProvider,
      Provider<IRestrictionUC> restrictionUCProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    // Only assignment happens here; no provider is called or null-checked, so a null provider
    // shows up only when get() dereferences it.
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.clockProvider = clockProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.disciplineRepositoryProvider = disciplineRepositoryProvider;
    this.tournamentRepositoryProvider = tournamentRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.logoRepositoryProvider = logoRepositoryProvider;
    this.betUCProvider = betUCProvider;
    this.betSettingsUCProvider = betSettingsUCProvider;
    this.restrictionUCProvider = restrictionUCProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
  }

  /**
   * Each call resolves all sixteen dependencies again and invokes the module once; nothing is kept
   * between calls.
   */
  @Override
  public ILineViewModel get() {
    // Arguments evaluate left to right, so providers are queried from fragment down to
    // dateFormatFactory. If one throws, the providers after it are never asked and no view model
    // is built.
    return proxyProvideViewModel(
        module,
        fragmentProvider.get(),
        scopesProvider.get(),
        schedulersProvider.get(),
        clockProvider.get(),
        sessionWatcherProvider.get(),
        appFeaturesProvider.get(),
        disciplineRepositoryProvider.get(),
        tournamentRepositoryProvider.get(),
        eventRepositoryProvider.get(),
        logoRepositoryProvider.get(),
        betUCProvider.get(),
        betSettingsUCProvider.get(),
        restrictionUCProvider.get(),
        themeManagerProvider.get(),
        currencyFormatterProvider.get(),
        dateFormatFactoryProvider.get());
  }

  /**
   * Static alternative to the constructor with identical parameters in the same order; it resolves
   * and checks nothing.
   */
  public static LineModule_ProvideViewModelFactory create(
      LineModule module,
      Provider<LineFragment> fragmentProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IClock> clockProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<AppFeatures> appFeaturesProvider,
      Provider<ILineDisciplineRepository> disciplineRepositoryProvider,
      Provider<ILineTournamentRepository> tournamentRepositoryProvider,
      Provider<ILineEventRepository> eventRepositoryProvider,
      Provider<ILogoRepository> logoRepositoryProvider,
      Provider<IBetUC> betUCProvider,
      Provider<IBetSettingsUC> betSettingsUCProvider,
      Provider<IRestrictionUC> restrictionUCProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    return new LineModule_ProvideViewModelFactory(
        module,
        fragmentProvider,
        scopesProvider,
        schedulersProvider,
        clockProvider,
        sessionWatcherProvider,
        appFeaturesProvider,
        disciplineRepositoryProvider,
        tournamentRepositoryProvider,
        eventRepositoryProvider,
        logoRepositoryProvider,
        betUCProvider,
        betSettingsUCProvider,
        restrictionUCProvider,
        themeManagerProvider,
        currencyFormatterProvider,
        dateFormatFactoryProvider);
  }

  /**
   * Lets callers build the view model from already resolved instances, bypassing the providers.
   * The values reach provideViewModel in the same order as these parameters.
   */
  public static ILineViewModel proxyProvideViewModel(
      LineModule instance,
      LineFragment fragment,
      IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider,
      IClock clock,
      ISessionController.Watcher sessionWatcher,
      AppFeatures appFeatures,
      ILineDisciplineRepository disciplineRepository,
      ILineTournamentRepository tournamentRepository,
      ILineEventRepository eventRepository,
      ILogoRepository logoRepository,
      IBetUC betUC,
      IBetSettingsUC betSettingsUC,
      IRestrictionUC restrictionUC,
      IThemeManager themeManager,
      CurrencyFormatter currencyFormatter,
      DateFormatFactory dateFormatFactory) {
    // A null from provideViewModel becomes a NullPointerException with the message below, so an
    // injection site always gets a non-null ILineViewModel.
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            fragment, scopesProvider, schedulersProvider, clock, sessionWatcher, appFeatures,
            disciplineRepository, tournamentRepository, eventRepository, logoRepository, betUC,
            betSettingsUC, restrictionUC, themeManager, currencyFormatter, dateFormatFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
