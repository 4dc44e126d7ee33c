/*
 * Builds a TopAdapter by pulling a TopFragment, an IClock and four Scheduler instances from
 * providers and handing them to TopModule.provideAdapter. The four schedulers share one type, so
 * they are told apart only by position: ui, io, computation, then new. create and the constructor
 * store the providers, get resolves them on each call without caching, and proxyProvideAdapter
 * makes the module call and its null check.
 */
package com.meldalor.top.di.module;

import com.meldalor.data.controller.contract.IClock;
import com.meldalor.top.ui.adapter.entities.TopAdapter;
import com.meldalor.top.ui.view.TopFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TopModule_ProvideAdapterFactory implements Factory<TopAdapter> {
  private final TopModule module;

  private final Provider<TopFragment> fragmentProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  /**
   * Swapping two Scheduler arguments here, in create or in the proxy would still compile, because
   * all four share one type. Position alone matches each scheduler to its role.
   */
  public TopModule_ProvideAdapterFactory(TopModule module, Provider<TopFragment> fragmentProvider,
      Provider<IClock> clockProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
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
    // Each call asks every provider again, in argument order. A failure in one stops the rest and
    // skips the module call.
    return proxyProvideAdapter(module, fragmentProvider.get(), clockProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static TopModule_ProvideAdapterFactory create(TopModule module,
      Provider<TopFragment> fragmentProvider, Provider<IClock> clockProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new TopModule_ProvideAdapterFactory(module, fragmentProvider, clockProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static TopAdapter proxyProvideAdapter(TopModule instance, TopFragment fragment,
      IClock clock, Scheduler uiScheduler, Scheduler ioScheduler,
      Scheduler computationScheduler, Scheduler newScheduler) {
    // A null adapter from the module throws a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideAdapter(fragment, clock, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
