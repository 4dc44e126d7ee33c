/*
 * Builds an RxEnvironment from four Schedulers, named ui, io, computation and new, by calling
 * EventFragmentModule.provideRxEnvironment with values it takes from its providers. The factory
 * holds only the module and the four providers, and get() resolves them anew on each call.
 * proxyProvideRxEnvironment makes the same call for a caller that already has the schedulers.
 */
package com.meldalor.di.module;

import com.meldalor.data.util.RxEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class EventFragmentModule_ProvideRxEnvironmentFactory implements Factory<RxEnvironment> {
  private final EventFragmentModule module;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  /**
   * All four fields share the type Provider<Scheduler>, so swapping two in the constructor or in
   * create compiles silently; only position tells ui, io, computation and new apart.
   */
  private final Provider<Scheduler> newSchedulerProvider;

  public EventFragmentModule_ProvideRxEnvironmentFactory(EventFragmentModule module,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public RxEnvironment get() {
    // Schedulers are fetched in the order ui, io, computation, new and passed in that order. A
    // null RxEnvironment makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRxEnvironment(uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EventFragmentModule_ProvideRxEnvironmentFactory create(EventFragmentModule module,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new EventFragmentModule_ProvideRxEnvironmentFactory(module, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Forwards the four given schedulers unchanged and checks only the resulting RxEnvironment for
   * null.
   */
  public static RxEnvironment proxyProvideRxEnvironment(EventFragmentModule instance,
      Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideRxEnvironment(uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
