package ru.zalvovik.mobile.paymentsdk.internal;

import java.util.Set;

public final class CheckoutStoreFactory extends StoreExecutor {
    public CheckoutStoreFactory(DispatcherProvider dispatchers, Set<IntentHandler<CheckoutStore.CardInputIntent, CheckoutStore.State, CardInputReducer.CardInputActionResult, CheckoutStore.CheckoutLabel>> handlers, TaggedLogger logger) {
        // Default-argument constructor: mask 4 leaves the third argument at its default
        super(dispatchers, handlers, null, logger, 4, null);
    }
}
