/*
 * Creates UpdateFreeBetsUC objects for Dagger from one bonuses-repository provider stored at
 * construction.
 */
package com.solrerix.domain.bonuses.impl;

import com.solrerix.data.bonuses.api.IBonusesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateFreeBetsUC_Factory implements Factory<UpdateFreeBetsUC> {
  private final Provider<IBonusesRepository> bonusesRepositoryProvider;

  public UpdateFreeBetsUC_Factory(Provider<IBonusesRepository> bonusesRepositoryProvider) {
    this.bonusesRepositoryProvider = bonusesRepositoryProvider;
  }

  @Override
  public UpdateFreeBetsUC get() {
    // The repository is pulled from the provider at call time, and each call returns a new
    // UpdateFreeBetsUC built by the static newInstance.
    return newInstance(bonusesRepositoryProvider.get());
  }

  public static UpdateFreeBetsUC_Factory create(
      Provider<IBonusesRepository> bonusesRepositoryProvider) {
    return new UpdateFreeBetsUC_Factory(bonusesRepositoryProvider);
  }

  public static UpdateFreeBetsUC newInstance(IBonusesRepository bonusesRepository) {
    return new UpdateFreeBetsUC(bonusesRepository);
  }
}
