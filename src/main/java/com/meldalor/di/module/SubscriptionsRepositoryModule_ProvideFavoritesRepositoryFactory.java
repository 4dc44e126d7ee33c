/*
 * Builds an ISubscriptionsRepository on demand by delegating to
 * SubscriptionsRepositoryModule.provideFavoritesRepository. The constructor and create only store
 * the module and nine providers, and nothing is resolved until get runs. Each get pulls one value
 * from every provider, in the order the module method takes them, and passes them through
 * proxyProvideFavoritesRepository, which rejects a null result. The factory keeps no cached
 * repository, so each get calls the module method again.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.IBetController;
import com.meldalor.data.controller.contract.ISubscriptionController;
import com.meldalor.data.dto.HistoryMarkerItem;
import com.meldalor.data.dto.SubscriptionItemDTO;
import com.meldalor.data.repository.contract.ISubscriptionsRepository;
import com.meldalor.data.storage.impl.Storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SubscriptionsRepositoryModule_ProvideFavoritesRepositoryFactory implements Factory<ISubscriptionsRepository> {
    /**
     * Receiver of provideFavoritesRepository, shared by every get call on this factory.
     */
    private final SubscriptionsRepositoryModule module;
    private final Provider<ISubscriptionController> subscriptionControllerProvider;
    private final Provider<Storage<SubscriptionItemDTO>> storageProvider;
    private final Provider<Storage<HistoryMarkerItem>> historyMarkerStorageProvider;
    private final Provider<IBetController> betControllerProvider;
    /**
     * The four Scheduler providers share one type, so only their position tells them apart;
     * swapping two of them here, in the constructor or in get still compiles but hands the
     * repository the wrong scheduler.
     */
    private final Provider<Scheduler> uiSchedulerProvider;
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> computationSchedulerProvider;
    private final Provider<Scheduler> newSchedulerProvider;

    public SubscriptionsRepositoryModule_ProvideFavoritesRepositoryFactory(SubscriptionsRepositoryModule module, Provider<ISubscriptionController> subscriptionControllerProvider, Provider<Storage<SubscriptionItemDTO>> storageProvider, Provider<Storage<HistoryMarkerItem>> historyMarkerStorageProvider, Provider<IBetController> betControllerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
        this.module = module;
        this.subscriptionControllerProvider = subscriptionControllerProvider;
        this.storageProvider = storageProvider;
        this.historyMarkerStorageProvider = historyMarkerStorageProvider;
        this.betControllerProvider = betControllerProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.computationSchedulerProvider = computationSchedulerProvider;
        this.newSchedulerProvider = newSchedulerProvider;
    }

    @Override
    public ISubscriptionsRepository get() {
        // Every provider is asked, left to right, before the module method runs; if one throws,
        // provideFavoritesRepository is never reached. Whether a call yields a new object or a
        // shared one is up to each provider.
        return proxyProvideFavoritesRepository(module, subscriptionControllerProvider.get(), storageProvider.get(), historyMarkerStorageProvider.get(), betControllerProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
    }

    /**
     * Static equivalent of the constructor, taking the same arguments in the same order.
     */
    public static SubscriptionsRepositoryModule_ProvideFavoritesRepositoryFactory create(SubscriptionsRepositoryModule module, Provider<ISubscriptionController> subscriptionControllerProvider, Provider<Storage<SubscriptionItemDTO>> storageProvider, Provider<Storage<HistoryMarkerItem>> historyMarkerStorageProvider, Provider<IBetController> betControllerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
        return new SubscriptionsRepositoryModule_ProvideFavoritesRepositoryFactory(module, subscriptionControllerProvider, storageProvider, historyMarkerStorageProvider, betControllerProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
    }

    /**
     * Usable without providers when the caller already holds resolved values;
     * Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
     * method returns null, so callers never receive null.
     */
    public static ISubscriptionsRepository proxyProvideFavoritesRepository(SubscriptionsRepositoryModule instance, ISubscriptionController subscriptionController, Storage<SubscriptionItemDTO> storage, Storage<HistoryMarkerItem> historyMarkerStorage, IBetController betController, Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
        return Preconditions.checkNotNull(instance.provideFavoritesRepository(subscriptionController, storage, historyMarkerStorage, betController, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
