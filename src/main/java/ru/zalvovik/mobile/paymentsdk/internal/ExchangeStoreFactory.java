/*
 * Builds the StoreExecutor for announcement exchange actions, state, wallet results and exchange
 * labels by passing on the dispatcher provider, the injected handlers and the logger. It adds no
 * behaviour of its own.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import java.util.Set;

public final class ExchangeStoreFactory extends StoreExecutor<AnnouncementsStore.ExchangeAction, Object, AnnouncementsStore.AnnouncementsState, QiwiStoreFactory.WalletStoreResult, AnnouncementsStore.ExchangeLabel> {
    public ExchangeStoreFactory(DispatcherProvider dispatchers, Set<ActionHandler2<AnnouncementsStore.ExchangeAction, AnnouncementsStore.AnnouncementsState, QiwiStoreFactory.WalletStoreResult, AnnouncementsStore.ExchangeLabel>> handlers, TaggedLogger logger) {
        // No action handlers: the third argument is the default empty set
        super(dispatchers, handlers, java.util.Collections.emptySet(), logger);
    }
}
