/*
 * Builds GetBetDetailsInfoUC for Dagger, feeding it the operations repository taken from the
 * injected provider; newInstance is the only place that calls the constructor.
 */
package com.solrerix.bets.impl.domain.uc;

import com.meldalor.operations.api.domain.repository.IOperationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBetDetailsInfoUC_Factory implements Factory<GetBetDetailsInfoUC> {
  private final Provider<IOperationsRepository> operationsRepositoryProvider;

  public GetBetDetailsInfoUC_Factory(
      Provider<IOperationsRepository> operationsRepositoryProvider) {
    this.operationsRepositoryProvider = operationsRepositoryProvider;
  }

  @Override
  public GetBetDetailsInfoUC get() {
    // The repository is fetched anew on each get, so a fresh use case is built for every request.
    return newInstance(operationsRepositoryProvider.get());
  }

  public static GetBetDetailsInfoUC_Factory create(
      Provider<IOperationsRepository> operationsRepositoryProvider) {
    return new GetBetDetailsInfoUC_Factory(operationsRepositoryProvider);
  }

  public static GetBetDetailsInfoUC newInstance(IOperationsRepository operationsRepository) {
    return new GetBetDetailsInfoUC(operationsRepository);
  }
}
