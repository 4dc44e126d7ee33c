/*
 * Builds DebugSettingsRepository objects from a single IAppMetaInfo dependency. get() resolves the
 * stored provider and passes the result to newInstance, which calls the repository constructor,
 * while create wraps a provider in a new factory.
 */
package com.meldalor.debugsettings.impl.domain.repository;

import com.meldalor.core.api.appinfo.IAppMetaInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugSettingsRepository_Factory implements Factory<DebugSettingsRepository> {
  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  public DebugSettingsRepository_Factory(Provider<IAppMetaInfo> appMetaInfoProvider) {
    this.appMetaInfoProvider = appMetaInfoProvider;
  }

  @Override
  public DebugSettingsRepository get() {
    // Resolves the provider on every call, so each get() returns a new repository instance.
    return newInstance(appMetaInfoProvider.get());
  }

  public static DebugSettingsRepository_Factory create(
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    return new DebugSettingsRepository_Factory(appMetaInfoProvider);
  }

  public static DebugSettingsRepository newInstance(IAppMetaInfo appMetaInfo) {
    return new DebugSettingsRepository(appMetaInfo);
  }
}
