/*
 * Dagger factory that builds a VersionsRepositoryRx from a client controller and a session
 * watcher. The providers are stored at construction and resolved only inside get, so each get call
 * asks both providers again and constructs a new repository.
 */
package com.meldalor.core.versions.impl.fon.domain;

import com.meldalor.core.client.api.domain.IClientController;
import com.meldalor.core.session.api.domain.ISessionController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionsRepositoryRx_Factory implements Factory<VersionsRepositoryRx> {
  private final Provider<IClientController> clientControllerProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  public VersionsRepositoryRx_Factory(Provider<IClientController> clientControllerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider) {
    this.clientControllerProvider = clientControllerProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
  }

  @Override
  public VersionsRepositoryRx get() {
    // Arguments are evaluated left to right, so the client controller is resolved before the
    // session watcher.
    return newInstance(clientControllerProvider.get(), sessionWatcherProvider.get());
  }

  public static VersionsRepositoryRx_Factory create(
      Provider<IClientController> clientControllerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider) {
    return new VersionsRepositoryRx_Factory(clientControllerProvider, sessionWatcherProvider);
  }

  /**
   * Builds the repository straight from dependencies that are already resolved, with no providers
   * involved.
   */
  public static VersionsRepositoryRx newInstance(IClientController clientController,
      ISessionController.Watcher sessionWatcher) {
    return new VersionsRepositoryRx(clientController, sessionWatcher);
  }
}
