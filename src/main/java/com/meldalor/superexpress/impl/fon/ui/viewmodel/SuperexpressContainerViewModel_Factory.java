/*
 * Builds SuperexpressContainerViewModel instances from three dependencies: the saved state handle,
 * the scopes provider and the scheduler provider. The factory holds a Provider for each and
 * resolves them only when get() runs, then hands the values to newInstance, which calls the view
 * model constructor. create builds the factory itself, and newInstance builds a view model
 * directly from values that are already resolved.
 */
package com.meldalor.superexpress.impl.fon.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuperexpressContainerViewModel_Factory implements Factory<SuperexpressContainerViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  public SuperexpressContainerViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider) {
    // Only stores the providers and queries none of them, so no dependency is resolved while the
    // factory is being built.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SuperexpressContainerViewModel get() {
    // Each call queries all three providers again and returns a new view model, passing the values
    // in the constructor's parameter order.
    return newInstance(savedStateHandleProvider.get(), scopesProvider.get(), schedulersProvider.get());
  }

  public static SuperexpressContainerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider) {
    return new SuperexpressContainerViewModel_Factory(savedStateHandleProvider, scopesProvider, schedulersProvider);
  }

  public static SuperexpressContainerViewModel newInstance(SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulersProvider) {
    return new SuperexpressContainerViewModel(savedStateHandle, scopesProvider, schedulersProvider);
  }
}
