/*
 * Builds SupportContainerViewModel instances for Dagger. The constructor or create() stores six
 * Providers, and each get() call asks every Provider for a value in a fixed order and passes them
 * to newInstance, which calls the view-model constructor. Nothing is cached here, so each get()
 * returns a new view model; whether the dependencies themselves are fresh depends on how their
 * Providers are bound.
 */
package com.meldalor.support.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.feature.chat.api.domain.usecase.IChatNotificationsUC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportContainerViewModel_Factory implements Factory<SupportContainerViewModel> {
  /**
   * Providers are held instead of resolved values so that each dependency is looked up only when
   * get() runs, not when the factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IChatNotificationsUC> chatNotificationsUCProvider;

  public SupportContainerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IChatNotificationsUC> chatNotificationsUCProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulerProvider = schedulerProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.chatNotificationsUCProvider = chatNotificationsUCProvider;
  }

  @Override
  public SupportContainerViewModel get() {
    // Each Provider is called once per invocation, in the same order as the
    // SupportContainerViewModel constructor parameters; an exception from any Provider propagates
    // and no view model is built.
    return newInstance(savedStateHandleProvider.get(), scopesProvider.get(), schedulerProvider.get(), sessionWatcherProvider.get(), appFeaturesProvider.get(), chatNotificationsUCProvider.get());
  }

  /**
   * Static counterpart of the constructor, so the wiring code can obtain a factory from the six
   * Providers without calling new.
   */
  public static SupportContainerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IChatNotificationsUC> chatNotificationsUCProvider) {
    return new SupportContainerViewModel_Factory(savedStateHandleProvider, scopesProvider, schedulerProvider, sessionWatcherProvider, appFeaturesProvider, chatNotificationsUCProvider);
  }

  /**
   * Lets a caller that already holds resolved values build the view model directly, bypassing the
   * Providers.
   */
  public static SupportContainerViewModel newInstance(SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulerProvider,
      ISessionController.Watcher sessionWatcher, IAppFeatures appFeatures,
      IChatNotificationsUC chatNotificationsUC) {
    return new SupportContainerViewModel(savedStateHandle, scopesProvider, schedulerProvider, sessionWatcher, appFeatures, chatNotificationsUC);
  }
}
