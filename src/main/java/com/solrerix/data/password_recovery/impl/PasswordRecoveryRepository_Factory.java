/*
 * Supplies PasswordRecoveryRepository objects to Dagger. Each repository is wired from a
 * dispatchers provider, the remote and local password recovery data sources, a repository mapper
 * and a FallibleInstanceToFResultMapper. Both data sources are requested through their interfaces,
 * so get() receives whatever implementation the graph binds for them. Each get() resolves all five
 * providers and builds a new repository through newInstance.
 */
package com.solrerix.data.password_recovery.impl;

import com.solrerix.core.common.dispatchers.IDispatchersProvider;
import com.solrerix.data.password_recovery.impl.mappers.PasswordRecoveryRepositoryMapper;
import com.meldalor.core.commons.helper.FallibleInstanceToFResultMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordRecoveryRepository_Factory implements Factory<PasswordRecoveryRepository> {
  private final Provider<IDispatchersProvider> dispatchersProvider;

  /**
   * Typed by the interface rather than by PasswordRecoveryRemoteDataSourceRx, so the binding
   * chosen in the graph decides which implementation arrives here.
   */
  private final Provider<IPasswordRecoveryRemoteDataSourceRx> remoteDataSourceProvider;

  private final Provider<IPasswordRecoveryLocalDataSource> localDataSourceProvider;

  private final Provider<PasswordRecoveryRepositoryMapper> passwordRecoveryRepositoryMapperProvider;

  private final Provider<FallibleInstanceToFResultMapper> fallibleInstanceToFResultMapperProvider;

  public PasswordRecoveryRepository_Factory(Provider<IDispatchersProvider> dispatchersProvider,
      Provider<IPasswordRecoveryRemoteDataSourceRx> remoteDataSourceProvider,
      Provider<IPasswordRecoveryLocalDataSource> localDataSourceProvider,
      Provider<PasswordRecoveryRepositoryMapper> passwordRecoveryRepositoryMapperProvider,
      Provider<FallibleInstanceToFResultMapper> fallibleInstanceToFResultMapperProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.passwordRecoveryRepositoryMapperProvider = passwordRecoveryRepositoryMapperProvider;
    this.fallibleInstanceToFResultMapperProvider = fallibleInstanceToFResultMapperProvider;
  }

  @Override
  public PasswordRecoveryRepository get() {
    // All five providers are read once per call, in constructor order; if any provider throws, the
    // exception propagates out of get() before the repository constructor is called, so no
    // repository is built.
    return newInstance(dispatchersProvider.get(), remoteDataSourceProvider.get(), localDataSourceProvider.get(), passwordRecoveryRepositoryMapperProvider.get(), fallibleInstanceToFResultMapperProvider.get());
  }

  public static PasswordRecoveryRepository_Factory create(
      Provider<IDispatchersProvider> dispatchersProvider,
      Provider<IPasswordRecoveryRemoteDataSourceRx> remoteDataSourceProvider,
      Provider<IPasswordRecoveryLocalDataSource> localDataSourceProvider,
      Provider<PasswordRecoveryRepositoryMapper> passwordRecoveryRepositoryMapperProvider,
      Provider<FallibleInstanceToFResultMapper> fallibleInstanceToFResultMapperProvider) {
    return new PasswordRecoveryRepository_Factory(dispatchersProvider, remoteDataSourceProvider, localDataSourceProvider, passwordRecoveryRepositoryMapperProvider, fallibleInstanceToFResultMapperProvider);
  }

  /**
   * Direct construction path taking resolved dependencies, for callers that already hold them
   * rather than providers.
   */
  public static PasswordRecoveryRepository newInstance(IDispatchersProvider dispatchersProvider,
      IPasswordRecoveryRemoteDataSourceRx remoteDataSource,
      IPasswordRecoveryLocalDataSource localDataSource,
      PasswordRecoveryRepositoryMapper passwordRecoveryRepositoryMapper,
      FallibleInstanceToFResultMapper fallibleInstanceToFResultMapper) {
    return new PasswordRecoveryRepository(dispatchersProvider, remoteDataSource, localDataSource, passwordRecoveryRepositoryMapper, fallibleInstanceToFResultMapper);
  }
}
