/*
 * Builds SportViewModelTableMapper instances from seven providers. It shares five dependency types
 * with the classic mapper factory. Instead of quote group and logo mappers, it takes a table quote
 * state mapper alongside the common mapper. The constructor or create() only stores providers.
 * get() resolves each provider once and passes the values to newInstance(), which calls the mapper
 * constructor, so every get() yields a new mapper.
 */
package com.meldalor.line.impl.fon.ui.internal;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider;
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SportViewModelTableMapper_Factory implements Factory<SportViewModelTableMapper> {
  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  private final Provider<ISponsorLogoProvider> sponsorLogoProvider;

  private final Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  /**
   * Typed by the interface, so the mapper receives whatever implementation this provider is bound
   * to.
   */
  private final Provider<ISportViewModelTableQuoteStateMapper> quoteStateMapperProvider;

  /**
   * This is the same interface the classic mapper factory takes, so both kinds of mapper rely on
   * one common helper type.
   */
  private final Provider<ISportViewModelCommonMapper> commonMapperProvider;

  /**
   * Stores the providers without calling them, so creating this factory resolves nothing.
   */
  public SportViewModelTableMapper_Factory(Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<ISportViewModelTableQuoteStateMapper> quoteStateMapperProvider,
      Provider<ISportViewModelCommonMapper> commonMapperProvider) {
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.sponsorLogoProvider = sponsorLogoProvider;
    this.favouriteTeamFlagLoaderProvider = favouriteTeamFlagLoaderProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.quoteStateMapperProvider = quoteStateMapperProvider;
    this.commonMapperProvider = commonMapperProvider;
  }

  @Override
  public SportViewModelTableMapper get() {
    // Argument order must match the mapper constructor: date formats, sponsor logos, favourite
    // flags, app info, features, quote state, common mapper. Each provider is read once per call.
    return newInstance(dateFormatFactoryProvider.get(), sponsorLogoProvider.get(), favouriteTeamFlagLoaderProvider.get(), appMetaInfoProvider.get(), appFeaturesProvider.get(), quoteStateMapperProvider.get(), commonMapperProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static SportViewModelTableMapper_Factory create(
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<ISportViewModelTableQuoteStateMapper> quoteStateMapperProvider,
      Provider<ISportViewModelCommonMapper> commonMapperProvider) {
    return new SportViewModelTableMapper_Factory(dateFormatFactoryProvider, sponsorLogoProvider, favouriteTeamFlagLoaderProvider, appMetaInfoProvider, appFeaturesProvider, quoteStateMapperProvider, commonMapperProvider);
  }

  /**
   * Constructs the mapper from ready values without providers. Null values are forwarded
   * unchecked.
   */
  public static SportViewModelTableMapper newInstance(IDateFormatFactory dateFormatFactory,
      ISponsorLogoProvider sponsorLogoProvider,
      IFavoriteFlagLoaderProvider favouriteTeamFlagLoaderProvider, IAppMetaInfo appMetaInfo,
      IAppFeatures appFeatures, ISportViewModelTableQuoteStateMapper quoteStateMapper,
      ISportViewModelCommonMapper commonMapper) {
    return new SportViewModelTableMapper(dateFormatFactory, sponsorLogoProvider, favouriteTeamFlagLoaderProvider, appMetaInfo, appFeatures, quoteStateMapper, commonMapper);
  }
}
