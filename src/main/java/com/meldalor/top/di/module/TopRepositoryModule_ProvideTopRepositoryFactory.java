/*
 * Supplies an ITopRepository by fetching a FonProvider from its provider and passing it to
 * TopRepositoryModule.provideTopRepository. get does this on every call with no caching. The
 * static create and proxyProvideTopRepository helpers expose the same construction and null check
 * without an instance.
 */
package com.meldalor.top.di.module;

import com.meldalor.sdk.FonProvider;
import com.meldalor.top.domain.repository.ITopRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TopRepositoryModule_ProvideTopRepositoryFactory implements Factory<ITopRepository> {
  private final TopRepositoryModule module;

  private final Provider<FonProvider> providerProvider;

  public TopRepositoryModule_ProvideTopRepositoryFactory(TopRepositoryModule module,
      Provider<FonProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ITopRepository get() {
    return proxyProvideTopRepository(module, providerProvider.get());
  }

  public static TopRepositoryModule_ProvideTopRepositoryFactory create(TopRepositoryModule module,
      Provider<FonProvider> providerProvider) {
    return new TopRepositoryModule_ProvideTopRepositoryFactory(module, providerProvider);
  }

  public static ITopRepository proxyProvideTopRepository(TopRepositoryModule instance,
      FonProvider provider) {
    // A null repository from the module is rejected here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideTopRepository(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
