/*
 * Supplies an ISchedulerProvider by sending get() through the static proxy method to the module's
 * provideSchedulerProvider, with no dependencies to resolve first.
 */
package com.meldalor.core.di.module;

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
    return proxyProvideSchedulerProvider(module);
  }

  public static SchedulersModule_ProvideSchedulerProviderFactory create(SchedulersModule module) {
    return new SchedulersModule_ProvideSchedulerProviderFactory(module);
  }

  public static ISchedulerProvider proxyProvideSchedulerProvider(SchedulersModule instance) {
    // Each call goes to the module again because this factory keeps no result. A null from the
    // module fails with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
