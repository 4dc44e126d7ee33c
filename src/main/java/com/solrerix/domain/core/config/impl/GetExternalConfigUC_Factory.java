/*
 * Creates GetExternalConfigUC for Dagger from one app-config repository provider. The constructor
 * or create only stores the provider, and get resolves it on each call. get passes the repository
 * to newInstance, which takes an already-resolved repository and constructs the use case directly.
 */
package com.solrerix.domain.core.config.impl;

import com.solrerix.data.core.config.api.IAppConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetExternalConfigUC_Factory implements Factory<GetExternalConfigUC> {
  private final Provider<IAppConfigRepository> repositoryProvider;

  public GetExternalConfigUC_Factory(Provider<IAppConfigRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetExternalConfigUC get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetExternalConfigUC_Factory create(
      Provider<IAppConfigRepository> repositoryProvider) {
    return new GetExternalConfigUC_Factory(repositoryProvider);
  }

  public static GetExternalConfigUC newInstance(IAppConfigRepository repository) {
    return new GetExternalConfigUC(repository);
  }
}
