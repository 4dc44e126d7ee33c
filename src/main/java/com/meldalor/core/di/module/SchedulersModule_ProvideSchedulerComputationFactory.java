/*
 * Supplies an RxJava Scheduler by delegating to the computation method of a SchedulersModule
 * instance that the factory holds for its lifetime. Each get call asks the module again, and this
 * class does not cache the result.
 */
package com.meldalor.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class SchedulersModule_ProvideSchedulerComputationFactory implements Factory<Scheduler> {
  private final SchedulersModule module;

  public SchedulersModule_ProvideSchedulerComputationFactory(SchedulersModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideSchedulerComputation(module);
  }

  public static SchedulersModule_ProvideSchedulerComputationFactory create(SchedulersModule module) {
    return new SchedulersModule_ProvideSchedulerComputationFactory(module);
  }

  public static Scheduler provideSchedulerComputation(SchedulersModule instance) {
    // A null returned by the module raises an exception here, so a missing scheduler fails at this
    // point rather than at the place where it is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulerComputation());
  }
}
