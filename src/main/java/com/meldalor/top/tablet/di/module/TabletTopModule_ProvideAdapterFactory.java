/*
 * Builds a TopAdapter for the tablet top screen by resolving a fragment, a clock and four
 * schedulers from their providers and passing them to the module's adapter method. The constructor
 * and create() only store the providers, and nothing is resolved until get(). No result is kept,
 * so every get() call resolves all six dependencies and asks the module again. The static proxy
 * method is the one place where the module is called and its result checked for null.
 */
package com.meldalor.top.tablet.di.module;

import com.meldalor.data.controller.contract.IClock;
import com.meldalor.top.tablet.ui.view.TabletTopFragment;
import com.meldalor.top.ui.adapter.entities.TopAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TabletTopModule_ProvideAdapterFactory implements Factory<TopAdapter> {
  private final TabletTopModule module;

  private final Provider<TabletTopFragment> fragmentProvider;

  private final Provider<IClock> clockProvider;

  /**
   * The four scheduler providers share one type, so only their position in the constructor and
   * create() arguments tells them apart; swapping two still compiles but hands the adapter the
   * wrong scheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public TabletTopModule_ProvideAdapterFactory(TabletTopModule module,
      Provider<TabletTopFragment> fragmentProvider, Provider<IClock> clockProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.clockProvider = clockProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public TopAdapter get() {
    // Arguments are evaluated left to right, so the fragment provider is queried first and the new
    // scheduler provider last.
    return proxyProvideAdapter(module, fragmentProvider.get(), clockProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static TabletTopModule_ProvideAdapterFactory create(TabletTopModule module,
      Provider<TabletTopFragment> fragmentProvider, Provider<IClock> clockProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new TabletTopModule_ProvideAdapterFactory(module, fragmentProvider, clockProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static TopAdapter proxyProvideAdapter(TabletTopModule instance,
      TabletTopFragment fragment, IClock clock, Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    
    return Preconditions.checkNotNull(instance.provideAdapter(fragment, clock, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
