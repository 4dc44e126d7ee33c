/*
 * Creates a StoreExecutor with the given dispatchers, intent delegates and logger. Action
 * delegates are left to the base constructor's default.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import java.util.Set;

/**
 * Extends the raw StoreExecutor type, so no type arguments are checked here.
 */
public final class PaymentStoreImpl extends StoreExecutor {
    public PaymentStoreImpl(
            DispatcherProvider dispatchers,
            Set<ActionHandler<PaymentStore2.Intent2, PaymentStore2.State, NewPasswordStoreFactory.Result, PaymentStore2.Label>> intentDelegates,
            TaggedLogger logger) {
        // Kotlin default-arguments constructor: action delegates left to their default
        super(dispatchers, intentDelegates, null, logger, 4, null);
    }
}
