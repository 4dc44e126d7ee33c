package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SummaryMiddleware implements ActionHandler2 {
    @Override
    public Object handle(Object action, StoreExecutor executor, Continuation continuation) {
        Object result;
        // Only OnRetryClicked is handled, and it closes the screen rather than retrying.
        if ((MobileWithdrawalStore.Intent) action instanceof MobileWithdrawalStore.Intent.OnRetryClicked) {
            // A suspended marker is returned as is; otherwise Unit.
            result = executor.dispatchLabel(MobileWithdrawalStore.Label.OnCloseScreen.INSTANCE, continuation);
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
