/*
 * Builds GetBetTypesUC for Dagger around the betting history repository, which get resolves from
 * its provider and passes to newInstance.
 */
package com.solrerix.bets.impl.domain.uc;

import com.solrerix.bets.api.domain.repository.IBettingHistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBetTypesUC_Factory implements Factory<GetBetTypesUC> {
  private final Provider<IBettingHistoryRepository> bettingHistoryRepositoryProvider;

  public GetBetTypesUC_Factory(
      Provider<IBettingHistoryRepository> bettingHistoryRepositoryProvider) {
    this.bettingHistoryRepositoryProvider = bettingHistoryRepositoryProvider;
  }

  @Override
  public GetBetTypesUC get() {
    // Each call creates a separate use case; whether they share one repository depends on the
    // provider's scope.
    return newInstance(bettingHistoryRepositoryProvider.get());
  }

  public static GetBetTypesUC_Factory create(
      Provider<IBettingHistoryRepository> bettingHistoryRepositoryProvider) {
    return new GetBetTypesUC_Factory(bettingHistoryRepositoryProvider);
  }

  public static GetBetTypesUC newInstance(IBettingHistoryRepository bettingHistoryRepository) {
    return new GetBetTypesUC(bettingHistoryRepository);
  }
}
