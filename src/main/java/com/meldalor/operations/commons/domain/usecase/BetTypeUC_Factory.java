/*
 * Supplies BetTypeUC objects backed by an IOperationsRepository: get() queries the stored
 * provider, and newInstance passes the result to the BetTypeUC constructor.
 */
package com.meldalor.operations.commons.domain.usecase;

import com.meldalor.operations.api.domain.repository.IOperationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetTypeUC_Factory implements Factory<BetTypeUC> {
  private final Provider<IOperationsRepository> repositoryProvider;

  public BetTypeUC_Factory(Provider<IOperationsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BetTypeUC get() {
    // A new BetTypeUC is built on each call, holding whatever repository the provider returns at
    // that call.
    return newInstance(repositoryProvider.get());
  }

  public static BetTypeUC_Factory create(Provider<IOperationsRepository> repositoryProvider) {
    return new BetTypeUC_Factory(repositoryProvider);
  }

  public static BetTypeUC newInstance(IOperationsRepository repository) {
    return new BetTypeUC(repository);
  }
}
