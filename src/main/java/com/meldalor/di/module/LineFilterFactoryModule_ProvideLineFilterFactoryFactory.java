/*
 * Supplies a LineFilterFactory by resolving an IClock on each get() and passing it to
 * LineFilterFactoryModule.provideLineFilterFactory, rejecting a null result;
 * proxyProvideLineFilterFactory does the same with a clock already in hand.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.controller.impl.LineFilterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LineFilterFactoryModule_ProvideLineFilterFactoryFactory implements Factory<LineFilterFactory> {
  private final LineFilterFactoryModule module;

  /**
   * Resolved on every get(), so each LineFilterFactory built here receives whatever IClock this
   * provider returns at that moment.
   */
  private final Provider<IClock> clockProvider;

  public LineFilterFactoryModule_ProvideLineFilterFactoryFactory(LineFilterFactoryModule module, Provider<IClock> clockProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
  }

  @Override
  public LineFilterFactory get() {
    return Preconditions.checkNotNull(module.provideLineFilterFactory(clockProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LineFilterFactoryModule_ProvideLineFilterFactoryFactory create(LineFilterFactoryModule module, Provider<IClock> clockProvider) {
    return new LineFilterFactoryModule_ProvideLineFilterFactoryFactory(module, clockProvider);
  }

  /**
   * Same construction with an IClock the caller already holds. A null result still throws
   * NullPointerException.
   */
  public static LineFilterFactory proxyProvideLineFilterFactory(LineFilterFactoryModule instance, IClock clock) {
    return Preconditions.checkNotNull(instance.provideLineFilterFactory(clock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
