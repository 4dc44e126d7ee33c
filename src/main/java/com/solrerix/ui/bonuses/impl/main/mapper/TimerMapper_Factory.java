/*
 * Builds TimerMapper instances for Dagger from an IClock provider. get() reads the clock provider
 * on every call and passes the value to newInstance. Timer-based mappers in this package receive
 * their time source this way.
 */
package com.solrerix.ui.bonuses.impl.main.mapper;

import com.meldalor.core.clock.api.IClock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimerMapper_Factory implements Factory<TimerMapper> {
  private final Provider<IClock> clockProvider;

  public TimerMapper_Factory(Provider<IClock> clockProvider) {
    // Only the provider is stored here; the clock itself is obtained later, in get().
    this.clockProvider = clockProvider;
  }

  @Override
  public TimerMapper get() {
    return newInstance(clockProvider.get());
  }

  /**
   * Returns a new factory per call, since each one captures its own clock provider.
   */
  public static TimerMapper_Factory create(Provider<IClock> clockProvider) {
    return new TimerMapper_Factory(clockProvider);
  }

  public static TimerMapper newInstance(IClock clock) {
    return new TimerMapper(clock);
  }
}
