/*
 * Builds the IEventViewModel for an event screen by collecting nineteen dependencies and passing
 * them, with the EventFragmentModule, to provideViewModel. The dependencies include the
 * EventFragment itself, several use cases and repositories, a clock and formatters. The
 * constructor, or create, only stores the providers. Every get() resolves all nineteen anew in a
 * fixed order and calls the module once, so this factory caches nothing itself. The static proxy
 * holds the last step for both paths and refuses a null view model.
 */
package com.meldalor.event.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC;
import com.meldalor.betting2.domain.usecase.IBetUC;
import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.event.domain.agent.IEventAgent;
import com.meldalor.event.domain.repository.IEventRepository;
import com.meldalor.event.domain.repository.IFavoriteCatalogTableRepository;
import com.meldalor.event.domain.usecase.IEventHeaderUC;
import com.meldalor.event.ui.catalog.IEventCatalogTableWidgetCreator;
import com.meldalor.event.ui.view.EventFragment;
import com.meldalor.event.ui.viewmodel.IEventViewModel;
import com.meldalor.history.domain.usecase.ICouponHistoryUC;
import com.meldalor.restriction.domain.usecase.IRestrictionUC;
import com.meldalor.subscription.domain.usecase.ICouponSubscriptionUC;
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventFragmentModule_ProvideViewModelFactory implements Factory<IEventViewModel> {
  /**
   * Module whose provideViewModel assembles the view model; the same module object serves every
   * get() call.
   */
  private final EventFragmentModule module;

  /**
   * The fragment counts as one of the dependencies, so a view model can be produced only where
   * this provider can supply an EventFragment when get() runs.
   */
  private final Provider<EventFragment> fragmentProvider;

  /**
   * Provider wrapping an IScopesProvider: get() unwraps one level, so the module receives the
   * IScopesProvider itself, not this Provider.
   */
  private final Provider<IScopesProvider> scopesProvider;

  /**
   * Likewise a Provider of an ISchedulerProvider; the module gets the unwrapped
   * ISchedulerProvider.
   */
  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IEventAgent> eventAgentProvider;

  private final Provider<IEventRepository> eventRepositoryProvider;

  private final Provider<IEventHeaderUC> eventHeaderUCProvider;

  private final Provider<IEventSubscriptionUC> eventSubscriptionUCProvider;

  private final Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider;

  private final Provider<ICouponHistoryUC> couponHistoryUCProvider;

  private final Provider<IRestrictionUC> restrictionUCProvider;

  private final Provider<IBetSettingsUC> betSettingsUCProvider;

  private final Provider<IEventCatalogTableWidgetCreator> tableWidgetCreatorProvider;

  private final Provider<IFavoriteCatalogTableRepository> favoriteCatalogRepositoryProvider;

  private final Provider<IBetUC> betUCProvider;

  /**
   * The module receives the IClock object itself, not a time value read at resolution, so any
   * reading of the time happens inside the view model.
   */
  private final Provider<IClock> clockProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  /**
   * Parameter order must match the field order used by get() and by create; neighbouring Provider
   * parameters of different element types can't be swapped without a compile error, but the order
   * still has to line up with provideViewModel.
   */
  public EventFragmentModule_ProvideViewModelFactory(
      EventFragmentModule module,
      Provider<EventFragment> fragmentProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IEventAgent> eventAgentProvider,
      Provider<IEventRepository> eventRepositoryProvider,
      Provider<IEventHeaderUC> eventHeaderUCProvider,
      Provider<IEventSubscriptionUC> eventSubscriptionUCProvider,
      Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider,
      Provider<ICouponHistoryUC> couponHistoryUCProvider,
      Provider<IRestrictionUC> restrictionUCProvider,
      Provider<IBetSettingsUC> betSettingsUCProvider,
      Provider<IEventCatalogTableWidgetCreator> tableWidgetCreatorProvider,
      Provider<IFavoriteCatalogTableRepository> favoriteCatalogRepositoryProvider,
      Provider<IBetUC> betUCProvider, Provider<IClock> clockProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    // Fields are stored as given with no null checks; a null provider surfaces only as a
    // NullPointerException inside a later get().
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventAgentProvider = eventAgentProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.eventHeaderUCProvider = eventHeaderUCProvider;
    this.eventSubscriptionUCProvider = eventSubscriptionUCProvider;
    this.couponSubscriptionUCProvider = couponSubscriptionUCProvider;
    this.couponHistoryUCProvider = couponHistoryUCProvider;
    this.restrictionUCProvider = restrictionUCProvider;
    this.betSettingsUCProvider = betSettingsUCProvider;
    this.tableWidgetCreatorProvider = tableWidgetCreatorProvider;
    this.favoriteCatalogRepositoryProvider = favoriteCatalogRepositoryProvider;
    this.betUCProvider = betUCProvider;
    this.clockProvider = clockProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public IEventViewModel get() {
    // Providers are queried left to right, from fragmentProvider to appFeaturesProvider; an
    // exception from any one stops the later providers from being queried and stops
    // provideViewModel from running. With nineteen providers per call, every get() reaches each
    // binding once more.
    return proxyProvideViewModel(module, fragmentProvider.get(), scopesProvider.get(), schedulersProvider.get(), eventAgentProvider.get(), eventRepositoryProvider.get(), eventHeaderUCProvider.get(), eventSubscriptionUCProvider.get(), couponSubscriptionUCProvider.get(), couponHistoryUCProvider.get(), restrictionUCProvider.get(), betSettingsUCProvider.get(), tableWidgetCreatorProvider.get(), favoriteCatalogRepositoryProvider.get(), betUCProvider.get(), clockProvider.get(), sessionWatcherProvider.get(), currencyFormatterProvider.get(), dateFormatFactoryProvider.get(), appFeaturesProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical parameters; it only wraps them in a new
   * factory and resolves nothing.
   */
  public static EventFragmentModule_ProvideViewModelFactory create(EventFragmentModule module,
      Provider<EventFragment> fragmentProvider, Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IEventAgent> eventAgentProvider,
      Provider<IEventRepository> eventRepositoryProvider,
      Provider<IEventHeaderUC> eventHeaderUCProvider,
      Provider<IEventSubscriptionUC> eventSubscriptionUCProvider,
      Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider,
      Provider<ICouponHistoryUC> couponHistoryUCProvider,
      Provider<IRestrictionUC> restrictionUCProvider,
      Provider<IBetSettingsUC> betSettingsUCProvider,
      Provider<IEventCatalogTableWidgetCreator> tableWidgetCreatorProvider,
      Provider<IFavoriteCatalogTableRepository> favoriteCatalogRepositoryProvider,
      Provider<IBetUC> betUCProvider, Provider<IClock> clockProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    return new EventFragmentModule_ProvideViewModelFactory(module, fragmentProvider, scopesProvider, schedulersProvider, eventAgentProvider, eventRepositoryProvider, eventHeaderUCProvider, eventSubscriptionUCProvider, couponSubscriptionUCProvider, couponHistoryUCProvider, restrictionUCProvider, betSettingsUCProvider, tableWidgetCreatorProvider, favoriteCatalogRepositoryProvider, betUCProvider, clockProvider, sessionWatcherProvider, currencyFormatterProvider, dateFormatFactoryProvider, appFeaturesProvider);
  }

  /**
   * Lets code that already holds every resolved dependency build the view model without providers;
   * get() delegates here so the null check lives in one place.
   */
  public static IEventViewModel proxyProvideViewModel(EventFragmentModule instance,
      EventFragment fragment, IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, IEventAgent eventAgent,
      IEventRepository eventRepository, IEventHeaderUC eventHeaderUC,
      IEventSubscriptionUC eventSubscriptionUC, ICouponSubscriptionUC couponSubscriptionUC,
      ICouponHistoryUC couponHistoryUC, IRestrictionUC restrictionUC, IBetSettingsUC betSettingsUC,
      IEventCatalogTableWidgetCreator tableWidgetCreator,
      IFavoriteCatalogTableRepository favoriteCatalogRepository, IBetUC betUC, IClock clock,
      ISessionController.Watcher sessionWatcher, CurrencyFormatter currencyFormatter,
      DateFormatFactory dateFormatFactory, AppFeatures appFeatures) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when
    // provideViewModel returns null, so callers of get() never receive a null view model.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, scopesProvider, schedulersProvider, eventAgent, eventRepository, eventHeaderUC, eventSubscriptionUC, couponSubscriptionUC, couponHistoryUC, restrictionUC, betSettingsUC, tableWidgetCreator, favoriteCatalogRepository, betUC, clock, sessionWatcher, currencyFormatter, dateFormatFactory, appFeatures), "Cannot return null from a non-@Nullable @Provides method");
  }
}
