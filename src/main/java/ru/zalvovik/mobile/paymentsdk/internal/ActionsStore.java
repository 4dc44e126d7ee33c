package ru.zalvovik.mobile.paymentsdk.internal;

import java.util.Set;

public final class ActionsStore extends StoreExecutor {
    public ActionsStore(Set<ActionHandler2<MobileWithdrawalStore.Intent, MobileWithdrawalStore.State, MobileWithdrawalResult.Message, MobileWithdrawalStore.Label>> handlers,
            DispatcherProvider dispatchers, TaggedLogger logger) {
        // the third argument keeps its default value
        super(dispatchers, handlers, null, logger, 4, null);
    }
}
