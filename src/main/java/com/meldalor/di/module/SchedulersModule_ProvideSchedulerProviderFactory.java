/*
 * Supplies the ISchedulerProvider built by SchedulersModule.provideSchedulerProvider. Unlike the
 * neighbouring scheduler factories, it yields that interface rather than an RxJava Scheduler. A
 * null result is turned into a NullPointerException.
 */
package com.meldalor.di.module;

import com.meldalor.android.async.ISchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulersModule_ProvideSchedulerProviderFactory implements Factory<ISchedulerProvider> {
  private final SchedulersModule module;

  public SchedulersModule_ProvideSchedulerProviderFactory(SchedulersModule module) {
    this.module = module;
  }

  @Override
  public ISchedulerProvider get() {
    // Each get invokes the module method again; nothing here holds the returned
    // ISchedulerProvider.
    return Preconditions.checkNotNull(
        module.provideSchedulerProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SchedulersModule_ProvideSchedulerProviderFactory create(SchedulersModule module) {
    return new SchedulersModule_ProvideSchedulerProviderFactory(module);
  }

  /** Proxies {@link SchedulersModule#provideSchedulerProvider()}. */
  public static ISchedulerProvider proxyProvideSchedulerProvider(SchedulersModule instance) {
    // Calls the given module instance directly, with the same null check, and needs no factory
    // object.
    return Preconditions.checkNotNull(
        instance.provideSchedulerProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
