/*
 * Supplies OperationsUC objects that depend only on an IOperationsRepository: get() asks the
 * stored provider for the repository, and newInstance passes it to the OperationsUC constructor.
 */
package com.meldalor.operations.commons.domain.usecase;

import com.meldalor.operations.api.domain.repository.IOperationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OperationsUC_Factory implements Factory<OperationsUC> {
  private final Provider<IOperationsRepository> repositoryProvider;

  public OperationsUC_Factory(Provider<IOperationsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OperationsUC get() {
    // Nothing is cached here, so two calls return two separate OperationsUC objects, each holding
    // the repository the provider returned at that call.
    return newInstance(repositoryProvider.get());
  }

  public static OperationsUC_Factory create(Provider<IOperationsRepository> repositoryProvider) {
    return new OperationsUC_Factory(repositoryProvider);
  }

  public static OperationsUC newInstance(IOperationsRepository repository) {
    return new OperationsUC(repository);
  }
}
