/*
 * Returns the RxJava Scheduler from SchedulersModule.provideSchedulerUI, with a
 * NullPointerException if the module gives null.
 */
package com.meldalor.di.module;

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
    // Runs provideSchedulerUI on every call rather than keeping a Scheduler, so the instance
    // returned is entirely up to that method.
    return Preconditions.checkNotNull(
        module.provideSchedulerUI(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SchedulersModule_ProvideSchedulerUIFactory create(SchedulersModule module) {
    return new SchedulersModule_ProvideSchedulerUIFactory(module);
  }

  /** Proxies {@link SchedulersModule#provideSchedulerUI()}. */
  public static Scheduler proxyProvideSchedulerUI(SchedulersModule instance) {
    // Lets a caller holding a SchedulersModule reach provideSchedulerUI with the same null check
    // and no factory.
    return Preconditions.checkNotNull(
        instance.provideSchedulerUI(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
