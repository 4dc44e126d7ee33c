/*
 * Creates SaveManuallyDefinedConfigUC for Dagger from one app-config repository provider, which
 * get resolves on each call and passes to newInstance. The use case depends on the same repository
 * type as the other config factories but receives its own provider reference. Whether they share
 * one repository instance therefore depends on how that provider is scoped.
 */
package com.solrerix.domain.core.config.impl;

import com.solrerix.data.core.config.api.IAppConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveManuallyDefinedConfigUC_Factory implements Factory<SaveManuallyDefinedConfigUC> {
  private final Provider<IAppConfigRepository> repositoryProvider;

  public SaveManuallyDefinedConfigUC_Factory(Provider<IAppConfigRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveManuallyDefinedConfigUC get() {
    return newInstance(repositoryProvider.get());
  }

  public static SaveManuallyDefinedConfigUC_Factory create(
      Provider<IAppConfigRepository> repositoryProvider) {
    return new SaveManuallyDefinedConfigUC_Factory(repositoryProvider);
  }

  public static SaveManuallyDefinedConfigUC newInstance(IAppConfigRepository repository) {
    return new SaveManuallyDefinedConfigUC(repository);
  }
}
