/*
 * Builds FindRewardByIDUC objects for Dagger from a provider of the IGetRewardsUC use case, so
 * this use case depends on another use case rather than on a repository.
 */
package com.solrerix.domain.bonuses.impl;

import com.solrerix.domain.bonuses.api.IGetRewardsUC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindRewardByIDUC_Factory implements Factory<FindRewardByIDUC> {
  private final Provider<IGetRewardsUC> getRewardsUCProvider;

  public FindRewardByIDUC_Factory(Provider<IGetRewardsUC> getRewardsUCProvider) {
    this.getRewardsUCProvider = getRewardsUCProvider;
  }

  @Override
  public FindRewardByIDUC get() {
    // A new FindRewardByIDUC is made on every call, wrapping whatever IGetRewardsUC the provider
    // returns.
    return newInstance(getRewardsUCProvider.get());
  }

  public static FindRewardByIDUC_Factory create(Provider<IGetRewardsUC> getRewardsUCProvider) {
    return new FindRewardByIDUC_Factory(getRewardsUCProvider);
  }

  public static FindRewardByIDUC newInstance(IGetRewardsUC getRewardsUC) {
    return new FindRewardByIDUC(getRewardsUC);
  }
}
