/*
 * Supplies BetHistoryToVOMapper instances through Dagger's Factory interface. Besides providers
 * for a currency formatter, a date format factory, app meta info and app features, it holds a
 * Provider for BetHistoryOldToVOMapper, so building this mapper also requires obtaining an
 * old-style mapper. get resolves all five providers and passes them to newInstance, the single
 * construction site.
 */
package com.solrerix.bets.impl.ui.mapper;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetHistoryToVOMapper_Factory implements Factory<BetHistoryToVOMapper> {
  /**
   * Resolving this provider may itself construct a BetHistoryOldToVOMapper with its own three
   * dependencies, so one get here can trigger a nested build.
   */
  private final Provider<BetHistoryOldToVOMapper> betHistoryOldToVOMapperProvider;

  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  public BetHistoryToVOMapper_Factory(
      Provider<BetHistoryOldToVOMapper> betHistoryOldToVOMapperProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider) {
    this.betHistoryOldToVOMapperProvider = betHistoryOldToVOMapperProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  /**
   * Resolves the five providers left to right, the old mapper first, and returns a new
   * BetHistoryToVOMapper on each call.
   */
  @Override
  public BetHistoryToVOMapper get() {
    return newInstance(betHistoryOldToVOMapperProvider.get(), currencyFormatterProvider.get(), dateFormatFactoryProvider.get(), appMetaInfoProvider.get(), appFeaturesProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same five providers in the same order.
   */
  public static BetHistoryToVOMapper_Factory create(
      Provider<BetHistoryOldToVOMapper> betHistoryOldToVOMapperProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider) {
    return new BetHistoryToVOMapper_Factory(betHistoryOldToVOMapperProvider, currencyFormatterProvider, dateFormatFactoryProvider, appMetaInfoProvider, appFeaturesProvider);
  }

  /**
   * Used by get and by any caller that already holds the dependencies. The parameter order, with
   * the old mapper first, must match the BetHistoryToVOMapper constructor.
   */
  public static BetHistoryToVOMapper newInstance(
      BetHistoryOldToVOMapper betHistoryOldToVOMapper, ICurrencyFormatter currencyFormatter,
      IDateFormatFactory dateFormatFactory, IAppMetaInfo appMetaInfo, IAppFeatures appFeatures) {
    return new BetHistoryToVOMapper(betHistoryOldToVOMapper, currencyFormatter, dateFormatFactory, appMetaInfo, appFeatures);
  }
}
