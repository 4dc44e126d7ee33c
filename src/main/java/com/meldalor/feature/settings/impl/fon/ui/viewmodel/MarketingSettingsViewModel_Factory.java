/*
 * Builds MarketingSettingsViewModel objects for Dagger. The constructor or create stores nine
 * Provider handles. Each get call asks every provider for a value, in the order of the view model
 * constructor's parameters, and passes them to newInstance, which runs that constructor. The
 * providers are queried again on every get. Whether two view models share a dependency instance
 * therefore depends on how each Provider is bound, not on this class. newInstance can also be
 * called on its own with values already in hand, which bypasses the providers.
 */
package com.meldalor.feature.settings.impl.fon.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.commons.domain.uc.ISystemAppSettingsUC;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.profile.api.domain.IProfileSettingsController;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogVMDelegate;
import com.meldalor.footer.api.ui.IFooterVMDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger calls get each time it needs a view model. The object holds no view model itself, so
 * every call returns a new instance.
 */
public final class MarketingSettingsViewModel_Factory implements Factory<MarketingSettingsViewModel> {
  /**
   * The nine provider fields are final and are set only in the constructor. They are never swapped
   * afterwards, so every view model this factory builds draws from the same source for each
   * dependency.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  /**
   * This provider is typed as the nested Watcher interface of ISessionController, not the
   * controller itself. The view model receives only that narrower type.
   */
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileSettingsController> profileSettingsControllerProvider;

  private final Provider<ISystemPushSettingsDialogVMDelegate> systemPushSettingsDialogVMDelegateProvider;

  private final Provider<ISystemAppSettingsUC> systemAppSettingsUCProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  public MarketingSettingsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileSettingsController> profileSettingsControllerProvider,
      Provider<ISystemPushSettingsDialogVMDelegate> systemPushSettingsDialogVMDelegateProvider,
      Provider<ISystemAppSettingsUC> systemAppSettingsUCProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    // The constructor only stores the references. It calls no provider, so nothing is resolved
    // until get runs, and a failure inside a provider surfaces at get time.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileSettingsControllerProvider = profileSettingsControllerProvider;
    this.systemPushSettingsDialogVMDelegateProvider = systemPushSettingsDialogVMDelegateProvider;
    this.systemAppSettingsUCProvider = systemAppSettingsUCProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
  }

  @Override
  public MarketingSettingsViewModel get() {
    // The arguments are positional and follow the view model constructor. If that constructor
    // gains, drops or reorders a parameter, this call, the fields, create and newInstance must all
    // change together. Because the nine types all differ, an argument out of place stops
    // compilation rather than silently passing the wrong value.
    return newInstance(savedStateHandleProvider.get(), scopesProvider.get(), schedulersProvider.get(), sessionWatcherProvider.get(), profileSettingsControllerProvider.get(), systemPushSettingsDialogVMDelegateProvider.get(), systemAppSettingsUCProvider.get(), appFeaturesProvider.get(), footerVMDelegateProvider.get());
  }

  /**
   * Static route to the same constructor, which Dagger's wiring calls in place of new. It adds no
   * caching, so two create calls give two independent factories.
   */
  public static MarketingSettingsViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileSettingsController> profileSettingsControllerProvider,
      Provider<ISystemPushSettingsDialogVMDelegate> systemPushSettingsDialogVMDelegateProvider,
      Provider<ISystemAppSettingsUC> systemAppSettingsUCProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    return new MarketingSettingsViewModel_Factory(savedStateHandleProvider, scopesProvider, schedulersProvider, sessionWatcherProvider, profileSettingsControllerProvider, systemPushSettingsDialogVMDelegateProvider, systemAppSettingsUCProvider, appFeaturesProvider, footerVMDelegateProvider);
  }

  /**
   * The one place that calls the view model constructor. get sends all its resolved values through
   * here, so a change in how the view model is built needs to be made only once.
   */
  public static MarketingSettingsViewModel newInstance(SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulersProvider,
      ISessionController.Watcher sessionWatcher,
      IProfileSettingsController profileSettingsController,
      ISystemPushSettingsDialogVMDelegate systemPushSettingsDialogVMDelegate,
      ISystemAppSettingsUC systemAppSettingsUC, IAppFeatures appFeatures,
      IFooterVMDelegate footerVMDelegate) {
    return new MarketingSettingsViewModel(savedStateHandle, scopesProvider, schedulersProvider, sessionWatcher, profileSettingsController, systemPushSettingsDialogVMDelegate, systemAppSettingsUC, appFeatures, footerVMDelegate);
  }
}
