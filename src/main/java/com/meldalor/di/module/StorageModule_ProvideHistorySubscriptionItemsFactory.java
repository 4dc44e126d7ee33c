/*
 * Provides a Storage of HistoryMarkerItem entries by passing a ListStorageWorker and an
 * ICacheFactory, resolved from their providers, to StorageModule.provideHistorySubscriptionItems.
 * Construction through the constructor or create requests nothing; get() resolves both providers
 * in argument order, calls the module and throws NullPointerException if it returns null. The
 * static proxy calls the module with values already in hand.
 */
package com.meldalor.di.module;

import com.meldalor.data.cache.contract.ICacheFactory;
import com.meldalor.data.dto.HistoryMarkerItem;
import com.meldalor.data.storage.impl.ListStorageWorker;
import com.meldalor.data.storage.impl.Storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideHistorySubscriptionItemsFactory implements Factory<Storage<HistoryMarkerItem>> {
  private final StorageModule module;

  private final Provider<ListStorageWorker<HistoryMarkerItem>> workerProvider;

  private final Provider<ICacheFactory> cacheProvider;

  public StorageModule_ProvideHistorySubscriptionItemsFactory(StorageModule module,
      Provider<ListStorageWorker<HistoryMarkerItem>> workerProvider,
      Provider<ICacheFactory> cacheProvider) {
    this.module = module;
    this.workerProvider = workerProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Storage<HistoryMarkerItem> get() {
    // Worker is resolved first and cache factory second; if either provider throws,
    // provideHistorySubscriptionItems is not called.
    return Preconditions.checkNotNull(
        module.provideHistorySubscriptionItems(workerProvider.get(), cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageModule_ProvideHistorySubscriptionItemsFactory create(StorageModule module,
      Provider<ListStorageWorker<HistoryMarkerItem>> workerProvider,
      Provider<ICacheFactory> cacheProvider) {
    return new StorageModule_ProvideHistorySubscriptionItemsFactory(module, workerProvider, cacheProvider);
  }

  /**
   * Bypasses both providers; the same non-null check guards the returned Storage.
   */
  public static Storage<HistoryMarkerItem> proxyProvideHistorySubscriptionItems(
      StorageModule instance, ListStorageWorker<HistoryMarkerItem> worker,
      ICacheFactory cacheFactory) {
    return Preconditions.checkNotNull(
        instance.provideHistorySubscriptionItems(worker, cacheFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
