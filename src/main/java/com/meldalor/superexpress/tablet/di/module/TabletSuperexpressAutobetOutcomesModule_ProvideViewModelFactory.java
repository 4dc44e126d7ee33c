/*
 * Produces an ITabletSuperexpressAutobetOutcomesViewModel from a fragment, a tablet view model, a
 * DateFormatFactory, two watchers and four Schedulers, which it hands to
 * TabletSuperexpressAutobetOutcomesModule.provideViewModel. The module and every Provider are held
 * from construction, and get() resolves them afresh on each call. The static proxy bypasses the
 * Providers for callers that already have the values. Both paths refuse a null view model by
 * throwing NullPointerException.
 */
package com.meldalor.superexpress.tablet.di.module;

import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.restriction.domain.controller.IRestrictionsController;
import com.meldalor.superexpress.tablet.ui.view.TabletSuperexpressAutobetOutcomesFragment;
import com.meldalor.superexpress.tablet.ui.viewmodel.ITabletSuperexpressAutobetOutcomesViewModel;
import com.meldalor.tablet.ui.viewmodel.ITabletViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TabletSuperexpressAutobetOutcomesModule_ProvideViewModelFactory
    implements Factory<ITabletSuperexpressAutobetOutcomesViewModel> {
  private final TabletSuperexpressAutobetOutcomesModule module;

  private final Provider<TabletSuperexpressAutobetOutcomesFragment> fragmentProvider;

  private final Provider<ITabletViewModel> tabletViewModelProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IRestrictionsController.Watcher> restrictionsWatcherProvider;

  /**
   * The four Scheduler providers share one type, so the compiler cannot tell them apart. Only
   * their position in the constructor, in create and in the module call keeps the ui, io,
   * computation and new schedulers from being swapped.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  /**
   * Arguments are stored as given, without null checks. A null Provider only fails when get()
   * calls it.
   */
  public TabletSuperexpressAutobetOutcomesModule_ProvideViewModelFactory(
      TabletSuperexpressAutobetOutcomesModule module,
      Provider<TabletSuperexpressAutobetOutcomesFragment> fragmentProvider,
      Provider<ITabletViewModel> tabletViewModelProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IRestrictionsController.Watcher> restrictionsWatcherProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.tabletViewModelProvider = tabletViewModelProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.restrictionsWatcherProvider = restrictionsWatcherProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  /**
   * Dependencies are requested in the module's parameter order, from fragmentProvider first to
   * newSchedulerProvider last. Nothing is stored, so every call makes a fresh module call. A
   * provider that throws stops the chain before the module runs, and the providers after it are
   * never asked.
   */
  @Override
  public ITabletSuperexpressAutobetOutcomesViewModel get() {
    return Preconditions.checkNotNull(
        module.provideViewModel(
            fragmentProvider.get(),
            tabletViewModelProvider.get(),
            dateFormatFactoryProvider.get(),
            sessionWatcherProvider.get(),
            restrictionsWatcherProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor. Its parameter order must match the constructor's, which
   * matters most for the four Scheduler providers of the same type, since a swap between them
   * would still compile.
   */
  public static TabletSuperexpressAutobetOutcomesModule_ProvideViewModelFactory create(
      TabletSuperexpressAutobetOutcomesModule module,
      Provider<TabletSuperexpressAutobetOutcomesFragment> fragmentProvider,
      Provider<ITabletViewModel> tabletViewModelProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IRestrictionsController.Watcher> restrictionsWatcherProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new TabletSuperexpressAutobetOutcomesModule_ProvideViewModelFactory(
        module,
        fragmentProvider,
        tabletViewModelProvider,
        dateFormatFactoryProvider,
        sessionWatcherProvider,
        restrictionsWatcherProvider,
        uiSchedulerProvider,
        ioSchedulerProvider,
        computationSchedulerProvider,
        newSchedulerProvider);
  }

  /** Proxies {@link TabletSuperexpressAutobetOutcomesModule#provideViewModel(TabletSuperexpressAutobetOutcomesFragment, ITabletViewModel, DateFormatFactory, ISessionController.Watcher, IRestrictionsController.Watcher, Scheduler, Scheduler, Scheduler, Scheduler)}. */
  public static ITabletSuperexpressAutobetOutcomesViewModel proxyProvideViewModel(
      TabletSuperexpressAutobetOutcomesModule instance,
      TabletSuperexpressAutobetOutcomesFragment fragment,
      ITabletViewModel tabletViewModel,
      DateFormatFactory dateFormatFactory,
      ISessionController.Watcher sessionWatcher,
      IRestrictionsController.Watcher restrictionsWatcher,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    // Lets a caller that already holds all nine values build the view model directly. The four
    // Scheduler arguments are again matched only by position, and a null result throws exactly as
    // in get().
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            fragment,
            tabletViewModel,
            dateFormatFactory,
            sessionWatcher,
            restrictionsWatcher,
            uiScheduler,
            ioScheduler,
            computationScheduler,
            newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
