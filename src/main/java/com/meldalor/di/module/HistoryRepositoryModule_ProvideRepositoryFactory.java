/*
 * Supplies an IHistoryRepository by taking a HistoryManager from its Provider and passing it to
 * HistoryRepositoryModule.provideRepository. A null result becomes a NullPointerException.
 */
package com.meldalor.di.module;

import com.meldalor.data.repository.contract.IHistoryRepository;
import com.meldalor.sdk.HistoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistoryRepositoryModule_ProvideRepositoryFactory
    implements Factory<IHistoryRepository> {
  private final HistoryRepositoryModule module;

  /**
   * Read only inside get(), not at construction, so a HistoryManager is requested only when a
   * repository is requested.
   */
  private final Provider<HistoryManager> historyManagerProvider;

  public HistoryRepositoryModule_ProvideRepositoryFactory(
      HistoryRepositoryModule module, Provider<HistoryManager> historyManagerProvider) {
    this.module = module;
    this.historyManagerProvider = historyManagerProvider;
  }

  @Override
  public IHistoryRepository get() {
    // Every get() calls provideRepository again; this factory keeps no copy of an earlier result.
    return Preconditions.checkNotNull(
        module.provideRepository(historyManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same arguments as the constructor and returns a new factory on each call.
   */
  public static HistoryRepositoryModule_ProvideRepositoryFactory create(
      HistoryRepositoryModule module, Provider<HistoryManager> historyManagerProvider) {
    return new HistoryRepositoryModule_ProvideRepositoryFactory(module, historyManagerProvider);
  }

  /**
   * For a caller that already holds a HistoryManager; the null check matches get().
   */
  public static IHistoryRepository proxyProvideRepository(
      HistoryRepositoryModule instance, HistoryManager historyManager) {
    return Preconditions.checkNotNull(
        instance.provideRepository(historyManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
