/*
 * Dagger factory that assembles an AuthProcessRepository from a local auth-process data source, a
 * remote auth-process data source and the security controller. It keeps one provider per
 * dependency. get() resolves the three providers and passes them to newInstance, which calls the
 * repository constructor in the same order.
 */
package com.meldalor.core.session.impl.fon.domain.repository;

import com.meldalor.core.security.api.domain.ISecurityController;
import com.meldalor.core.session.impl.fon.domain.storage.IAuthProcessLocalDataSource;
import com.meldalor.core.session.impl.fon.network.IAuthProcessRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthProcessRepository_Factory implements Factory<AuthProcessRepository> {
  /**
   * The field names call the local source "storage" and the remote one "data source". The Provider
   * types show which is which.
   */
  private final Provider<IAuthProcessLocalDataSource> authProcessStorageProvider;

  private final Provider<IAuthProcessRemoteDataSource> authProcessDataSourceProvider;

  private final Provider<ISecurityController> securityControllerProvider;

  public AuthProcessRepository_Factory(
      Provider<IAuthProcessLocalDataSource> authProcessStorageProvider,
      Provider<IAuthProcessRemoteDataSource> authProcessDataSourceProvider,
      Provider<ISecurityController> securityControllerProvider) {
    this.authProcessStorageProvider = authProcessStorageProvider;
    this.authProcessDataSourceProvider = authProcessDataSourceProvider;
    this.securityControllerProvider = securityControllerProvider;
  }

  @Override
  public AuthProcessRepository get() {
    // Providers are read left to right: local first, then remote, then security. Each call yields
    // a new repository.
    return newInstance(authProcessStorageProvider.get(), authProcessDataSourceProvider.get(), securityControllerProvider.get());
  }

  public static AuthProcessRepository_Factory create(
      Provider<IAuthProcessLocalDataSource> authProcessStorageProvider,
      Provider<IAuthProcessRemoteDataSource> authProcessDataSourceProvider,
      Provider<ISecurityController> securityControllerProvider) {
    // create() does no caching and builds a fresh factory around the given providers.
    return new AuthProcessRepository_Factory(authProcessStorageProvider, authProcessDataSourceProvider, securityControllerProvider);
  }

  /**
   * Takes already resolved dependencies. The three parameter types differ, so passing them in the
   * wrong order is a compile error.
   */
  public static AuthProcessRepository newInstance(IAuthProcessLocalDataSource authProcessStorage,
      IAuthProcessRemoteDataSource authProcessDataSource, ISecurityController securityController) {
    return new AuthProcessRepository(authProcessStorage, authProcessDataSource, securityController);
  }
}
