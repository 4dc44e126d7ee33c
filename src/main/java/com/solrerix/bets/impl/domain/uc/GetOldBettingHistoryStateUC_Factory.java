/*
 * Builds GetOldBettingHistoryStateUC for Dagger from an operations use case, which get resolves
 * and hands to newInstance.
 */
package com.solrerix.bets.impl.domain.uc;

import com.meldalor.operations.api.domain.usecase.IOperationsUC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOldBettingHistoryStateUC_Factory implements Factory<GetOldBettingHistoryStateUC> {
  private final Provider<IOperationsUC> operationsUCProvider;

  public GetOldBettingHistoryStateUC_Factory(Provider<IOperationsUC> operationsUCProvider) {
    this.operationsUCProvider = operationsUCProvider;
  }

  @Override
  public GetOldBettingHistoryStateUC get() {
    // No caching happens here: every call resolves the provider and constructs a new use case.
    return newInstance(operationsUCProvider.get());
  }

  public static GetOldBettingHistoryStateUC_Factory create(
      Provider<IOperationsUC> operationsUCProvider) {
    return new GetOldBettingHistoryStateUC_Factory(operationsUCProvider);
  }

  public static GetOldBettingHistoryStateUC newInstance(IOperationsUC operationsUC) {
    return new GetOldBettingHistoryStateUC(operationsUC);
  }
}
