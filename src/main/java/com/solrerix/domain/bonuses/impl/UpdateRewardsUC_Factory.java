/*
 * Builds UpdateRewardsUC objects for Dagger from four providers: a dispatchers provider and the
 * use cases that update free bets, bonuses and free spins. The constructor and create only store
 * the providers and resolve nothing. Each get call pulls one value from every provider in that
 * order and hands them to newInstance. newInstance calls the UpdateRewardsUC constructor with the
 * resolved dependencies in that same order. A change to the constructor's parameters has to be
 * matched in the fields, get, create and newInstance.
 */
package com.solrerix.domain.bonuses.impl;

import com.solrerix.core.common.dispatchers.IDispatchersProvider;
import com.solrerix.domain.bonuses.api.IUpdateBonusesUC;
import com.solrerix.domain.bonuses.api.IUpdateFreeBetsUC;
import com.solrerix.domain.bonuses.api.IUpdateFreeSpinsUC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateRewardsUC_Factory implements Factory<UpdateRewardsUC> {
  private final Provider<IDispatchersProvider> dispatchersProvider;

  private final Provider<IUpdateFreeBetsUC> updateFreeBetsUCProvider;

  private final Provider<IUpdateBonusesUC> updateBonusesUCProvider;

  private final Provider<IUpdateFreeSpinsUC> updateFreeSpinsUCProvider;

  public UpdateRewardsUC_Factory(Provider<IDispatchersProvider> dispatchersProvider,
      Provider<IUpdateFreeBetsUC> updateFreeBetsUCProvider,
      Provider<IUpdateBonusesUC> updateBonusesUCProvider,
      Provider<IUpdateFreeSpinsUC> updateFreeSpinsUCProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.updateFreeBetsUCProvider = updateFreeBetsUCProvider;
    this.updateBonusesUCProvider = updateBonusesUCProvider;
    this.updateFreeSpinsUCProvider = updateFreeSpinsUCProvider;
  }

  @Override
  public UpdateRewardsUC get() {
    // Every call asks each provider again, so whether the four dependencies are shared across
    // instances depends on how those providers are scoped, not on this factory.
    return newInstance(dispatchersProvider.get(), updateFreeBetsUCProvider.get(), updateBonusesUCProvider.get(), updateFreeSpinsUCProvider.get());
  }

  public static UpdateRewardsUC_Factory create(
      Provider<IDispatchersProvider> dispatchersProvider,
      Provider<IUpdateFreeBetsUC> updateFreeBetsUCProvider,
      Provider<IUpdateBonusesUC> updateBonusesUCProvider,
      Provider<IUpdateFreeSpinsUC> updateFreeSpinsUCProvider) {
    return new UpdateRewardsUC_Factory(dispatchersProvider, updateFreeBetsUCProvider, updateBonusesUCProvider, updateFreeSpinsUCProvider);
  }

  public static UpdateRewardsUC newInstance(IDispatchersProvider dispatchersProvider,
      IUpdateFreeBetsUC updateFreeBetsUC, IUpdateBonusesUC updateBonusesUC,
      IUpdateFreeSpinsUC updateFreeSpinsUC) {
    return new UpdateRewardsUC(dispatchersProvider, updateFreeBetsUC, updateBonusesUC, updateFreeSpinsUC);
  }
}
