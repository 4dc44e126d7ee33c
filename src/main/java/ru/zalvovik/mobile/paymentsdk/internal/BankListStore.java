/*
 * Specialises StoreExecutor for the PaymentStore2 intent, action, state and label types with
 * WalletStoreFactory.WalletResult as its result type.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import java.util.Set;

public final class BankListStore extends StoreExecutor<PaymentStore2.Intent2, PaymentStore2.Action2, PaymentStore2.State, WalletStoreFactory.WalletResult, PaymentStore2.Label> {
    public BankListStore(
            DispatcherProvider dispatchers,
            Set<ActionHandler2<PaymentStore2.Intent2, PaymentStore2.State, WalletStoreFactory.WalletResult, PaymentStore2.Label>> intentDelegates,
            Set<ActionHandler<PaymentStore2.Action2, PaymentStore2.State, WalletStoreFactory.WalletResult, PaymentStore2.Label>> actionDelegates,
            TaggedLogger logger) {
        // Both delegate sets go unchanged to the base executor, which handles intents and actions.
        super(dispatchers, intentDelegates, actionDelegates, logger);
    }
}
