/*
 * Supplies FindBonusByIDUC instances through Dagger's Factory contract, holding one provider for
 * the bonuses repository.
 */
package com.solrerix.domain.bonuses.impl;

import com.solrerix.data.bonuses.api.IBonusesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindBonusByIDUC_Factory implements Factory<FindBonusByIDUC> {
  private final Provider<IBonusesRepository> bonusesRepositoryProvider;

  public FindBonusByIDUC_Factory(Provider<IBonusesRepository> bonusesRepositoryProvider) {
    this.bonusesRepositoryProvider = bonusesRepositoryProvider;
  }

  @Override
  public FindBonusByIDUC get() {
    // No caching happens here: every call constructs a fresh FindBonusByIDUC via newInstance, so
    // whether the repository is shared depends on what the provider returns.
    return newInstance(bonusesRepositoryProvider.get());
  }

  public static FindBonusByIDUC_Factory create(
      Provider<IBonusesRepository> bonusesRepositoryProvider) {
    return new FindBonusByIDUC_Factory(bonusesRepositoryProvider);
  }

  public static FindBonusByIDUC newInstance(IBonusesRepository bonusesRepository) {
    return new FindBonusByIDUC(bonusesRepository);
  }
}
