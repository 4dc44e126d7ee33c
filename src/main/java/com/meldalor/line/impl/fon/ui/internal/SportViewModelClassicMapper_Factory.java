/*
 * Builds SportViewModelClassicMapper instances for Dagger from eight providers, one per
 * constructor argument. The constructor or create() only stores the providers. Each get() pulls
 * one value from every provider and hands them to newInstance(), which calls the mapper
 * constructor. Nothing is cached here, so every get() returns a new mapper, and whether its
 * dependencies are shared depends on how each provider was bound.
 */
package com.meldalor.line.impl.fon.ui.internal;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.sportbook.api.logo.ILogoMapper;
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider;
import com.meldalor.core.sportbook.impl.fon.quotes.mapper.IQuoteGroupMapper;
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SportViewModelClassicMapper_Factory implements Factory<SportViewModelClassicMapper> {
  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  private final Provider<ISponsorLogoProvider> sponsorLogoProvider;

  private final Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  /**
   * Supplies a helper that the classic mapper takes by its interface type. The table mapper
   * factory takes a provider of the same interface.
   */
  private final Provider<ISportViewModelCommonMapper> commonMapperProvider;

  private final Provider<IQuoteGroupMapper> quoteGroupMapperProvider;

  private final Provider<ILogoMapper> logoMapperProvider;

  /**
   * Keeps the providers without calling them, so no dependency is resolved until get() runs and a
   * provider that cannot supply yet causes no failure here.
   */
  public SportViewModelClassicMapper_Factory(
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<ISportViewModelCommonMapper> commonMapperProvider,
      Provider<IQuoteGroupMapper> quoteGroupMapperProvider,
      Provider<ILogoMapper> logoMapperProvider) {
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.sponsorLogoProvider = sponsorLogoProvider;
    this.favouriteTeamFlagLoaderProvider = favouriteTeamFlagLoaderProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.commonMapperProvider = commonMapperProvider;
    this.quoteGroupMapperProvider = quoteGroupMapperProvider;
    this.logoMapperProvider = logoMapperProvider;
  }

  @Override
  public SportViewModelClassicMapper get() {
    // Calls each provider's get() exactly once, in constructor parameter order, and passes the
    // results straight through. A provider returning null hands null to the mapper constructor
    // unchecked.
    return newInstance(dateFormatFactoryProvider.get(), sponsorLogoProvider.get(), favouriteTeamFlagLoaderProvider.get(), appMetaInfoProvider.get(), appFeaturesProvider.get(), commonMapperProvider.get(), quoteGroupMapperProvider.get(), logoMapperProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same eight providers in the same order.
   */
  public static SportViewModelClassicMapper_Factory create(
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<ISportViewModelCommonMapper> commonMapperProvider,
      Provider<IQuoteGroupMapper> quoteGroupMapperProvider,
      Provider<ILogoMapper> logoMapperProvider) {
    return new SportViewModelClassicMapper_Factory(dateFormatFactoryProvider, sponsorLogoProvider, favouriteTeamFlagLoaderProvider, appMetaInfoProvider, appFeaturesProvider, commonMapperProvider, quoteGroupMapperProvider, logoMapperProvider);
  }

  /**
   * Builds a mapper from ready values and uses no providers at all, for callers that already hold
   * the dependencies, such as a test.
   */
  public static SportViewModelClassicMapper newInstance(
      IDateFormatFactory dateFormatFactory, ISponsorLogoProvider sponsorLogoProvider,
      IFavoriteFlagLoaderProvider favouriteTeamFlagLoaderProvider, IAppMetaInfo appMetaInfo,
      IAppFeatures appFeatures, ISportViewModelCommonMapper commonMapper,
      IQuoteGroupMapper quoteGroupMapper, ILogoMapper logoMapper) {
    return new SportViewModelClassicMapper(dateFormatFactory, sponsorLogoProvider, favouriteTeamFlagLoaderProvider, appMetaInfo, appFeatures, commonMapper, quoteGroupMapper, logoMapper);
  }
}
