/*
 * Builds BettingHistoryFilterViewModel objects for Dagger from five providers captured at
 * construction. Nothing is resolved until get(), which pulls one value from each provider and
 * hands them, in a fixed order, to newInstance. newInstance then calls the view model constructor
 * directly, and create is a static alternative to the constructor, so every path ends in the same
 * constructor call.
 */
package com.solrerix.bets.impl.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.solrerix.bets.api.domain.uc.IGetBetTypesUC;
import com.solrerix.bets.impl.ui.mapper.BetHistoryToVOMapper;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BettingHistoryFilterViewModel_Factory implements Factory<BettingHistoryFilterViewModel> {
  /**
   * Providers are kept unresolved, so each get() call asks every provider again; whether that
   * yields a new object or a shared one depends on how each type is bound.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IGetBetTypesUC> getBetTypesUCProvider;

  private final Provider<BetHistoryToVOMapper> mapperProvider;

  public BettingHistoryFilterViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulerProvider,
      Provider<IGetBetTypesUC> getBetTypesUCProvider, Provider<BetHistoryToVOMapper> mapperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulerProvider = schedulerProvider;
    this.getBetTypesUCProvider = getBetTypesUCProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public BettingHistoryFilterViewModel get() {
    // If any provider throws, the exception leaves get() before the view model exists, after the
    // providers earlier in this argument list have already been resolved.
    return newInstance(savedStateHandleProvider.get(), scopesProvider.get(), schedulerProvider.get(), getBetTypesUCProvider.get(), mapperProvider.get());
  }

  public static BettingHistoryFilterViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulerProvider,
      Provider<IGetBetTypesUC> getBetTypesUCProvider, Provider<BetHistoryToVOMapper> mapperProvider) {
    return new BettingHistoryFilterViewModel_Factory(savedStateHandleProvider, scopesProvider, schedulerProvider, getBetTypesUCProvider, mapperProvider);
  }

  public static BettingHistoryFilterViewModel newInstance(SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulerProvider,
      IGetBetTypesUC getBetTypesUC, BetHistoryToVOMapper mapper) {
    return new BettingHistoryFilterViewModel(savedStateHandle, scopesProvider, schedulerProvider, getBetTypesUC, mapper);
  }
}
