/*
 * Creates ResponsibleGamingViewModel instances from eight providers: saved state, a scopes
 * provider, schedulers, restriction and session updaters, a profile watcher, a content repository
 * and a footer delegate. get reads every provider once and forwards the results to newInstance,
 * which calls the view model constructor. Injected and direct construction therefore share one
 * argument order.
 */
package com.meldalor.responsiblegaming.impl.bycykzru.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.footer.api.ui.IFooterVMDelegate;
import com.meldalor.restrictions.api.fon.domain.controller.IRestrictionsController;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field holds a provider for one constructor argument, in the same order the constructor
 * takes them.
 */
public final class ResponsibleGamingViewModel_Factory implements Factory<ResponsibleGamingViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  /**
   * Restrictions and session controllers are injected through their nested Updater types, and the
   * profile controller through its Watcher type. The view model constructor receives exactly these
   * types.
   */
  private final Provider<IRestrictionsController.Updater> restrictionsUpdaterProvider;

  private final Provider<ISessionController.Updater> sessionUpdaterProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  /**
   * Only stores the eight providers. No dependency is requested until get runs.
   */
  public ResponsibleGamingViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IRestrictionsController.Updater> restrictionsUpdaterProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.restrictionsUpdaterProvider = restrictionsUpdaterProvider;
    this.sessionUpdaterProvider = sessionUpdaterProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
  }

  @Override
  public ResponsibleGamingViewModel get() {
    // Each call builds a new view model. The providers are read in constructor order, and if any
    // one of them throws, construction stops before the view model exists.
    return newInstance(savedStateHandleProvider.get(), scopesProvider.get(), schedulersProvider.get(), restrictionsUpdaterProvider.get(), sessionUpdaterProvider.get(), profileWatcherProvider.get(), contentRepositoryProvider.get(), footerVMDelegateProvider.get());
  }

  /**
   * Returns a new factory on every call rather than a shared one, unlike the key factory, which
   * takes no dependencies and reuses a single instance.
   */
  public static ResponsibleGamingViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IRestrictionsController.Updater> restrictionsUpdaterProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    return new ResponsibleGamingViewModel_Factory(savedStateHandleProvider, scopesProvider, schedulersProvider, restrictionsUpdaterProvider, sessionUpdaterProvider, profileWatcherProvider, contentRepositoryProvider, footerVMDelegateProvider);
  }

  /**
   * Direct entry point for callers holding resolved values. It adds no checks, so nulls pass
   * straight into the view model constructor.
   */
  public static ResponsibleGamingViewModel newInstance(SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulersProvider,
      IRestrictionsController.Updater restrictionsUpdater,
      ISessionController.Updater sessionUpdater, IProfileController.Watcher profileWatcher,
      IContentRepositoryRx contentRepository, IFooterVMDelegate footerVMDelegate) {
    return new ResponsibleGamingViewModel(savedStateHandle, scopesProvider, schedulersProvider, restrictionsUpdater, sessionUpdater, profileWatcher, contentRepository, footerVMDelegate);
  }
}
