/*
 * Provides an ISchedulerProvider by forwarding get to the SchedulersModule captured in the
 * constructor. It goes through the static method, which callers with a module may also use
 * directly.
 */
package com.meldalor.core.commons.di.module;

import com.meldalor.core.commons.async.ISchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulersModule_ProvideSchedulerProviderFactory implements Factory<ISchedulerProvider> {
  private final SchedulersModule module;

  public SchedulersModule_ProvideSchedulerProviderFactory(SchedulersModule module) {
    this.module = module;
  }

  @Override
  public ISchedulerProvider get() {
    return provideSchedulerProvider(module);
  }

  public static SchedulersModule_ProvideSchedulerProviderFactory create(SchedulersModule module) {
    return new SchedulersModule_ProvideSchedulerProviderFactory(module);
  }

  public static ISchedulerProvider provideSchedulerProvider(SchedulersModule instance) {
    // A null scheduler provider from the module is rejected with an exception, so this path never
    // injects null.
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulerProvider());
  }
}
