/*
 * Provides the "New" Scheduler by forwarding each get to the held SchedulersModule's
 * provideSchedulerNew. The factory keeps no state other than the module reference.
 */
package com.meldalor.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class SchedulersModule_ProvideSchedulerNewFactory implements Factory<Scheduler> {
  private final SchedulersModule module;

  public SchedulersModule_ProvideSchedulerNewFactory(SchedulersModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideSchedulerNew(module);
  }

  public static SchedulersModule_ProvideSchedulerNewFactory create(SchedulersModule module) {
    return new SchedulersModule_ProvideSchedulerNewFactory(module);
  }

  public static Scheduler provideSchedulerNew(SchedulersModule instance) {
    // The null check turns a null from the module into an immediate exception, so callers never
    // receive a null scheduler.
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulerNew());
  }
}
