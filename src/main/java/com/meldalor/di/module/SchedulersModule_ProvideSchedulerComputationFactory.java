/*
 * Supplies the RxJava Scheduler returned by SchedulersModule.provideSchedulerComputation, failing
 * with a NullPointerException if it is null.
 */
package com.meldalor.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

/**
 * The Factory<Scheduler> type alone does not set this apart from the other SchedulersModule
 * factories that also produce Scheduler. Code choosing between them must go by the factory class,
 * not by the type.
 */
public final class SchedulersModule_ProvideSchedulerComputationFactory implements Factory<Scheduler> {
  private final SchedulersModule module;

  public SchedulersModule_ProvideSchedulerComputationFactory(SchedulersModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return Preconditions.checkNotNull(
        module.provideSchedulerComputation(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SchedulersModule_ProvideSchedulerComputationFactory create(SchedulersModule module) {
    return new SchedulersModule_ProvideSchedulerComputationFactory(module);
  }

  /** Proxies {@link SchedulersModule#provideSchedulerComputation()}. */
  public static Scheduler proxyProvideSchedulerComputation(SchedulersModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSchedulerComputation(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
