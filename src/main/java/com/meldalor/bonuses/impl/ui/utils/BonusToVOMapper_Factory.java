/*
 * Lets Dagger build BonusToVOMapper objects from a single TimerMapper provider. Each get call
 * resolves the provider and passes the result to newInstance, which calls the mapper constructor.
 */
package com.meldalor.bonuses.impl.ui.utils;

import com.solrerix.ui.bonuses.impl.main.mapper.TimerMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BonusToVOMapper_Factory implements Factory<BonusToVOMapper> {
  private final Provider<TimerMapper> timerMapperProvider;

  public BonusToVOMapper_Factory(Provider<TimerMapper> timerMapperProvider) {
    this.timerMapperProvider = timerMapperProvider;
  }

  @Override
  public BonusToVOMapper get() {
    // Builds a new mapper on every call.
    return newInstance(timerMapperProvider.get());
  }

  public static BonusToVOMapper_Factory create(Provider<TimerMapper> timerMapperProvider) {
    return new BonusToVOMapper_Factory(timerMapperProvider);
  }

  public static BonusToVOMapper newInstance(TimerMapper timerMapper) {
    return new BonusToVOMapper(timerMapper);
  }
}
