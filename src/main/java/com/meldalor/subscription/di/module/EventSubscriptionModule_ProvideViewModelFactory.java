/*
 * Supplies an IEventSubscriptionViewModel by collecting fourteen dependencies from their providers
 * and handing them to EventSubscriptionModule.provideViewModel. The constructor only stores the
 * module and the providers. Nothing is resolved until get() runs. get() reads every provider once,
 * in declaration order, and routes the values through proxyProvideViewModel, which calls the
 * module and rejects a null result. No instance is cached, so each get() triggers a full round of
 * provider lookups and a new module call.
 */
package com.meldalor.subscription.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.betting2.domain.usecase.IBetUC;
import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.history.domain.usecase.ICouponHistoryUC;
import com.meldalor.line.domain.repository.ILineEventRepository;
import com.meldalor.line.domain.repository.logos.ILogoRepository;
import com.meldalor.restriction.domain.usecase.IRestrictionUC;
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC;
import com.meldalor.subscription.ui.view.EventSubscriptionFragment;
import com.meldalor.subscription.ui.viewmodel.IEventSubscriptionViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventSubscriptionModule_ProvideViewModelFactory implements Factory<IEventSubscriptionViewModel> {
  /**
   * Module instance reused on every get(); it is the only object that knows how to assemble the
   * view model from these inputs.
   */
  private final EventSubscriptionModule module;

  /**
   * Supplies the fragment the view model is built for. It is looked up on each get(), so the value
   * reflects the provider's current binding.
   */
  private final Provider<EventSubscriptionFragment> fragmentProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<IEventSubscriptionUC> eventSubscriptionUCProvider;

  private final Provider<IBetUC> betUCProvider;

  private final Provider<IRestrictionUC> restrictionUCProvider;

  private final Provider<IClock> clockProvider;

  /**
   * Provider of the nested Watcher type of ISessionController, not of ISessionController itself.
   */
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  private final Provider<ILogoRepository> logoRepositoryProvider;

  private final Provider<ILineEventRepository> lineEventRepositoryProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  private final Provider<ICouponHistoryUC> couponHistoryUCProvider;

  /**
   * Stores the fifteen arguments unchanged. The parameter order is the same one create and
   * proxyProvideViewModel use.
   */
  public EventSubscriptionModule_ProvideViewModelFactory(EventSubscriptionModule module,
      Provider<EventSubscriptionFragment> fragmentProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<IEventSubscriptionUC> eventSubscriptionUCProvider, Provider<IBetUC> betUCProvider,
      Provider<IRestrictionUC> restrictionUCProvider, Provider<IClock> clockProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<ILogoRepository> logoRepositoryProvider,
      Provider<ILineEventRepository> lineEventRepositoryProvider,
      Provider<AppFeatures> appFeaturesProvider,
      Provider<ICouponHistoryUC> couponHistoryUCProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.schedulersProvider = schedulersProvider;
    this.scopesProvider = scopesProvider;
    this.eventSubscriptionUCProvider = eventSubscriptionUCProvider;
    this.betUCProvider = betUCProvider;
    this.restrictionUCProvider = restrictionUCProvider;
    this.clockProvider = clockProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.logoRepositoryProvider = logoRepositoryProvider;
    this.lineEventRepositoryProvider = lineEventRepositoryProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.couponHistoryUCProvider = couponHistoryUCProvider;
  }

  @Override
  public IEventSubscriptionViewModel get() {
    // All fourteen providers are queried left to right before the module is called. An exception
    // from any provider aborts the build before provideViewModel runs.
    return proxyProvideViewModel(
        module,
        fragmentProvider.get(),
        schedulersProvider.get(),
        scopesProvider.get(),
        eventSubscriptionUCProvider.get(),
        betUCProvider.get(),
        restrictionUCProvider.get(),
        clockProvider.get(),
        sessionWatcherProvider.get(),
        currencyFormatterProvider.get(),
        dateFormatFactoryProvider.get(),
        logoRepositoryProvider.get(),
        lineEventRepositoryProvider.get(),
        appFeaturesProvider.get(),
        couponHistoryUCProvider.get());
  }

  /**
   * Static equivalent of the constructor. Every argument is a distinct type here, so a misordered
   * call fails to compile rather than silently swapping dependencies.
   */
  public static EventSubscriptionModule_ProvideViewModelFactory create(EventSubscriptionModule module,
      Provider<EventSubscriptionFragment> fragmentProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<IEventSubscriptionUC> eventSubscriptionUCProvider, Provider<IBetUC> betUCProvider,
      Provider<IRestrictionUC> restrictionUCProvider, Provider<IClock> clockProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<ILogoRepository> logoRepositoryProvider,
      Provider<ILineEventRepository> lineEventRepositoryProvider,
      Provider<AppFeatures> appFeaturesProvider,
      Provider<ICouponHistoryUC> couponHistoryUCProvider) {
    return new EventSubscriptionModule_ProvideViewModelFactory(module, fragmentProvider, schedulersProvider, scopesProvider, eventSubscriptionUCProvider, betUCProvider, restrictionUCProvider, clockProvider, sessionWatcherProvider, currencyFormatterProvider, dateFormatFactoryProvider, logoRepositoryProvider, lineEventRepositoryProvider, appFeaturesProvider, couponHistoryUCProvider);
  }

  /**
   * Lets callers invoke the module method with already-resolved values, bypassing the providers.
   */
  public static IEventSubscriptionViewModel proxyProvideViewModel(EventSubscriptionModule instance,
      EventSubscriptionFragment fragment, ISchedulerProvider schedulers, IScopesProvider scopes,
      IEventSubscriptionUC eventSubscriptionUC, IBetUC betUC, IRestrictionUC restrictionUC,
      IClock clock, ISessionController.Watcher sessionWatcher,
      CurrencyFormatter currencyFormatter, DateFormatFactory dateFormatFactory,
      ILogoRepository logoRepository, ILineEventRepository lineEventRepository,
      AppFeatures appFeatures, ICouponHistoryUC couponHistoryUC) {
    // checkNotNull turns a null view model from the module into a NullPointerException with this
    // message, so get() never returns null.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, schedulers, scopes, eventSubscriptionUC, betUC, restrictionUC, clock, sessionWatcher, currencyFormatter, dateFormatFactory, logoRepository, lineEventRepository, appFeatures, couponHistoryUC), "Cannot return null from a non-@Nullable @Provides method");
  }
}
