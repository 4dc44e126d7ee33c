/*
 * Supplies the ITabletProfileContextViewModel to Dagger by delegating to
 * TabletProfileContextFragmentModule.provideViewModel. The constructor and create only store the
 * module and five providers; nothing is resolved until get runs. get pulls the fragment and four
 * Schedulers from their providers and passes them, with the held module, to the static
 * proxyProvideViewModel, which rejects a null result.
 */
package com.meldalor.operations.tablet.di.module;

import com.meldalor.operations.tablet.ui.view.TabletProfileContextFragment;
import com.meldalor.operations.tablet.ui.viewmodel.ITabletProfileContextViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TabletProfileContextFragmentModule_ProvideViewModelFactory implements Factory<ITabletProfileContextViewModel> {
  /**
   * The module whose provideViewModel does the real construction; it is held so that each get can
   * call it again.
   */
  private final TabletProfileContextFragmentModule module;

  private final Provider<TabletProfileContextFragment> fragmentProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public TabletProfileContextFragmentModule_ProvideViewModelFactory(
      TabletProfileContextFragmentModule module,
      Provider<TabletProfileContextFragment> fragmentProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public ITabletProfileContextViewModel get() {
    // Every call asks each provider afresh, so whether the same fragment or scheduler comes back
    // depends on how those providers are scoped. The four Schedulers share one type, so their
    // order here (ui, io, computation, new) must match provideViewModel's parameters; a swap would
    // still compile but would route work to the wrong scheduler.
    return proxyProvideViewModel(module, fragmentProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  /**
   * Does the same as the constructor and checks nothing, so a null provider only fails later, when
   * get calls it.
   */
  public static TabletProfileContextFragmentModule_ProvideViewModelFactory create(
      TabletProfileContextFragmentModule module,
      Provider<TabletProfileContextFragment> fragmentProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new TabletProfileContextFragmentModule_ProvideViewModelFactory(module, fragmentProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Takes values that are already resolved, not providers, and runs the module method once with
   * exactly what it is given.
   */
  public static ITabletProfileContextViewModel proxyProvideViewModel(
      TabletProfileContextFragmentModule instance, TabletProfileContextFragment fragment,
      Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler,
      Scheduler newScheduler) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a missing view model fails at injection rather than later in the fragment.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
