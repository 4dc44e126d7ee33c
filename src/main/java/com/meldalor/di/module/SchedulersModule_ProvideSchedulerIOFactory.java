/*
 * Returns the RxJava Scheduler from SchedulersModule.provideSchedulerIO, rejecting null with a
 * NullPointerException.
 */
package com.meldalor.di.module;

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
    // No scheduler is stored, so each get calls provideSchedulerIO again. Reuse of one scheduler
    // instance rests on that module method.
    return Preconditions.checkNotNull(
        module.provideSchedulerIO(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SchedulersModule_ProvideSchedulerIOFactory create(SchedulersModule module) {
    return new SchedulersModule_ProvideSchedulerIOFactory(module);
  }

  /** Proxies {@link SchedulersModule#provideSchedulerIO()}. */
  public static Scheduler proxyProvideSchedulerIO(SchedulersModule instance) {
    // Calls the module method on a given module instance without needing a factory object.
    return Preconditions.checkNotNull(
        instance.provideSchedulerIO(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
