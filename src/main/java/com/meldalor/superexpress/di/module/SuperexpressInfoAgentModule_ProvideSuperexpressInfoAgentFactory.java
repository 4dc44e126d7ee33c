/*
 * Supplies an ISuperexpressInfoAgent by asking SuperexpressInfoAgentModule to build one from a
 * repository obtained through a provider. The factory keeps the module and the provider from
 * construction. get() fetches a repository and delegates to the static proxy, which calls the
 * module and rejects a null result.
 */
package com.meldalor.superexpress.di.module;

import com.meldalor.superexpress.domain.agent.ISuperexpressInfoAgent;
import com.meldalor.superexpress.domain.info.repository.ISuperexpressInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SuperexpressInfoAgentModule_ProvideSuperexpressInfoAgentFactory implements Factory<ISuperexpressInfoAgent> {
  private final SuperexpressInfoAgentModule module;

  private final Provider<ISuperexpressInfoRepository> repositoryProvider;

  public SuperexpressInfoAgentModule_ProvideSuperexpressInfoAgentFactory(
      SuperexpressInfoAgentModule module,
      Provider<ISuperexpressInfoRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ISuperexpressInfoAgent get() {
    // A repository is fetched on every get(), so each call passes whatever the repository provider
    // currently returns.
    return proxyProvideSuperexpressInfoAgent(module, repositoryProvider.get());
  }

  public static SuperexpressInfoAgentModule_ProvideSuperexpressInfoAgentFactory create(
      SuperexpressInfoAgentModule module,
      Provider<ISuperexpressInfoRepository> repositoryProvider) {
    return new SuperexpressInfoAgentModule_ProvideSuperexpressInfoAgentFactory(module, repositoryProvider);}

  /**
   * Static so the call can be made without a factory instance. If the module returns null,
   * Preconditions.checkNotNull throws a NullPointerException carrying the given message instead of
   * returning null.
   */
  public static ISuperexpressInfoAgent proxyProvideSuperexpressInfoAgent(
      SuperexpressInfoAgentModule instance, ISuperexpressInfoRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideSuperexpressInfoAgent(repository), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
