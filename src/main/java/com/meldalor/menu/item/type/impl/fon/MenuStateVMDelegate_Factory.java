/*
 * Builds MenuStateVMDelegate objects from a session watcher, app metadata and a scopes provider.
 * The constructor, or create, stores the three providers. get() resolves each of them once per
 * call, in that order, and passes them to newInstance, which is the only place that invokes the
 * MenuStateVMDelegate constructor. No instance is cached, so every get() returns a new delegate.
 */
package com.meldalor.menu.item.type.impl.fon;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.session.api.domain.ISessionController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuStateVMDelegate_Factory implements Factory<MenuStateVMDelegate> {
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IScopesProvider> scopesProvider;

  public MenuStateVMDelegate_Factory(Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IScopesProvider> scopesProvider) {
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public MenuStateVMDelegate get() {
    return newInstance(sessionWatcherProvider.get(), appMetaInfoProvider.get(), scopesProvider.get());
  }

  public static MenuStateVMDelegate_Factory create(
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IScopesProvider> scopesProvider) {
    return new MenuStateVMDelegate_Factory(sessionWatcherProvider, appMetaInfoProvider, scopesProvider);
  }

  /**
   * Usable directly when the three dependencies are already at hand; argument order follows the
   * MenuStateVMDelegate constructor.
   */
  public static MenuStateVMDelegate newInstance(ISessionController.Watcher sessionWatcher,
      IAppMetaInfo appMetaInfo, IScopesProvider scopesProvider) {
    return new MenuStateVMDelegate(sessionWatcher, appMetaInfo, scopesProvider);
  }
}
