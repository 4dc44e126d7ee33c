/*
 * Executor for the mobile withdrawal store, built from a set of action handlers, a dispatcher
 * provider and a tagged logger; it adds nothing beyond handing these to StoreExecutor.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import java.util.Set;

public final class ActionsStore extends StoreExecutor<MobileWithdrawalStore.Action2, Object, MobileWithdrawalStore.State, MobileStoreFactory.Intent, MobileWithdrawalStore.MobileWithdrawalLabel> {
    /**
     * The constructor takes the handlers first, but the superclass expects the dispatchers first,
     * so the super call puts them in that order.
     */
    public ActionsStore(Set<ActionHandler2<MobileWithdrawalStore.Action2, MobileWithdrawalStore.State, MobileStoreFactory.Intent, MobileWithdrawalStore.MobileWithdrawalLabel>> handlers,
            DispatcherProvider dispatchers, TaggedLogger logger) {
        // the third argument is the default empty set
        super(dispatchers, handlers, java.util.Collections.emptySet(), logger);
    }
}
