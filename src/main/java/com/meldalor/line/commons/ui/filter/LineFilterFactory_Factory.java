/*
 * Builds LineFilterFactory objects for dependency injection, passing the clock from its only
 * provider into the constructor on each get(), so every call yields a new filter factory.
 */
package com.meldalor.line.commons.ui.filter;

import com.meldalor.core.clock.api.IClock;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class LineFilterFactory_Factory implements Factory<LineFilterFactory> {
  private final Provider<IClock> clockProvider;

  public LineFilterFactory_Factory(Provider<IClock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public LineFilterFactory get() {
    // The clock is read when get() is called, not when this factory is created.
    return newInstance(clockProvider.get());
  }

  public static LineFilterFactory_Factory create(Provider<IClock> clockProvider) {
    return new LineFilterFactory_Factory(clockProvider);
  }

  public static LineFilterFactory newInstance(IClock clock) {
    return new LineFilterFactory(clock);
  }
}
