/*
 * Supplies GetAccountBonusBannersUC to Dagger: get() resolves the loyalty repository Provider and
 * passes the result to newInstance.
 */
package com.solrerix.domain.loyalty.impl;

import com.solrerix.data.loyalty.api.ILoyaltyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAccountBonusBannersUC_Factory implements Factory<GetAccountBonusBannersUC> {
  private final Provider<ILoyaltyRepository> loyaltyRepositoryProvider;

  public GetAccountBonusBannersUC_Factory(Provider<ILoyaltyRepository> loyaltyRepositoryProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  @Override
  public GetAccountBonusBannersUC get() {
    // Nothing is cached here, so every get() yields a fresh use case built from whatever the
    // provider returns at that moment.
    return newInstance(loyaltyRepositoryProvider.get());
  }

  public static GetAccountBonusBannersUC_Factory create(
      Provider<ILoyaltyRepository> loyaltyRepositoryProvider) {
    return new GetAccountBonusBannersUC_Factory(loyaltyRepositoryProvider);
  }

  /**
   * Builds the use case directly without any provider; get() uses it, and so can code that already
   * holds a repository.
   */
  public static GetAccountBonusBannersUC newInstance(ILoyaltyRepository loyaltyRepository) {
    return new GetAccountBonusBannersUC(loyaltyRepository);
  }
}
