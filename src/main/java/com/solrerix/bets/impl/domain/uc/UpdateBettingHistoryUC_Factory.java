/*
 * Builds UpdateBettingHistoryUC for Dagger around the betting history repository, which get takes
 * from the provider and newInstance passes to the constructor.
 */
package com.solrerix.bets.impl.domain.uc;

import com.solrerix.bets.api.domain.repository.IBettingHistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateBettingHistoryUC_Factory implements Factory<UpdateBettingHistoryUC> {
  private final Provider<IBettingHistoryRepository> bettingHistoryRepositoryProvider;

  public UpdateBettingHistoryUC_Factory(
      Provider<IBettingHistoryRepository> bettingHistoryRepositoryProvider) {
    this.bettingHistoryRepositoryProvider = bettingHistoryRepositoryProvider;
  }

  @Override
  public UpdateBettingHistoryUC get() {
    // Each call yields a new use case; which repository instance it receives depends on how the
    // provider is scoped.
    return newInstance(bettingHistoryRepositoryProvider.get());
  }

  public static UpdateBettingHistoryUC_Factory create(
      Provider<IBettingHistoryRepository> bettingHistoryRepositoryProvider) {
    return new UpdateBettingHistoryUC_Factory(bettingHistoryRepositoryProvider);
  }

  public static UpdateBettingHistoryUC newInstance(
      IBettingHistoryRepository bettingHistoryRepository) {
    return new UpdateBettingHistoryUC(bettingHistoryRepository);
  }
}
