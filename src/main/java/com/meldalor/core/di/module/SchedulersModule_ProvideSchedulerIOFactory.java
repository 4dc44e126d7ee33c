/*
 * Hands out the IO Scheduler by calling the stored SchedulersModule's provideSchedulerIO on every
 * get, so any reuse of a single scheduler has to come from the module itself.
 */
package com.meldalor.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class SchedulersModule_ProvideSchedulerIOFactory implements Factory<Scheduler> {
  private final SchedulersModule module;

  public SchedulersModule_ProvideSchedulerIOFactory(SchedulersModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideSchedulerIO(module);
  }

  public static SchedulersModule_ProvideSchedulerIOFactory create(SchedulersModule module) {
    return new SchedulersModule_ProvideSchedulerIOFactory(module);
  }

  public static Scheduler provideSchedulerIO(SchedulersModule instance) {
    // A module method that returns null triggers an exception here instead of passing null to
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulerIO());
  }
}
