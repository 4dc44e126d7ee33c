/*
 * Supplies an IVersionsRepository built from a ClientHandle and an ISessionController.Watcher.
 * get() resolves both through their Providers, and the static proxy method passes them to the
 * module's provideVersionsRepository. A null result is rejected with a NullPointerException. The
 * Watcher input is the same type that the session watcher factory in this package supplies.
 */
package com.meldalor.core.di.module;

import com.meldalor.core.domain.repository.IVersionsRepository;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.sdk.ClientHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VersionsRepositoryModule_ProvideVersionsRepositoryFactory implements Factory<IVersionsRepository> {
  private final VersionsRepositoryModule module;

  private final Provider<ClientHandle> clientHandleProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  public VersionsRepositoryModule_ProvideVersionsRepositoryFactory(
      VersionsRepositoryModule module, Provider<ClientHandle> clientHandleProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider) {
    this.module = module;
    this.clientHandleProvider = clientHandleProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
  }

  @Override
  public IVersionsRepository get() {
    // Arguments are evaluated left to right, so the ClientHandle is requested before the session
    // watcher, and both are fetched again on every call.
    return proxyProvideVersionsRepository(module, clientHandleProvider.get(), sessionWatcherProvider.get());
  }

  public static VersionsRepositoryModule_ProvideVersionsRepositoryFactory create(
      VersionsRepositoryModule module, Provider<ClientHandle> clientHandleProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider) {
    return new VersionsRepositoryModule_ProvideVersionsRepositoryFactory(module, clientHandleProvider, sessionWatcherProvider);
  }

  public static IVersionsRepository proxyProvideVersionsRepository(VersionsRepositoryModule instance,
      ClientHandle clientHandle, ISessionController.Watcher sessionWatcher) {
    return Preconditions.checkNotNull(instance.provideVersionsRepository(clientHandle, sessionWatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
