/*
 * Dagger factory that builds BetsOperationsWithdrawalViewModel from a SavedStateHandle, a scopes
 * provider and a scheduler provider. The three Providers are kept at construction. Each get
 * resolves them in that order and passes the results to newInstance, so every call yields a new
 * view model. create mirrors the constructor for component code, and newInstance lets callers
 * supply the dependencies directly.
 */
package com.solrerix.betsoperationswithdrawal.impl.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetsOperationsWithdrawalViewModel_Factory implements Factory<BetsOperationsWithdrawalViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  public BetsOperationsWithdrawalViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Nothing is cached here; each call resolves all three providers afresh.
   */
  @Override
  public BetsOperationsWithdrawalViewModel get() {
    return newInstance(savedStateHandleProvider.get(), scopesProvider.get(), schedulersProvider.get());
  }

  public static BetsOperationsWithdrawalViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider) {
    return new BetsOperationsWithdrawalViewModel_Factory(savedStateHandleProvider, scopesProvider, schedulersProvider);
  }

  /**
   * Plain constructor call with no null checks on the arguments.
   */
  public static BetsOperationsWithdrawalViewModel newInstance(SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulersProvider) {
    return new BetsOperationsWithdrawalViewModel(savedStateHandle, scopesProvider, schedulersProvider);
  }
}
