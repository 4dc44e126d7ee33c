/*
 * Supplies BonusesRepositoryRx to Dagger from four providers: an IBonusesDataSourceRx, an
 * IPromoCodesDataSource, an IAppFeatures and an ISchedulerProvider. Each get call pulls one value
 * from every provider and hands them to newInstance, which builds a new BonusesRepositoryRx. This
 * class keeps no instance between calls. create and the constructor only store the providers, and
 * nothing is resolved until get runs.
 */
package com.meldalor.bonuses.impl.domain.repository;

import com.meldalor.bonuses.impl.network.IBonusesDataSourceRx;
import com.meldalor.bonuses.impl.network.IPromoCodesDataSource;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.config.api.domain.IAppFeatures;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BonusesRepositoryRx_Factory implements Factory<BonusesRepositoryRx> {
  /**
   * Despite its field name, this provider yields an IBonusesDataSourceRx, which becomes the
   * repository's first constructor argument.
   */
  private final Provider<IBonusesDataSourceRx> bonusBetsDataSourceProvider;

  private final Provider<IPromoCodesDataSource> promoCodesDataSourceProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  /**
   * Holds a provider of ISchedulerProvider, not a scheduler; the repository receives the
   * ISchedulerProvider object itself.
   */
  private final Provider<ISchedulerProvider> schedulerProvider;

  public BonusesRepositoryRx_Factory(Provider<IBonusesDataSourceRx> bonusBetsDataSourceProvider,
      Provider<IPromoCodesDataSource> promoCodesDataSourceProvider,
      Provider<IAppFeatures> appFeaturesProvider, Provider<ISchedulerProvider> schedulerProvider) {
    this.bonusBetsDataSourceProvider = bonusBetsDataSourceProvider;
    this.promoCodesDataSourceProvider = promoCodesDataSourceProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public BonusesRepositoryRx get() {
    return newInstance(bonusBetsDataSourceProvider.get(), promoCodesDataSourceProvider.get(), appFeaturesProvider.get(), schedulerProvider.get());
  }

  public static BonusesRepositoryRx_Factory create(
      Provider<IBonusesDataSourceRx> bonusBetsDataSourceProvider,
      Provider<IPromoCodesDataSource> promoCodesDataSourceProvider,
      Provider<IAppFeatures> appFeaturesProvider, Provider<ISchedulerProvider> schedulerProvider) {
    return new BonusesRepositoryRx_Factory(bonusBetsDataSourceProvider, promoCodesDataSourceProvider, appFeaturesProvider, schedulerProvider);
  }

  public static BonusesRepositoryRx newInstance(IBonusesDataSourceRx bonusBetsDataSource,
      IPromoCodesDataSource promoCodesDataSource, IAppFeatures appFeatures,
      ISchedulerProvider schedulerProvider) {
    return new BonusesRepositoryRx(bonusBetsDataSource, promoCodesDataSource, appFeatures, schedulerProvider);
  }
}
