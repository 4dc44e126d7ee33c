/*
 * Supplies VersionsRepository objects to Dagger, each built around an IVersionsRepositoryRx. get()
 * resolves that dependency from the stored provider and passes it to newInstance, so each call
 * constructs a new repository.
 */
package com.solrerix.data.versions.impl;

import com.meldalor.core.version.api.domain.IVersionsRepositoryRx;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionsRepository_Factory implements Factory<VersionsRepository> {
  private final Provider<IVersionsRepositoryRx> versionsRepositoryRxProvider;

  public VersionsRepository_Factory(
      Provider<IVersionsRepositoryRx> versionsRepositoryRxProvider) {
    this.versionsRepositoryRxProvider = versionsRepositoryRxProvider;
  }

  @Override
  public VersionsRepository get() {
    return newInstance(versionsRepositoryRxProvider.get());
  }

  public static VersionsRepository_Factory create(
      Provider<IVersionsRepositoryRx> versionsRepositoryRxProvider) {
    return new VersionsRepository_Factory(versionsRepositoryRxProvider);
  }

  /**
   * Use this when an IVersionsRepositoryRx is already in hand; it skips the provider entirely.
   */
  public static VersionsRepository newInstance(IVersionsRepositoryRx versionsRepositoryRx) {
    return new VersionsRepository(versionsRepositoryRx);
  }
}
