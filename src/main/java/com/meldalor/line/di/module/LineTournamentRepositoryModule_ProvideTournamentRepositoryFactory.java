/*
 * Supplies an ILineTournamentRepository from a single LineMobileHandle. get() fetches the handle
 * from its provider and hands it, with the stored module, to provideTournamentRepository through
 * the static proxy, which refuses a null result.
 */
package com.meldalor.line.di.module;

import com.meldalor.line.domain.repository.ILineTournamentRepository;
import com.meldalor.sdk.LineMobileHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LineTournamentRepositoryModule_ProvideTournamentRepositoryFactory
    implements Factory<ILineTournamentRepository> {
  private final LineTournamentRepositoryModule module;

  private final Provider<LineMobileHandle> lineMobileHandleProvider;

  public LineTournamentRepositoryModule_ProvideTournamentRepositoryFactory(
      LineTournamentRepositoryModule module,
      Provider<LineMobileHandle> lineMobileHandleProvider) {
    this.module = module;
    this.lineMobileHandleProvider = lineMobileHandleProvider;
  }

  @Override
  public ILineTournamentRepository get() {
    // The handle is requested on every get(), and the factory holds no repository between calls.
    return proxyProvideTournamentRepository(module, lineMobileHandleProvider.get());
  }

  public static LineTournamentRepositoryModule_ProvideTournamentRepositoryFactory create(
      LineTournamentRepositoryModule module,
      Provider<LineMobileHandle> lineMobileHandleProvider) {
    return new LineTournamentRepositoryModule_ProvideTournamentRepositoryFactory(
        module, lineMobileHandleProvider);
  }

  /**
   * Usable without a factory when the handle is already at hand; a null from the module becomes a
   * NullPointerException with the message below.
   */
  public static ILineTournamentRepository proxyProvideTournamentRepository(
      LineTournamentRepositoryModule instance, LineMobileHandle lineMobileHandle) {
    return Preconditions.checkNotNull(
        instance.provideTournamentRepository(lineMobileHandle),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
