/*
 * Supplies an IDisciplineDataProvider from DisciplineDataProviderModule, whose method is named
 * provideDisciplineInfo but returns that provider type. The FonProvider it needs is taken from
 * providerProvider each time get() runs. The static proxy makes the same call for a FonProvider
 * the caller already has.
 */
package com.meldalor.di.module;

import com.meldalor.data.provider.contract.IDisciplineDataProvider;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisciplineDataProviderModule_ProvideDisciplineInfoFactory implements Factory<IDisciplineDataProvider> {
  private final DisciplineDataProviderModule module;

  private final Provider<FonProvider> providerProvider;

  public DisciplineDataProviderModule_ProvideDisciplineInfoFactory(
      DisciplineDataProviderModule module, Provider<FonProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public IDisciplineDataProvider get() {
    return proxyProvideDisciplineInfo(module, providerProvider.get());
  }

  public static DisciplineDataProviderModule_ProvideDisciplineInfoFactory create(
      DisciplineDataProviderModule module, Provider<FonProvider> providerProvider) {
    return new DisciplineDataProviderModule_ProvideDisciplineInfoFactory(module, providerProvider);
  }

  public static IDisciplineDataProvider proxyProvideDisciplineInfo(
      DisciplineDataProviderModule instance, FonProvider provider) {
    // If provideDisciplineInfo() returns null, checkNotNull throws NullPointerException with this
    // message, so get() never yields null.
    return Preconditions.checkNotNull(
        instance.provideDisciplineInfo(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
