/*
 * Supplies FreeSpinsUC to Dagger from one repository provider. Each get call fetches the
 * repository and constructs a new FreeSpinsUC through newInstance.
 */
package com.meldalor.bonuses.impl.domain;

import com.meldalor.bonuses.api.domain.IBonusesRepositoryRx;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeSpinsUC_Factory implements Factory<FreeSpinsUC> {
  private final Provider<IBonusesRepositoryRx> bonusesRepositoryProvider;

  public FreeSpinsUC_Factory(Provider<IBonusesRepositoryRx> bonusesRepositoryProvider) {
    this.bonusesRepositoryProvider = bonusesRepositoryProvider;
  }

  @Override
  public FreeSpinsUC get() {
    // The provider is consulted on every call, so a scoped binding gives a shared repository while
    // an unscoped one gives a new one.
    return newInstance(bonusesRepositoryProvider.get());
  }

  public static FreeSpinsUC_Factory create(Provider<IBonusesRepositoryRx> bonusesRepositoryProvider) {
    return new FreeSpinsUC_Factory(bonusesRepositoryProvider);
  }

  public static FreeSpinsUC newInstance(IBonusesRepositoryRx bonusesRepository) {
    return new FreeSpinsUC(bonusesRepository);
  }
}
