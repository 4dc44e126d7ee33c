/*
 * Builds UpdateFreeSpinsUC objects for Dagger from two providers, the bonuses repository and the
 * app-config use case. Both are stored unresolved. get() pulls one value from each, repository
 * first, and passes them to newInstance, which invokes the constructor in the same order.
 */
package com.solrerix.domain.bonuses.impl;

import com.solrerix.data.bonuses.api.IBonusesRepository;
import com.solrerix.domain.core.config.api.IGetAppConfigUC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateFreeSpinsUC_Factory implements Factory<UpdateFreeSpinsUC> {
  private final Provider<IBonusesRepository> bonusesRepositoryProvider;

  private final Provider<IGetAppConfigUC> getAppConfigUCProvider;

  public UpdateFreeSpinsUC_Factory(Provider<IBonusesRepository> bonusesRepositoryProvider,
      Provider<IGetAppConfigUC> getAppConfigUCProvider) {
    this.bonusesRepositoryProvider = bonusesRepositoryProvider;
    this.getAppConfigUCProvider = getAppConfigUCProvider;
  }

  @Override
  public UpdateFreeSpinsUC get() {
    return newInstance(bonusesRepositoryProvider.get(), getAppConfigUCProvider.get());
  }

  public static UpdateFreeSpinsUC_Factory create(
      Provider<IBonusesRepository> bonusesRepositoryProvider,
      Provider<IGetAppConfigUC> getAppConfigUCProvider) {
    return new UpdateFreeSpinsUC_Factory(bonusesRepositoryProvider, getAppConfigUCProvider);
  }

  /**
   * Skips the providers and builds the use case from dependencies already in hand; get() calls it
   * so construction happens in one place.
   */
  public static UpdateFreeSpinsUC newInstance(IBonusesRepository bonusesRepository,
      IGetAppConfigUC getAppConfigUC) {
    return new UpdateFreeSpinsUC(bonusesRepository, getAppConfigUC);
  }
}
