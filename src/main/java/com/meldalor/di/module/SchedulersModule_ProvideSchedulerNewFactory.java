/*
 * Provides the RxJava Scheduler produced by SchedulersModule.provideSchedulerNew, throwing if that
 * method returns null.
 */
package com.meldalor.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class SchedulersModule_ProvideSchedulerNewFactory implements Factory<Scheduler> {
  /**
   * The only state; the factory takes no providers because provideSchedulerNew has no parameters.
   */
  private final SchedulersModule module;

  public SchedulersModule_ProvideSchedulerNewFactory(SchedulersModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // Called anew on each get, so the factory itself never hands back a remembered Scheduler.
    return Preconditions.checkNotNull(
        module.provideSchedulerNew(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SchedulersModule_ProvideSchedulerNewFactory create(SchedulersModule module) {
    return new SchedulersModule_ProvideSchedulerNewFactory(module);
  }

  /** Proxies {@link SchedulersModule#provideSchedulerNew()}. */
  public static Scheduler proxyProvideSchedulerNew(SchedulersModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSchedulerNew(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
