/*
 * Builds a VisualSettingsViewModel for Dagger from three stored providers. The providers are kept
 * unresolved until get(), which pulls one value from each on every call and passes them to
 * newInstance, which calls the constructor directly. create() only wraps the providers in a new
 * factory. newInstance also serves callers that already hold the three dependencies.
 */
package com.meldalor.visualsettings.impl.fon.ui.viewmodel;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.visualsettings.impl.fon.ui.delegate.IVisualSettingsVMDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisualSettingsViewModel_Factory implements Factory<VisualSettingsViewModel> {
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IVisualSettingsVMDelegate> visualSettingsVMDelegateProvider;

  public VisualSettingsViewModel_Factory(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IVisualSettingsVMDelegate> visualSettingsVMDelegateProvider) {
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.visualSettingsVMDelegateProvider = visualSettingsVMDelegateProvider;
  }

  @Override
  public VisualSettingsViewModel get() {
    // Each call asks every provider again, so unscoped dependencies give a fresh instance per view
    // model. Arguments must stay in constructor order: scopes, schedulers, delegate.
    return newInstance(scopesProvider.get(), schedulersProvider.get(), visualSettingsVMDelegateProvider.get());
  }

  public static VisualSettingsViewModel_Factory create(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IVisualSettingsVMDelegate> visualSettingsVMDelegateProvider) {
    return new VisualSettingsViewModel_Factory(scopesProvider, schedulersProvider, visualSettingsVMDelegateProvider);
  }

  public static VisualSettingsViewModel newInstance(IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, IVisualSettingsVMDelegate visualSettingsVMDelegate) {
    return new VisualSettingsViewModel(scopesProvider, schedulersProvider, visualSettingsVMDelegate);
  }
}
