/*
 * Builds AvailabilityPeriodsViewModel instances for Dagger from nine Providers captured at
 * construction. get() resolves every Provider and hands the results to newInstance, which calls
 * the ViewModel constructor. create() is a static shortcut for the constructor, and newInstance
 * can also be called directly with objects already in hand. No instance is cached, so each get()
 * yields a new ViewModel.
 */
package com.meldalor.availabilityperiods.impl.ui.screens.main;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.availabilityperiods.impl.ui.screens.main.mapper.AvailabilityPeriodsMapper;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.client.api.domain.IClientController;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;
import com.meldalor.footer.api.ui.IFooterVMDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AvailabilityPeriodsViewModel_Factory implements Factory<AvailabilityPeriodsViewModel> {
  // One Provider per constructor argument of the ViewModel, kept in the same order as that
  // constructor's parameters.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IClientController> clientControllerProvider;

  private final Provider<AvailabilityPeriodsMapper> mapperProvider;

  // Only stores the Providers; none is called until get(), so building the factory resolves
  // nothing.
  public AvailabilityPeriodsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IClientController> clientControllerProvider,
      Provider<AvailabilityPeriodsMapper> mapperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.clientControllerProvider = clientControllerProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AvailabilityPeriodsViewModel get() {
    // Each call asks all nine Providers in turn. Two get() calls run
    // savedStateHandleProvider.get() twice and produce two separate ViewModels. Whether they
    // share, say, the same IClientController depends on that Provider's scope. If any Provider
    // throws, no ViewModel is built.
    return newInstance(savedStateHandleProvider.get(), scopesProvider.get(), schedulersProvider.get(), footerVMDelegateProvider.get(), contentRepositoryProvider.get(), appMetaInfoProvider.get(), appFeaturesProvider.get(), clientControllerProvider.get(), mapperProvider.get());
  }

  // Static form of the constructor, taking the same nine Providers in the same order.
  public static AvailabilityPeriodsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IClientController> clientControllerProvider,
      Provider<AvailabilityPeriodsMapper> mapperProvider) {
    return new AvailabilityPeriodsViewModel_Factory(savedStateHandleProvider, scopesProvider, schedulersProvider, footerVMDelegateProvider, contentRepositoryProvider, appMetaInfoProvider, appFeaturesProvider, clientControllerProvider, mapperProvider);
  }

  // Passes its arguments to the constructor unchanged and in order; no null check is made here, so
  // nulls reach the ViewModel as given.
  public static AvailabilityPeriodsViewModel newInstance(SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulersProvider,
      IFooterVMDelegate footerVMDelegate, IContentRepositoryRx contentRepository,
      IAppMetaInfo appMetaInfo, IAppFeatures appFeatures, IClientController clientController,
      AvailabilityPeriodsMapper mapper) {
    return new AvailabilityPeriodsViewModel(savedStateHandle, scopesProvider, schedulersProvider, footerVMDelegate, contentRepository, appMetaInfo, appFeatures, clientController, mapper);
  }
}
