/*
 * Supplies IDisciplineDataProvider by handing a Utility from its provider to
 * DisciplineDataProviderModule.provideDisciplineInfo. The factory keeps only the module and the
 * Utility provider. Each get fetches a Utility and calls the module anew, with no caching here.
 */
package com.meldalor.core.di.module;

import com.meldalor.data.provider.contract.IDisciplineDataProvider;
import com.meldalor.sdk.Utility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisciplineDataProviderModule_ProvideDisciplineInfoFactory implements Factory<IDisciplineDataProvider> {
  private final DisciplineDataProviderModule module;

  private final Provider<Utility> utilityProvider;

  public DisciplineDataProviderModule_ProvideDisciplineInfoFactory(
      DisciplineDataProviderModule module, Provider<Utility> utilityProvider) {
    this.module = module;
    this.utilityProvider = utilityProvider;
  }

  @Override
  public IDisciplineDataProvider get() {
    return proxyProvideDisciplineInfo(module, utilityProvider.get());
  }

  public static DisciplineDataProviderModule_ProvideDisciplineInfoFactory create(
      DisciplineDataProviderModule module, Provider<Utility> utilityProvider) {
    return new DisciplineDataProviderModule_ProvideDisciplineInfoFactory(module, utilityProvider);
  }

  public static IDisciplineDataProvider proxyProvideDisciplineInfo(
      DisciplineDataProviderModule instance, Utility utility) {
    // Static entry point for a caller that already holds a Utility. A null result throws
    // NullPointerException with the message below instead of reaching callers.
    return Preconditions.checkNotNull(instance.provideDisciplineInfo(utility), "Cannot return null from a non-@Nullable @Provides method");
  }
}
