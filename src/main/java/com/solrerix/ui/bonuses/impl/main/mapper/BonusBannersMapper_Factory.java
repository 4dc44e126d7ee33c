/*
 * Builds BonusBannersMapper instances for Dagger from a TimerMapper provider and an
 * IImageUrlFormatter provider. get() reads one value from each provider on every call and hands
 * them to newInstance, which calls the constructor directly. Whether those values are shared or
 * new depends on how the providers are scoped.
 */
package com.solrerix.ui.bonuses.impl.main.mapper;

import com.solrerix.ui.core.common.formatter.IImageUrlFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BonusBannersMapper_Factory implements Factory<BonusBannersMapper> {
  private final Provider<TimerMapper> timerMapperProvider;

  private final Provider<IImageUrlFormatter> imageUrlFormatterProvider;

  public BonusBannersMapper_Factory(Provider<TimerMapper> timerMapperProvider,
      Provider<IImageUrlFormatter> imageUrlFormatterProvider) {
    this.timerMapperProvider = timerMapperProvider;
    this.imageUrlFormatterProvider = imageUrlFormatterProvider;
  }

  @Override
  public BonusBannersMapper get() {
    // Argument order must match the BonusBannersMapper constructor: timer mapper first, then image
    // URL formatter.
    return newInstance(timerMapperProvider.get(), imageUrlFormatterProvider.get());
  }

  /**
   * Unlike the no-argument factories, this returns a new factory on each call, because it must
   * capture the given providers.
   */
  public static BonusBannersMapper_Factory create(Provider<TimerMapper> timerMapperProvider,
      Provider<IImageUrlFormatter> imageUrlFormatterProvider) {
    return new BonusBannersMapper_Factory(timerMapperProvider, imageUrlFormatterProvider);
  }

  public static BonusBannersMapper newInstance(TimerMapper timerMapper,
      IImageUrlFormatter imageUrlFormatter) {
    return new BonusBannersMapper(timerMapper, imageUrlFormatter);
  }
}
