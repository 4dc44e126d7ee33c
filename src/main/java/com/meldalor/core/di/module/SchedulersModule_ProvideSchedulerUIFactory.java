/*
 * Yields the UI Scheduler by calling provideSchedulerUI on the stored SchedulersModule each time
 * get runs. The static method lets callers obtain the value without creating a factory.
 */
package com.meldalor.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class SchedulersModule_ProvideSchedulerUIFactory implements Factory<Scheduler> {
  private final SchedulersModule module;

  public SchedulersModule_ProvideSchedulerUIFactory(SchedulersModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideSchedulerUI(module);
  }

  public static SchedulersModule_ProvideSchedulerUIFactory create(SchedulersModule module) {
    return new SchedulersModule_ProvideSchedulerUIFactory(module);
  }

  public static Scheduler provideSchedulerUI(SchedulersModule instance) {
    // If the module gives back null, this throws instead of returning, which keeps injection sites
    // free of null schedulers.
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulerUI());
  }
}
