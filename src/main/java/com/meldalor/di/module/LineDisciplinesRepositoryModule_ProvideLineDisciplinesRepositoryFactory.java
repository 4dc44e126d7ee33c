/*
 * Supplies an ILineDisciplinesRepository by taking an ICacheFactory and an ILineMobileProvider
 * from their Providers and passing both to
 * LineDisciplinesRepositoryModule.provideLineDisciplinesRepository. The cache factory is resolved
 * before the mobile provider. A null repository from the module becomes a NullPointerException.
 */
package com.meldalor.di.module;

import com.meldalor.data.cache.contract.ICacheFactory;
import com.meldalor.data.provider.contract.ILineMobileProvider;
import com.meldalor.data.repository.contract.ILineDisciplinesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LineDisciplinesRepositoryModule_ProvideLineDisciplinesRepositoryFactory
    implements Factory<ILineDisciplinesRepository> {
  private final LineDisciplinesRepositoryModule module;

  /**
   * Read only inside get(), so no cache factory is requested until a repository is needed.
   */
  private final Provider<ICacheFactory> cacheFactoryProvider;

  private final Provider<ILineMobileProvider> lineMobileProviderProvider;

  public LineDisciplinesRepositoryModule_ProvideLineDisciplinesRepositoryFactory(
      LineDisciplinesRepositoryModule module,
      Provider<ICacheFactory> cacheFactoryProvider,
      Provider<ILineMobileProvider> lineMobileProviderProvider) {
    // Stores the module and both providers without calling them.
    this.module = module;
    this.cacheFactoryProvider = cacheFactoryProvider;
    this.lineMobileProviderProvider = lineMobileProviderProvider;
  }

  @Override
  public ILineDisciplinesRepository get() {
    // Arguments are evaluated left to right. If the cache factory provider throws, the line mobile
    // provider is never asked. Each get() calls the module again.
    return Preconditions.checkNotNull(
        module.provideLineDisciplinesRepository(
            cacheFactoryProvider.get(), lineMobileProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same arguments as the constructor and returns a new factory each call.
   */
  public static LineDisciplinesRepositoryModule_ProvideLineDisciplinesRepositoryFactory create(
      LineDisciplinesRepositoryModule module,
      Provider<ICacheFactory> cacheFactoryProvider,
      Provider<ILineMobileProvider> lineMobileProviderProvider) {
    return new LineDisciplinesRepositoryModule_ProvideLineDisciplinesRepositoryFactory(
        module, cacheFactoryProvider, lineMobileProviderProvider);
  }

  /**
   * For a caller that already holds both dependencies. The null check matches get().
   */
  public static ILineDisciplinesRepository proxyProvideLineDisciplinesRepository(
      LineDisciplinesRepositoryModule instance,
      ICacheFactory cacheFactory,
      ILineMobileProvider lineMobileProvider) {
    return Preconditions.checkNotNull(
        instance.provideLineDisciplinesRepository(cacheFactory, lineMobileProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
