/*
 * Supplies an IDepositRepository by passing a resolved IDepositDataSource to
 * DepositRepositoryModule.provideRepository. get() resolves the data source provider at call time,
 * and the static helper checks the module's result for null.
 */
package com.meldalor.payments.impl.fon.di.module.child;

import com.meldalor.payments.commons.domain.repository.IDepositRepository;
import com.meldalor.payments.commons.network.datasource.IDepositDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepositRepositoryModule_ProvideRepositoryFactory implements Factory<IDepositRepository> {
  private final DepositRepositoryModule module;

  private final Provider<IDepositDataSource> depositDataSourceProvider;

  public DepositRepositoryModule_ProvideRepositoryFactory(DepositRepositoryModule module,
      Provider<IDepositDataSource> depositDataSourceProvider) {
    this.module = module;
    this.depositDataSourceProvider = depositDataSourceProvider;
  }

  @Override
  public IDepositRepository get() {
    // The data source is looked up on every call and the result is not kept, so repeated calls
    // reach the module each time.
    return provideRepository(module, depositDataSourceProvider.get());
  }

  public static DepositRepositoryModule_ProvideRepositoryFactory create(
      DepositRepositoryModule module,
      Provider<IDepositDataSource> depositDataSourceProvider) {
    return new DepositRepositoryModule_ProvideRepositoryFactory(module, depositDataSourceProvider);
  }

  public static IDepositRepository provideRepository(DepositRepositoryModule instance,
      IDepositDataSource depositDataSource) {
    // A null from the module becomes a NullPointerException here instead of a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(depositDataSource));
  }
}
