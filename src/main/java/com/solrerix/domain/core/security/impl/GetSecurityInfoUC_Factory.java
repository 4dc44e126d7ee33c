/*
 * Creates GetSecurityInfoUC for Dagger from a single security repository provider. The constructor
 * or create stores that provider. get resolves it on every call and hands the repository to
 * newInstance. newInstance builds the use case directly from an already-resolved repository, so
 * code holding the repository itself can construct the use case without going through the
 * provider.
 */
package com.solrerix.domain.core.security.impl;

import com.solrerix.data.core.security.api.ISecurityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSecurityInfoUC_Factory implements Factory<GetSecurityInfoUC> {
  private final Provider<ISecurityRepository> securityRepositoryProvider;

  public GetSecurityInfoUC_Factory(Provider<ISecurityRepository> securityRepositoryProvider) {
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  @Override
  public GetSecurityInfoUC get() {
    return newInstance(securityRepositoryProvider.get());
  }

  public static GetSecurityInfoUC_Factory create(
      Provider<ISecurityRepository> securityRepositoryProvider) {
    return new GetSecurityInfoUC_Factory(securityRepositoryProvider);
  }

  public static GetSecurityInfoUC newInstance(ISecurityRepository securityRepository) {
    return new GetSecurityInfoUC(securityRepository);
  }
}
