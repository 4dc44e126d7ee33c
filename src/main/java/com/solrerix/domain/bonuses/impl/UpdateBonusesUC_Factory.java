/*
 * Produces UpdateBonusesUC objects for Dagger, with the bonuses repository as the single
 * dependency held behind a provider.
 */
package com.solrerix.domain.bonuses.impl;

import com.solrerix.data.bonuses.api.IBonusesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateBonusesUC_Factory implements Factory<UpdateBonusesUC> {
  private final Provider<IBonusesRepository> bonusesRepositoryProvider;

  public UpdateBonusesUC_Factory(Provider<IBonusesRepository> bonusesRepositoryProvider) {
    this.bonusesRepositoryProvider = bonusesRepositoryProvider;
  }

  @Override
  public UpdateBonusesUC get() {
    // Every call resolves the provider again and constructs a new UpdateBonusesUC through
    // newInstance, so results are never cached in this factory.
    return newInstance(bonusesRepositoryProvider.get());
  }

  public static UpdateBonusesUC_Factory create(
      Provider<IBonusesRepository> bonusesRepositoryProvider) {
    return new UpdateBonusesUC_Factory(bonusesRepositoryProvider);
  }

  public static UpdateBonusesUC newInstance(IBonusesRepository bonusesRepository) {
    return new UpdateBonusesUC(bonusesRepository);
  }
}
