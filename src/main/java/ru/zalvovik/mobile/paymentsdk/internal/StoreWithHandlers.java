/*
 * Store executor for the bank account info store, built from a dispatcher provider, a logger and a
 * caller-supplied set of handlers. That set is handed to the base class as its second argument.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import java.util.Set;

public final class StoreWithHandlers extends StoreExecutor<BankAccountInfoStore.Intent, Object, BankAccountInfoStore.PaymentState, BankAccountInfoFactory.Result, BankAccountInfoStore.Label> {
    public StoreWithHandlers(
        DispatcherProvider dispatchers,
        Set<ActionHandler2<
            BankAccountInfoStore.Intent,
            BankAccountInfoStore.PaymentState,
            BankAccountInfoFactory.Result,
            BankAccountInfoStore.Label
        >> handlers,
        TaggedLogger logger
    ) {
        // No action handlers: the third argument is the default empty set.
        super(dispatchers, handlers, java.util.Collections.emptySet(), logger);
    }
}
