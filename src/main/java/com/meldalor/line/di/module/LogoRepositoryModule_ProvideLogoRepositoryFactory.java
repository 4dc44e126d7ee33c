/*
 * Supplies an ILogoRepository. On each get(), the stored module's provideLogoRepository receives a
 * LineMobileHandle drawn from the provider. The static proxy throws NullPointerException if the
 * module returns null.
 */
package com.meldalor.line.di.module;

import com.meldalor.line.domain.repository.logos.ILogoRepository;
import com.meldalor.sdk.LineMobileHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogoRepositoryModule_ProvideLogoRepositoryFactory
    implements Factory<ILogoRepository> {
  private final LogoRepositoryModule module;

  /**
   * Resolved only inside get(), so building the factory does not request a handle.
   */
  private final Provider<LineMobileHandle> lineMobileHandleProvider;

  public LogoRepositoryModule_ProvideLogoRepositoryFactory(
      LogoRepositoryModule module,
      Provider<LineMobileHandle> lineMobileHandleProvider) {
    this.module = module;
    this.lineMobileHandleProvider = lineMobileHandleProvider;
  }

  @Override
  public ILogoRepository get() {
    return proxyProvideLogoRepository(module, lineMobileHandleProvider.get());
  }

  public static LogoRepositoryModule_ProvideLogoRepositoryFactory create(
      LogoRepositoryModule module,
      Provider<LineMobileHandle> lineMobileHandleProvider) {
    // Equivalent to calling the constructor, taking the module and handle provider in the same
    // order.
    return new LogoRepositoryModule_ProvideLogoRepositoryFactory(module, lineMobileHandleProvider);
  }

  public static ILogoRepository proxyProvideLogoRepository(
      LogoRepositoryModule instance, LineMobileHandle lineMobileHandle) {
    return Preconditions.checkNotNull(
        instance.provideLogoRepository(lineMobileHandle),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
