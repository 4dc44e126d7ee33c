/*
 * Creates GetRewardsUC objects for Dagger from a bonuses-repository provider kept in a final
 * field.
 */
package com.solrerix.domain.bonuses.impl;

import com.solrerix.data.bonuses.api.IBonusesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRewardsUC_Factory implements Factory<GetRewardsUC> {
  private final Provider<IBonusesRepository> bonusesRepositoryProvider;

  public GetRewardsUC_Factory(Provider<IBonusesRepository> bonusesRepositoryProvider) {
    this.bonusesRepositoryProvider = bonusesRepositoryProvider;
  }

  @Override
  public GetRewardsUC get() {
    // Each call fetches the repository from the provider and returns a new GetRewardsUC; this
    // factory never reuses a previous instance.
    return newInstance(bonusesRepositoryProvider.get());
  }

  public static GetRewardsUC_Factory create(
      Provider<IBonusesRepository> bonusesRepositoryProvider) {
    return new GetRewardsUC_Factory(bonusesRepositoryProvider);
  }

  public static GetRewardsUC newInstance(IBonusesRepository bonusesRepository) {
    return new GetRewardsUC(bonusesRepository);
  }
}
