/*
 * Builds BottomSheetBetStateManager objects for Dagger from a session watcher and app meta info,
 * resolving both providers only when get is called.
 */
package com.meldalor.betting.commons.domain.usecase;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.session.api.domain.ISessionController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomSheetBetStateManager_Factory implements Factory<BottomSheetBetStateManager> {
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  public BottomSheetBetStateManager_Factory(
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    // Stores the providers without resolving them, so building the factory has no side effects.
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
  }

  @Override
  public BottomSheetBetStateManager get() {
    // Resolves the session watcher before the app meta info. Each call returns a new manager.
    return newInstance(sessionWatcherProvider.get(), appMetaInfoProvider.get());
  }

  public static BottomSheetBetStateManager_Factory create(
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    return new BottomSheetBetStateManager_Factory(sessionWatcherProvider, appMetaInfoProvider);
  }

  /**
   * Builds the manager directly from resolved instances. The argument order must match the
   * manager's constructor.
   */
  public static BottomSheetBetStateManager newInstance(
      com.meldalor.core.session.api.domain.ISessionController.Watcher sessionWatcher,
      IAppMetaInfo appMetaInfo) {
    return new BottomSheetBetStateManager(sessionWatcher, appMetaInfo);
  }
}
