/*
 * Creates HistoryRepository objects around an Rx history repository. The stored Provider is
 * resolved on every get, and newInstance calls the HistoryRepository constructor with the result,
 * so each call yields a new repository.
 */
package com.solrerix.data.history.impl;

import com.meldalor.history.api.domain.repository.IHistoryRepositoryRx;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryRepository_Factory implements Factory<HistoryRepository> {
  private final Provider<IHistoryRepositoryRx> historyRepositoryRxProvider;

  public HistoryRepository_Factory(
      Provider<IHistoryRepositoryRx> historyRepositoryRxProvider) {
    this.historyRepositoryRxProvider = historyRepositoryRxProvider;
  }

  @Override
  public HistoryRepository get() {
    return newInstance(historyRepositoryRxProvider.get());
  }

  public static HistoryRepository_Factory create(
      Provider<IHistoryRepositoryRx> historyRepositoryRxProvider) {
    return new HistoryRepository_Factory(historyRepositoryRxProvider);
  }

  // Direct construction for callers that already hold the Rx repository; get delegates here.
  public static HistoryRepository newInstance(IHistoryRepositoryRx historyRepositoryRx) {
    return new HistoryRepository(historyRepositoryRx);
  }
}
