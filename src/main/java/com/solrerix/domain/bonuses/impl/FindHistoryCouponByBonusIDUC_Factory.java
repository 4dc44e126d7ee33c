/*
 * Creates FindHistoryCouponByBonusIDUC objects for Dagger. Its only dependency is the history
 * repository, not the bonuses repository, and it is supplied through a provider that is read on
 * each get().
 */
package com.solrerix.domain.bonuses.impl;

import com.solrerix.data.history.api.IHistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindHistoryCouponByBonusIDUC_Factory implements Factory<FindHistoryCouponByBonusIDUC> {
  private final Provider<IHistoryRepository> historyRepositoryProvider;

  public FindHistoryCouponByBonusIDUC_Factory(
      Provider<IHistoryRepository> historyRepositoryProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  @Override
  public FindHistoryCouponByBonusIDUC get() {
    // Resolves the history repository from its provider at call time and hands it to newInstance,
    // returning a new use case object per call.
    return newInstance(historyRepositoryProvider.get());
  }

  public static FindHistoryCouponByBonusIDUC_Factory create(
      Provider<IHistoryRepository> historyRepositoryProvider) {
    return new FindHistoryCouponByBonusIDUC_Factory(historyRepositoryProvider);
  }

  public static FindHistoryCouponByBonusIDUC newInstance(IHistoryRepository historyRepository) {
    return new FindHistoryCouponByBonusIDUC(historyRepository);
  }
}
