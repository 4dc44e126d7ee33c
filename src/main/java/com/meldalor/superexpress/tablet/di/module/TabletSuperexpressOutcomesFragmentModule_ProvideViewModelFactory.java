/*
 * Builds an ITabletSuperexpressOutcomesViewModel through
 * TabletSuperexpressOutcomesFragmentModule.provideViewModel. Its eleven inputs are a fragment,
 * three watchers (session, profile, restrictions), a bet-settings use case, a currency converter,
 * a DateFormatFactory and four Schedulers. The module and the Providers are fixed at construction,
 * get() resolves every Provider on each call, and the static proxy accepts values the caller has
 * already resolved. Both paths throw NullPointerException rather than return a null view model, so
 * callers never need a null check of their own.
 */
package com.meldalor.superexpress.tablet.di.module;

import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC;
import com.meldalor.data.controller.contract.ICurrencyConverter;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.restriction.domain.controller.IRestrictionsController;
import com.meldalor.superexpress.tablet.ui.view.TabletSuperexpressOutcomesFragment;
import com.meldalor.superexpress.tablet.ui.viewmodel.ITabletSuperexpressOutcomesViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TabletSuperexpressOutcomesFragmentModule_ProvideViewModelFactory
    implements Factory<ITabletSuperexpressOutcomesViewModel> {
  private final TabletSuperexpressOutcomesFragmentModule module;

  private final Provider<TabletSuperexpressOutcomesFragment> fragmentProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  /**
   * A watcher type, not the IProfileController itself that the info use case factory consumes, so
   * this view model receives only what IProfileController.Watcher exposes.
   */
  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IRestrictionsController.Watcher> restrictionsWatcherProvider;

  private final Provider<IBetSettingsUC> betSettingsUCProvider;

  private final Provider<ICurrencyConverter> currencyConverterProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  /**
   * The ui, io, computation and new scheduler providers all have type Provider<Scheduler>. They
   * are told apart only by their order in the constructor, in create and in the module call, and
   * the compiler would accept any swap between them.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  /**
   * Assignments only, with no null checks. A null Provider passed here surfaces as a
   * NullPointerException on the first get(), not at construction.
   */
  public TabletSuperexpressOutcomesFragmentModule_ProvideViewModelFactory(
      TabletSuperexpressOutcomesFragmentModule module,
      Provider<TabletSuperexpressOutcomesFragment> fragmentProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IRestrictionsController.Watcher> restrictionsWatcherProvider,
      Provider<IBetSettingsUC> betSettingsUCProvider,
      Provider<ICurrencyConverter> currencyConverterProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.restrictionsWatcherProvider = restrictionsWatcherProvider;
    this.betSettingsUCProvider = betSettingsUCProvider;
    this.currencyConverterProvider = currencyConverterProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  /**
   * Arguments are evaluated left to right, so the fragment is resolved first and
   * newSchedulerProvider last. A provider that throws leaves the later ones unasked and the module
   * uncalled. Nothing is memoized: two calls to get() make two calls to provideViewModel, each
   * with freshly requested dependencies.
   */
  @Override
  public ITabletSuperexpressOutcomesViewModel get() {
    return Preconditions.checkNotNull(
        module.provideViewModel(
            fragmentProvider.get(),
            sessionWatcherProvider.get(),
            profileWatcherProvider.get(),
            restrictionsWatcherProvider.get(),
            betSettingsUCProvider.get(),
            currencyConverterProvider.get(),
            dateFormatFactoryProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, taking the same twelve arguments in the same order.
   * Keeping the order identical matters most for the trailing four Scheduler providers.
   */
  public static TabletSuperexpressOutcomesFragmentModule_ProvideViewModelFactory create(
      TabletSuperexpressOutcomesFragmentModule module,
      Provider<TabletSuperexpressOutcomesFragment> fragmentProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IRestrictionsController.Watcher> restrictionsWatcherProvider,
      Provider<IBetSettingsUC> betSettingsUCProvider,
      Provider<ICurrencyConverter> currencyConverterProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new TabletSuperexpressOutcomesFragmentModule_ProvideViewModelFactory(
        module,
        fragmentProvider,
        sessionWatcherProvider,
        profileWatcherProvider,
        restrictionsWatcherProvider,
        betSettingsUCProvider,
        currencyConverterProvider,
        dateFormatFactoryProvider,
        uiSchedulerProvider,
        ioSchedulerProvider,
        computationSchedulerProvider,
        newSchedulerProvider);
  }

  /** Proxies {@link TabletSuperexpressOutcomesFragmentModule#provideViewModel(TabletSuperexpressOutcomesFragment, ISessionController.Watcher, IProfileController.Watcher, IRestrictionsController.Watcher, IBetSettingsUC, ICurrencyConverter, DateFormatFactory, Scheduler, Scheduler, Scheduler, Scheduler)}. */
  public static ITabletSuperexpressOutcomesViewModel proxyProvideViewModel(
      TabletSuperexpressOutcomesFragmentModule instance,
      TabletSuperexpressOutcomesFragment fragment,
      ISessionController.Watcher sessionWatcher,
      IProfileController.Watcher profileWatcher,
      IRestrictionsController.Watcher restrictionsWatcher,
      IBetSettingsUC betSettingsUC,
      ICurrencyConverter currencyConverter,
      DateFormatFactory dateFormatFactory,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    // Calls the module directly with resolved values and applies the same null check as get(). As
    // in get(), the four trailing Scheduler arguments are matched only by position.
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            fragment,
            sessionWatcher,
            profileWatcher,
            restrictionsWatcher,
            betSettingsUC,
            currencyConverter,
            dateFormatFactory,
            uiScheduler,
            ioScheduler,
            computationScheduler,
            newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
