package ru.zalvovik.mobile.paymentsdk.internal;

import java.util.Set;

/**
 * Executor for the payment flow store that runs the given set of handlers.
 */
public final class StoreWithHandlers extends StoreExecutor {
    public StoreWithHandlers(
        DispatcherProvider dispatchers,
        Set<ActionHandler2<
            PaymentFlowStore2.Intent2,
            PaymentFlowStore2.PaymentState,
            BankAccountInfoFactory.Result,
            PaymentFlowStore2.Label
        >> handlers,
        TaggedLogger logger
    ) {
        // The third argument is null and the defaults flag is passed so that its default value is
        // used.
        super(dispatchers, handlers, null, logger, 4, null);
    }
}
