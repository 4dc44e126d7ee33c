/*
 * Builds TicketTemplateItemsViewModel objects for Dagger from four providers: a saved-state
 * handle, a scopes provider, a scheduler provider and a templates delegate. The constructor or
 * create stores the providers, and get pulls one value from each and passes them to newInstance,
 * which calls the view model constructor in that same order.
 */
package com.meldalor.tickets.impl.fon.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.tickets.commons.ui.delegate.ITicketTemplatesVMDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketTemplateItemsViewModel_Factory implements Factory<TicketTemplateItemsViewModel> {
  /**
   * Providers are kept instead of resolved values, so no dependency is fetched until get runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<ITicketTemplatesVMDelegate> ticketTemplatesVMDelegateProvider;

  public TicketTemplateItemsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulerProvider,
      Provider<ITicketTemplatesVMDelegate> ticketTemplatesVMDelegateProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulerProvider = schedulerProvider;
    this.ticketTemplatesVMDelegateProvider = ticketTemplatesVMDelegateProvider;
  }

  /**
   * Every call queries all four providers again and returns a new view model, so two calls give
   * two distinct instances.
   */
  @Override
  public TicketTemplateItemsViewModel get() {
    return newInstance(savedStateHandleProvider.get(), scopesProvider.get(), schedulerProvider.get(), ticketTemplatesVMDelegateProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same providers in the same order.
   */
  public static TicketTemplateItemsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulerProvider,
      Provider<ITicketTemplatesVMDelegate> ticketTemplatesVMDelegateProvider) {
    return new TicketTemplateItemsViewModel_Factory(savedStateHandleProvider, scopesProvider, schedulerProvider, ticketTemplatesVMDelegateProvider);
  }

  /**
   * Builds the view model from dependencies the caller already holds, with no Provider wrapping;
   * the argument order must match the view model constructor.
   */
  public static TicketTemplateItemsViewModel newInstance(SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulerProvider,
      ITicketTemplatesVMDelegate ticketTemplatesVMDelegate) {
    return new TicketTemplateItemsViewModel(savedStateHandle, scopesProvider, schedulerProvider, ticketTemplatesVMDelegate);
  }
}
