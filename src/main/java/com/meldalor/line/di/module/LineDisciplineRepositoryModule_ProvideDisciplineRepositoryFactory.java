/*
 * Supplies an ILineDisciplineRepository. Each get() asks the stored provider for a
 * LineMobileHandle and passes it, with the stored module, to provideDisciplineRepository through
 * the static proxy, which rejects a null result.
 */
package com.meldalor.line.di.module;

import com.meldalor.line.domain.repository.ILineDisciplineRepository;
import com.meldalor.sdk.LineMobileHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LineDisciplineRepositoryModule_ProvideDisciplineRepositoryFactory
    implements Factory<ILineDisciplineRepository> {
  private final LineDisciplineRepositoryModule module;

  private final Provider<LineMobileHandle> lineMobileHandleProvider;

  public LineDisciplineRepositoryModule_ProvideDisciplineRepositoryFactory(
      LineDisciplineRepositoryModule module,
      Provider<LineMobileHandle> lineMobileHandleProvider) {
    this.module = module;
    this.lineMobileHandleProvider = lineMobileHandleProvider;
  }

  @Override
  public ILineDisciplineRepository get() {
    // The handle is fetched on every call, so the handle provider's own scoping decides whether
    // repositories share one handle.
    return proxyProvideDisciplineRepository(module, lineMobileHandleProvider.get());
  }

  public static LineDisciplineRepositoryModule_ProvideDisciplineRepositoryFactory create(
      LineDisciplineRepositoryModule module,
      Provider<LineMobileHandle> lineMobileHandleProvider) {
    return new LineDisciplineRepositoryModule_ProvideDisciplineRepositoryFactory(
        module, lineMobileHandleProvider);
  }

  /**
   * Callable directly with a ready handle; it throws NullPointerException carrying the message
   * below if the module returns null.
   */
  public static ILineDisciplineRepository proxyProvideDisciplineRepository(
      LineDisciplineRepositoryModule instance, LineMobileHandle lineMobileHandle) {
    return Preconditions.checkNotNull(
        instance.provideDisciplineRepository(lineMobileHandle),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
