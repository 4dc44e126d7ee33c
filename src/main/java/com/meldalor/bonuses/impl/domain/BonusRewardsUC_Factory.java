/*
 * Supplies BonusRewardsUC to Dagger. get pulls one repository and one IAllRewardsUC from the
 * stored providers and passes both to newInstance, so each call creates a new BonusRewardsUC.
 */
package com.meldalor.bonuses.impl.domain;

import com.meldalor.bonuses.api.domain.IBonusesRepositoryRx;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BonusRewardsUC_Factory implements Factory<BonusRewardsUC> {
  private final Provider<IBonusesRepositoryRx> bonusesRepositoryProvider;

  /**
   * Typed by the IAllRewardsUC interface, so whatever implementation the graph binds to it is
   * injected, not necessarily AllRewardsUC.
   */
  private final Provider<IAllRewardsUC> allRewardsUCProvider;

  public BonusRewardsUC_Factory(Provider<IBonusesRepositoryRx> bonusesRepositoryProvider,
      Provider<IAllRewardsUC> allRewardsUCProvider) {
    this.bonusesRepositoryProvider = bonusesRepositoryProvider;
    this.allRewardsUCProvider = allRewardsUCProvider;
  }

  @Override
  public BonusRewardsUC get() {
    return newInstance(bonusesRepositoryProvider.get(), allRewardsUCProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static BonusRewardsUC_Factory create(
      Provider<IBonusesRepositoryRx> bonusesRepositoryProvider,
      Provider<IAllRewardsUC> allRewardsUCProvider) {
    return new BonusRewardsUC_Factory(bonusesRepositoryProvider, allRewardsUCProvider);
  }

  public static BonusRewardsUC newInstance(IBonusesRepositoryRx bonusesRepository,
      IAllRewardsUC allRewardsUC) {
    return new BonusRewardsUC(bonusesRepository, allRewardsUC);
  }
}
