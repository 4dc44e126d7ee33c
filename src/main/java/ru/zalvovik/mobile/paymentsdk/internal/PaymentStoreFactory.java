package ru.zalvovik.mobile.paymentsdk.internal;

import java.util.Set;

public final class PaymentStoreFactory extends StoreExecutor {
    public PaymentStoreFactory(DispatcherProvider dispatchers, Set<IntentHandler<PaymentSummaryStore.Intent, PaymentSummaryStore.PaymentSummaryState, PaymentSummaryReducer.Result, PaymentSummaryStore.Label>> handlers, TaggedLogger logger) {
        // Default-argument constructor: mask 4 leaves the third argument at its default
        super(dispatchers, handlers, null, logger, 4, null);
    }
}
