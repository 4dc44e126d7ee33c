/*
 * Creates TicketsViewModel objects for Dagger from providers of a saved-state handle, a scopes
 * provider, a scheduler provider and a tickets delegate. The providers are stored when the factory
 * is built, and each get resolves all four and hands them to newInstance, which calls the view
 * model constructor in that same order.
 */
package com.meldalor.tickets.impl.fon.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.tickets.commons.ui.delegate.ITicketsVMDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketsViewModel_Factory implements Factory<TicketsViewModel> {
  /**
   * Kept as providers so that each dependency is fetched only when get builds a view model.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<ITicketsVMDelegate> ticketsVMDelegateProvider;

  public TicketsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulerProvider,
      Provider<ITicketsVMDelegate> ticketsVMDelegateProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulerProvider = schedulerProvider;
    this.ticketsVMDelegateProvider = ticketsVMDelegateProvider;
  }

  /**
   * Every call resolves all providers afresh and returns a new view model, so instances are not
   * shared between calls.
   */
  @Override
  public TicketsViewModel get() {
    return newInstance(savedStateHandleProvider.get(), scopesProvider.get(), schedulerProvider.get(), ticketsVMDelegateProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same provider order.
   */
  public static TicketsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulerProvider,
      Provider<ITicketsVMDelegate> ticketsVMDelegateProvider) {
    return new TicketsViewModel_Factory(savedStateHandleProvider, scopesProvider, schedulerProvider, ticketsVMDelegateProvider);
  }

  /**
   * Builds the view model straight from dependencies the caller already holds; parameters follow
   * the constructor's order.
   */
  public static TicketsViewModel newInstance(SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulerProvider,
      ITicketsVMDelegate ticketsVMDelegate) {
    return new TicketsViewModel(savedStateHandle, scopesProvider, schedulerProvider, ticketsVMDelegate);
  }
}
