/*
 * Builds RewardsMapper for Dagger from six providers: currency formatting, date formats, timer and
 * banner mapping, error-state mapping and footer mapping. get() reads each provider once, in
 * constructor parameter order, and passes the values to newInstance. BonusBannersMapper, built by
 * BonusBannersMapper_Factory in this package, itself takes a TimerMapper. A RewardsMapper
 * therefore reaches a TimerMapper both directly and through its banners mapper. Whether these are
 * the same object depends on how the providers are scoped.
 */
package com.solrerix.ui.bonuses.impl.main.mapper;

import com.solrerix.ui.core.common.mapper.FResultToErrorStateMapper;
import com.solrerix.ui.footer.api.IFooterStateToFooterVOMapper;
import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardsMapper_Factory implements Factory<RewardsMapper> {
  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  private final Provider<TimerMapper> timerMapperProvider;

  /**
   * Feeds the banners mapper, which carries its own TimerMapper separate from timerMapperProvider.
   */
  private final Provider<BonusBannersMapper> bonusBannersMapperProvider;

  /**
   * Supplies the mapper that turns an FResult into an error state for the rewards screen.
   */
  private final Provider<FResultToErrorStateMapper> fResultToErrorStateMapperProvider;

  private final Provider<IFooterStateToFooterVOMapper> footerVOMapperProvider;

  /**
   * The constructor only stores the providers and calls none of them, so no dependency is created
   * until get() runs.
   */
  public RewardsMapper_Factory(Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<TimerMapper> timerMapperProvider,
      Provider<BonusBannersMapper> bonusBannersMapperProvider,
      Provider<FResultToErrorStateMapper> fResultToErrorStateMapperProvider,
      Provider<IFooterStateToFooterVOMapper> footerVOMapperProvider) {
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.timerMapperProvider = timerMapperProvider;
    this.bonusBannersMapperProvider = bonusBannersMapperProvider;
    this.fResultToErrorStateMapperProvider = fResultToErrorStateMapperProvider;
    this.footerVOMapperProvider = footerVOMapperProvider;
  }

  @Override
  public RewardsMapper get() {
    // Java evaluates the arguments left to right before calling the constructor. If any provider
    // throws, the later providers are not read and no RewardsMapper is created.
    return newInstance(currencyFormatterProvider.get(), dateFormatFactoryProvider.get(), timerMapperProvider.get(), bonusBannersMapperProvider.get(), fResultToErrorStateMapperProvider.get(), footerVOMapperProvider.get());
  }

  /**
   * Returns a new factory on each call; the six providers must be passed in the same order as the
   * constructor parameters.
   */
  public static RewardsMapper_Factory create(
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<TimerMapper> timerMapperProvider,
      Provider<BonusBannersMapper> bonusBannersMapperProvider,
      Provider<FResultToErrorStateMapper> fResultToErrorStateMapperProvider,
      Provider<IFooterStateToFooterVOMapper> footerVOMapperProvider) {
    return new RewardsMapper_Factory(currencyFormatterProvider, dateFormatFactoryProvider, timerMapperProvider, bonusBannersMapperProvider, fResultToErrorStateMapperProvider, footerVOMapperProvider);
  }

  /**
   * Direct construction path with no providers involved. Argument order must follow the
   * RewardsMapper constructor exactly, because several adjacent parameters are mapper types that
   * are easy to swap by mistake.
   */
  public static RewardsMapper newInstance(ICurrencyFormatter currencyFormatter,
      IDateFormatFactory dateFormatFactory, TimerMapper timerMapper,
      BonusBannersMapper bonusBannersMapper,
      FResultToErrorStateMapper fResultToErrorStateMapper,
      IFooterStateToFooterVOMapper footerVOMapper) {
    return new RewardsMapper(currencyFormatter, dateFormatFactory, timerMapper, bonusBannersMapper, fResultToErrorStateMapper, footerVOMapper);
  }
}
