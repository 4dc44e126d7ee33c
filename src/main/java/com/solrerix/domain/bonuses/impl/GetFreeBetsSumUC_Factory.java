/*
 * Supplies GetFreeBetsSumUC instances via Dagger's Factory interface, taking its single
 * bonuses-repository dependency from a provider.
 */
package com.solrerix.domain.bonuses.impl;

import com.solrerix.data.bonuses.api.IBonusesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFreeBetsSumUC_Factory implements Factory<GetFreeBetsSumUC> {
  private final Provider<IBonusesRepository> bonusesRepositoryProvider;

  public GetFreeBetsSumUC_Factory(Provider<IBonusesRepository> bonusesRepositoryProvider) {
    this.bonusesRepositoryProvider = bonusesRepositoryProvider;
  }

  @Override
  public GetFreeBetsSumUC get() {
    // The provider is read only now, not when the factory is built, and each call returns a
    // freshly constructed GetFreeBetsSumUC.
    return newInstance(bonusesRepositoryProvider.get());
  }

  public static GetFreeBetsSumUC_Factory create(
      Provider<IBonusesRepository> bonusesRepositoryProvider) {
    return new GetFreeBetsSumUC_Factory(bonusesRepositoryProvider);
  }

  public static GetFreeBetsSumUC newInstance(IBonusesRepository bonusesRepository) {
    return new GetFreeBetsSumUC(bonusesRepository);
  }
}
