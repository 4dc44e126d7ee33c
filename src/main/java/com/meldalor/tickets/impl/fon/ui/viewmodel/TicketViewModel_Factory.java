/*
 * Creates TicketViewModel objects for Dagger from providers of a saved-state handle, a scopes
 * provider, a scheduler provider and a ticket delegate. The providers are stored at construction,
 * and each get resolves all four and forwards them to newInstance, which invokes the view model
 * constructor with them in that order.
 */
package com.meldalor.tickets.impl.fon.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.tickets.commons.ui.delegate.ITicketVMDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketViewModel_Factory implements Factory<TicketViewModel> {
  /**
   * Held as providers, so each dependency is looked up only when a view model is actually built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<ITicketVMDelegate> ticketVMDelegateProvider;

  public TicketViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulerProvider,
      Provider<ITicketVMDelegate> ticketVMDelegateProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulerProvider = schedulerProvider;
    this.ticketVMDelegateProvider = ticketVMDelegateProvider;
  }

  /**
   * Resolves every provider on each call, so each call returns a new view model.
   */
  @Override
  public TicketViewModel get() {
    return newInstance(savedStateHandleProvider.get(), scopesProvider.get(), schedulerProvider.get(), ticketVMDelegateProvider.get());
  }

  /**
   * Static counterpart of the constructor, with identical parameters.
   */
  public static TicketViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulerProvider,
      Provider<ITicketVMDelegate> ticketVMDelegateProvider) {
    return new TicketViewModel_Factory(savedStateHandleProvider, scopesProvider, schedulerProvider, ticketVMDelegateProvider);
  }

  /**
   * Direct construction path for callers that already hold the four dependencies; the argument
   * order follows the view model constructor.
   */
  public static TicketViewModel newInstance(SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulerProvider,
      ITicketVMDelegate ticketVMDelegate) {
    return new TicketViewModel(savedStateHandle, scopesProvider, schedulerProvider, ticketVMDelegate);
  }
}
