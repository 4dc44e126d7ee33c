/*
 * Produces ActivatePromoCodeUC objects for Dagger from a single bonuses-repository provider, which
 * is stored at construction and queried only when get() runs.
 */
package com.solrerix.domain.bonuses.impl;

import com.solrerix.data.bonuses.api.IBonusesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivatePromoCodeUC_Factory implements Factory<ActivatePromoCodeUC> {
  private final Provider<IBonusesRepository> bonusesRepositoryProvider;

  public ActivatePromoCodeUC_Factory(Provider<IBonusesRepository> bonusesRepositoryProvider) {
    this.bonusesRepositoryProvider = bonusesRepositoryProvider;
  }

  @Override
  public ActivatePromoCodeUC get() {
    // Each call yields a new ActivatePromoCodeUC, built by newInstance from the repository the
    // provider returns at that moment.
    return newInstance(bonusesRepositoryProvider.get());
  }

  public static ActivatePromoCodeUC_Factory create(
      Provider<IBonusesRepository> bonusesRepositoryProvider) {
    return new ActivatePromoCodeUC_Factory(bonusesRepositoryProvider);
  }

  public static ActivatePromoCodeUC newInstance(IBonusesRepository bonusesRepository) {
    return new ActivatePromoCodeUC(bonusesRepository);
  }
}
