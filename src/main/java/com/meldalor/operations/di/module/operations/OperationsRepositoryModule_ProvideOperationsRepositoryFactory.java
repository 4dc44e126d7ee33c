/*
 * Supplies the operations repository by resolving a HistoryHandle from its provider and passing it
 * to OperationsRepositoryModule.provideOperationsRepository. Nothing is resolved until get, which
 * queries the handle provider on every call. A null repository from the module is turned into a
 * NullPointerException with a fixed message.
 */
package com.meldalor.operations.di.module.operations;

import com.meldalor.operations.domain.uc.IOperationsRepository;
import com.meldalor.sdk.HistoryHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OperationsRepositoryModule_ProvideOperationsRepositoryFactory implements Factory<IOperationsRepository> {
  private final OperationsRepositoryModule module;

  private final Provider<HistoryHandle> historyHandleProvider;

  public OperationsRepositoryModule_ProvideOperationsRepositoryFactory(
      OperationsRepositoryModule module,
      Provider<HistoryHandle> historyHandleProvider) {
    this.module = module;
    this.historyHandleProvider = historyHandleProvider;
  }

  @Override
  public IOperationsRepository get() {
    // Nothing is cached here: each call obtains a handle and asks the module for a repository
    // again.
    return proxyProvideOperationsRepository(module, historyHandleProvider.get());
  }

  public static OperationsRepositoryModule_ProvideOperationsRepositoryFactory create(
      OperationsRepositoryModule module,
      Provider<HistoryHandle> historyHandleProvider) {
    return new OperationsRepositoryModule_ProvideOperationsRepositoryFactory(module, historyHandleProvider);
  }

  /**
   * Lets callers that already hold a HistoryHandle reach the module directly, with the same
   * non-null rule applied to the result.
   */
  public static IOperationsRepository proxyProvideOperationsRepository(OperationsRepositoryModule instance, HistoryHandle historyHandle) {
    return Preconditions.checkNotNull(instance.provideOperationsRepository(historyHandle), "Cannot return null from a non-@Nullable @Provides method");
  }
}
