/*
 * Builds ResultsFilterViewModel instances for Hilt from three providers: a SavedStateHandle, a
 * scopes provider and a scheduler provider. get() draws one value from each provider and passes
 * them, in that order, to newInstance, which calls the constructor. create() is the static way to
 * build the factory itself.
 */
package com.meldalor.feature.results.impl.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultsFilterViewModel_Factory implements Factory<ResultsFilterViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  public ResultsFilterViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Every call makes a new view model; the factory caches nothing between calls.
   */
  @Override
  public ResultsFilterViewModel get() {
    return newInstance(savedStateHandleProvider.get(), scopesProvider.get(), schedulerProvider.get());
  }

  public static ResultsFilterViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    return new ResultsFilterViewModel_Factory(savedStateHandleProvider, scopesProvider, schedulerProvider);
  }

  /**
   * Lets callers that already hold the three values build the view model without providers; the
   * arguments go straight to the constructor.
   */
  public static ResultsFilterViewModel newInstance(SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulerProvider) {
    return new ResultsFilterViewModel(savedStateHandle, scopesProvider, schedulerProvider);
  }
}
