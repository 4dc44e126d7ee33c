package ru.zalvovik.mobile.paymentsdk.internal;

import java.util.Set;

public final class ExchangeStoreFactory extends StoreExecutor {
    public ExchangeStoreFactory(DispatcherProvider dispatchers, Set<IntentHandler<AnnouncementsStore.ExchangeAction, AnnouncementsStore.AnnouncementsState, WalletStore.WalletStoreResult, AnnouncementsStore.ExchangeLabel>> handlers, TaggedLogger logger) {
        // Default-argument constructor: mask 4 leaves the third argument at its default
        super(dispatchers, handlers, null, logger, 4, null);
    }
}
