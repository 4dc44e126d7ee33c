/*
 * Builds the StoreExecutor for announcement intents, state, results and effects by passing on the
 * dispatcher provider, the injected handlers and the logger. It adds no behaviour of its own.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import java.util.Set;

public final class PaymentStoreFactory extends StoreExecutor<AnnouncementContract.AnnouncementContractIntent, Object, AnnouncementContract.State, YmStoreFactory.YmResult, AnnouncementContract.AnnouncementContractEffect> {
    public PaymentStoreFactory(DispatcherProvider dispatchers, Set<ActionHandler2<AnnouncementContract.AnnouncementContractIntent, AnnouncementContract.State, YmStoreFactory.YmResult, AnnouncementContract.AnnouncementContractEffect>> handlers, TaggedLogger logger) {
        // No action handlers: the third argument is the default empty set
        super(dispatchers, handlers, java.util.Collections.emptySet(), logger);
    }
}
