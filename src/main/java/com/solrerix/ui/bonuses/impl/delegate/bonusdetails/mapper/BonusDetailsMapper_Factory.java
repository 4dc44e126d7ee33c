/*
 * Builds BonusDetailsMapper instances from three providers: create wraps the providers in a
 * factory, get resolves each provider once and passes the results to newInstance, and newInstance
 * calls the mapper's constructor directly. Nothing is cached, so every get call constructs a fresh
 * mapper.
 */
package com.solrerix.ui.bonuses.impl.delegate.bonusdetails.mapper;

import com.solrerix.ui.bonuses.impl.main.mapper.TimerMapper;
import com.solrerix.ui.core.common.formatter.IImageUrlFormatter;
import com.solrerix.ui.core.common.mapper.FResultToErrorStateMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BonusDetailsMapper_Factory implements Factory<BonusDetailsMapper> {
  /**
   * Providers are stored rather than resolved here, so no dependency is obtained until get is
   * called.
   */
  private final Provider<TimerMapper> timerMapperProvider;

  private final Provider<FResultToErrorStateMapper> fResultToErrorStateMapperProvider;

  private final Provider<IImageUrlFormatter> imageUrlFormatterProvider;

  public BonusDetailsMapper_Factory(Provider<TimerMapper> timerMapperProvider,
      Provider<FResultToErrorStateMapper> fResultToErrorStateMapperProvider,
      Provider<IImageUrlFormatter> imageUrlFormatterProvider) {
    this.timerMapperProvider = timerMapperProvider;
    this.fResultToErrorStateMapperProvider = fResultToErrorStateMapperProvider;
    this.imageUrlFormatterProvider = imageUrlFormatterProvider;
  }

  @Override
  public BonusDetailsMapper get() {
    return newInstance(timerMapperProvider.get(), fResultToErrorStateMapperProvider.get(), imageUrlFormatterProvider.get());
  }

  public static BonusDetailsMapper_Factory create(Provider<TimerMapper> timerMapperProvider,
      Provider<FResultToErrorStateMapper> fResultToErrorStateMapperProvider,
      Provider<IImageUrlFormatter> imageUrlFormatterProvider) {
    return new BonusDetailsMapper_Factory(timerMapperProvider, fResultToErrorStateMapperProvider, imageUrlFormatterProvider);
  }

  /**
   * Used by get and by any caller that already holds the three dependencies; the argument order
   * must match the BonusDetailsMapper constructor, which this method calls with the values
   * unchanged.
   */
  public static BonusDetailsMapper newInstance(TimerMapper timerMapper,
      FResultToErrorStateMapper fResultToErrorStateMapper, IImageUrlFormatter imageUrlFormatter) {
    return new BonusDetailsMapper(timerMapper, fResultToErrorStateMapper, imageUrlFormatter);
  }
}
