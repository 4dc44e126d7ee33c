/*
 * Builds FindWinbackBonusPromoIDUC objects for Dagger's Factory contract, taking the loyalty
 * repository from a Provider.
 */
package com.solrerix.domain.loyalty.impl;

import com.solrerix.data.loyalty.api.ILoyaltyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindWinbackBonusPromoIDUC_Factory implements Factory<FindWinbackBonusPromoIDUC> {
  /**
   * Held unresolved, so the repository is fetched only when get() runs, and the factory can exist
   * before the repository is ready.
   */
  private final Provider<ILoyaltyRepository> loyaltyRepositoryProvider;

  public FindWinbackBonusPromoIDUC_Factory(Provider<ILoyaltyRepository> loyaltyRepositoryProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  @Override
  public FindWinbackBonusPromoIDUC get() {
    // Each call asks the provider again and constructs a new use case, so callers never share an
    // instance through this method.
    return newInstance(loyaltyRepositoryProvider.get());
  }

  public static FindWinbackBonusPromoIDUC_Factory create(
      Provider<ILoyaltyRepository> loyaltyRepositoryProvider) {
    return new FindWinbackBonusPromoIDUC_Factory(loyaltyRepositoryProvider);
  }

  public static FindWinbackBonusPromoIDUC newInstance(ILoyaltyRepository loyaltyRepository) {
    return new FindWinbackBonusPromoIDUC(loyaltyRepository);
  }
}
