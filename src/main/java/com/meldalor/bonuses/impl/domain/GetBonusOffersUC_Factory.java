/*
 * Supplies GetBonusOffersUC to Dagger. On each get call the two stored providers give a repository
 * and an IAppFeatures, and newInstance passes them in that order to the GetBonusOffersUC
 * constructor, so every call yields a new object.
 */
package com.meldalor.bonuses.impl.domain;

import com.meldalor.bonuses.api.domain.IBonusesRepositoryRx;
import com.meldalor.core.config.api.domain.IAppFeatures;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBonusOffersUC_Factory implements Factory<GetBonusOffersUC> {
  private final Provider<IBonusesRepositoryRx> bonusesRepositoryProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  public GetBonusOffersUC_Factory(Provider<IBonusesRepositoryRx> bonusesRepositoryProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    this.bonusesRepositoryProvider = bonusesRepositoryProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public GetBonusOffersUC get() {
    // The repository is fetched before IAppFeatures, so a failing repository provider leaves the
    // features provider untouched.
    return newInstance(bonusesRepositoryProvider.get(), appFeaturesProvider.get());
  }

  public static GetBonusOffersUC_Factory create(
      Provider<IBonusesRepositoryRx> bonusesRepositoryProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    return new GetBonusOffersUC_Factory(bonusesRepositoryProvider, appFeaturesProvider);
  }

  public static GetBonusOffersUC newInstance(IBonusesRepositoryRx bonusesRepository,
      IAppFeatures appFeatures) {
    return new GetBonusOffersUC(bonusesRepository, appFeatures);
  }
}
