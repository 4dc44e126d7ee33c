/*
 * Builds SessionLimitsViewModel objects for the dependency graph from twelve providers. The first
 * is a SavedStateHandle, and three are separate Watcher, Consumer and Updater views of the
 * restrictions controller. The constructor or create stores the providers. Each get() resolves
 * them all in the view model constructor's order and passes them to newInstance, which calls that
 * constructor. Every get() returns a new view model, while whether the dependencies are shared
 * depends on their bindings.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.client.api.domain.IClientController;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;
import com.meldalor.footer.api.ui.IFooterVMDelegate;
import com.meldalor.restrictions.api.fon.domain.controller.IRestrictionsController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionLimitsViewModel_Factory implements Factory<SessionLimitsViewModel> {
  /**
   * The saved state handle comes first in every parameter list of this factory, unlike any
   * dependency in the other two limits factories.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  /**
   * The three restrictions views each have their own provider. Whether they resolve to one object
   * or several depends on the graph's bindings, not on this factory.
   */
  private final Provider<IRestrictionsController.Watcher> restrictionsWatcherProvider;

  private final Provider<IRestrictionsController.Consumer> restrictionsConsumerProvider;

  private final Provider<IRestrictionsController.Updater> restrictionsUpdaterProvider;

  private final Provider<IClientController> clientControllerProvider;

  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  /**
   * Here the footer delegate comes before the app meta info and feature providers, an order that
   * differs from the deposit and bet-sum factories. Each factory follows its own view model
   * constructor.
   */
  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  /**
   * Only assigns the fields and calls no provider, so nothing is resolved until get().
   */
  public SessionLimitsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IRestrictionsController.Watcher> restrictionsWatcherProvider,
      Provider<IRestrictionsController.Consumer> restrictionsConsumerProvider,
      Provider<IRestrictionsController.Updater> restrictionsUpdaterProvider,
      Provider<IClientController> clientControllerProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulerProvider = schedulerProvider;
    this.restrictionsWatcherProvider = restrictionsWatcherProvider;
    this.restrictionsConsumerProvider = restrictionsConsumerProvider;
    this.restrictionsUpdaterProvider = restrictionsUpdaterProvider;
    this.clientControllerProvider = clientControllerProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public SessionLimitsViewModel get() {
    // Resolves the twelve providers left to right to match newInstance exactly. Adding or moving a
    // dependency requires the same change in the fields, the constructor, create and newInstance.
    // If any provider throws, the exception escapes and no view model is built.
    return newInstance(savedStateHandleProvider.get(), scopesProvider.get(), schedulerProvider.get(), restrictionsWatcherProvider.get(), restrictionsConsumerProvider.get(), restrictionsUpdaterProvider.get(), clientControllerProvider.get(), dateFormatFactoryProvider.get(), footerVMDelegateProvider.get(), appMetaInfoProvider.get(), appFeaturesProvider.get(), contentRepositoryProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor. Each call creates a separate
   * factory.
   */
  public static SessionLimitsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IRestrictionsController.Watcher> restrictionsWatcherProvider,
      Provider<IRestrictionsController.Consumer> restrictionsConsumerProvider,
      Provider<IRestrictionsController.Updater> restrictionsUpdaterProvider,
      Provider<IClientController> clientControllerProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider) {
    return new SessionLimitsViewModel_Factory(savedStateHandleProvider, scopesProvider, schedulerProvider, restrictionsWatcherProvider, restrictionsConsumerProvider, restrictionsUpdaterProvider, clientControllerProvider, dateFormatFactoryProvider, footerVMDelegateProvider, appMetaInfoProvider, appFeaturesProvider, contentRepositoryProvider);
  }

  /**
   * Builds the view model from already resolved objects, skipping provider lookups. Callers
   * outside the graph can use it with their own handle and controllers, passed in this exact
   * order.
   */
  public static SessionLimitsViewModel newInstance(SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulerProvider,
      IRestrictionsController.Watcher restrictionsWatcher,
      IRestrictionsController.Consumer restrictionsConsumer,
      IRestrictionsController.Updater restrictionsUpdater, IClientController clientController,
      IDateFormatFactory dateFormatFactory, IFooterVMDelegate footerVMDelegate,
      IAppMetaInfo appMetaInfo, IAppFeatures appFeatures,
      IContentRepositoryRx contentRepository) {
    return new SessionLimitsViewModel(savedStateHandle, scopesProvider, schedulerProvider, restrictionsWatcher, restrictionsConsumer, restrictionsUpdater, clientController, dateFormatFactory, footerVMDelegate, appMetaInfo, appFeatures, contentRepository);
  }
}
