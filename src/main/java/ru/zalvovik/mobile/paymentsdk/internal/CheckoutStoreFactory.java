/*
 * Builds the StoreExecutor for card-input intents, state, results and checkout labels by passing
 * on the dispatcher provider, the injected intent handlers and the logger. It adds no behaviour of
 * its own.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import java.util.Set;

public final class CheckoutStoreFactory extends StoreExecutor<CardInputContract.CardInputIntent, Object, CardInputContract.State, CardsStoreFactory.CardInputActionResult, CardInputContract.CheckoutLabel> {
    public CheckoutStoreFactory(DispatcherProvider dispatchers, Set<ActionHandler2<CardInputContract.CardInputIntent, CardInputContract.State, CardsStoreFactory.CardInputActionResult, CardInputContract.CheckoutLabel>> handlers, TaggedLogger logger) {
        // No action handlers: the third argument is the default empty set
        super(dispatchers, handlers, java.util.Collections.emptySet(), logger);
    }
}
