/*
 * Creates TicketsCreationBlockedViewModel objects for Dagger from three providers: saved-state
 * handle, scopes provider and scheduler provider. get resolves each provider and passes the values
 * to newInstance, which calls the view model constructor in that order.
 */
package com.meldalor.tickets.impl.fon.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketsCreationBlockedViewModel_Factory implements Factory<TicketsCreationBlockedViewModel> {
  /**
   * Providers rather than values, so lookups wait until get runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  public TicketsCreationBlockedViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Asks each provider again on every call and returns a new view model each time.
   */
  @Override
  public TicketsCreationBlockedViewModel get() {
    return newInstance(savedStateHandleProvider.get(), scopesProvider.get(), schedulerProvider.get());
  }

  /**
   * Static alternative to the constructor, with the same three providers.
   */
  public static TicketsCreationBlockedViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulerProvider) {
    return new TicketsCreationBlockedViewModel_Factory(savedStateHandleProvider, scopesProvider, schedulerProvider);
  }

  /**
   * Lets callers holding the three dependencies build the view model directly; argument order
   * matches the constructor.
   */
  public static TicketsCreationBlockedViewModel newInstance(SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulerProvider) {
    return new TicketsCreationBlockedViewModel(savedStateHandle, scopesProvider, schedulerProvider);
  }
}
