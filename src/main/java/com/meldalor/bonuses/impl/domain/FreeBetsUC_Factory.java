/*
 * Supplies FreeBetsUC to Dagger. get takes the repository from the single stored provider and
 * passes it to newInstance, so each call builds a new FreeBetsUC.
 */
package com.meldalor.bonuses.impl.domain;

import com.meldalor.bonuses.api.domain.IBonusesRepositoryRx;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeBetsUC_Factory implements Factory<FreeBetsUC> {
  private final Provider<IBonusesRepositoryRx> bonusesRepositoryProvider;

  public FreeBetsUC_Factory(Provider<IBonusesRepositoryRx> bonusesRepositoryProvider) {
    this.bonusesRepositoryProvider = bonusesRepositoryProvider;
  }

  @Override
  public FreeBetsUC get() {
    return newInstance(bonusesRepositoryProvider.get());
  }

  public static FreeBetsUC_Factory create(Provider<IBonusesRepositoryRx> bonusesRepositoryProvider) {
    return new FreeBetsUC_Factory(bonusesRepositoryProvider);
  }

  /**
   * Builds directly from a given repository and skips the provider.
   */
  public static FreeBetsUC newInstance(IBonusesRepositoryRx bonusesRepository) {
    return new FreeBetsUC(bonusesRepository);
  }
}
