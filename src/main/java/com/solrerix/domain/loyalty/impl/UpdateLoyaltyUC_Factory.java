/*
 * Provides UpdateLoyaltyUC instances to Dagger, building each one from the loyalty repository that
 * its Provider yields.
 */
package com.solrerix.domain.loyalty.impl;

import com.solrerix.data.loyalty.api.ILoyaltyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateLoyaltyUC_Factory implements Factory<UpdateLoyaltyUC> {
  private final Provider<ILoyaltyRepository> loyaltyRepositoryProvider;

  public UpdateLoyaltyUC_Factory(Provider<ILoyaltyRepository> loyaltyRepositoryProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  @Override
  public UpdateLoyaltyUC get() {
    // The repository is looked up on every call rather than at construction, and a new use case is
    // returned each time.
    return newInstance(loyaltyRepositoryProvider.get());
  }

  public static UpdateLoyaltyUC_Factory create(
      Provider<ILoyaltyRepository> loyaltyRepositoryProvider) {
    // Static equivalent of the constructor, which wraps the given Provider without resolving it.
    return new UpdateLoyaltyUC_Factory(loyaltyRepositoryProvider);
  }

  public static UpdateLoyaltyUC newInstance(ILoyaltyRepository loyaltyRepository) {
    return new UpdateLoyaltyUC(loyaltyRepository);
  }
}
