/*
 * Supplies an ISuperexpressInfoRepository by handing a FonProvider, taken from its Provider, to
 * SuperexpressInfoRepositoryModule and refusing a null result. Injection goes through get(), while
 * the static proxy serves callers that already hold the module and a FonProvider.
 */
package com.meldalor.superexpress.di.module.info;

import com.meldalor.sdk.FonProvider;
import com.meldalor.superexpress.domain.info.repository.ISuperexpressInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SuperexpressInfoRepositoryModule_ProvideSuperexpressInfoRepositoryFactory
    implements Factory<ISuperexpressInfoRepository> {
  private final SuperexpressInfoRepositoryModule module;

  private final Provider<FonProvider> fonProvider;

  public SuperexpressInfoRepositoryModule_ProvideSuperexpressInfoRepositoryFactory(
      SuperexpressInfoRepositoryModule module, Provider<FonProvider> fonProvider) {
    this.module = module;
    this.fonProvider = fonProvider;
  }

  /**
   * Each call asks fonProvider for a value and calls the module again, so this factory keeps no
   * instance of its own. A null from the module makes checkNotNull throw NullPointerException with
   * the message below.
   */
  @Override
  public ISuperexpressInfoRepository get() {
    return Preconditions.checkNotNull(
        module.provideSuperexpressInfoRepository(fonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SuperexpressInfoRepositoryModule_ProvideSuperexpressInfoRepositoryFactory create(
      SuperexpressInfoRepositoryModule module, Provider<FonProvider> fonProvider) {
    return new SuperexpressInfoRepositoryModule_ProvideSuperexpressInfoRepositoryFactory(
        module, fonProvider);
  }

  /** Proxies {@link SuperexpressInfoRepositoryModule#provideSuperexpressInfoRepository(FonProvider)}. */
  public static ISuperexpressInfoRepository proxyProvideSuperexpressInfoRepository(
      SuperexpressInfoRepositoryModule instance, FonProvider fonProvider) {
    return Preconditions.checkNotNull(
        instance.provideSuperexpressInfoRepository(fonProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
