package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class StatusMiddleware implements ActionHandler2 {
    @Override
    public Object handle(Object action, StoreExecutor executor, Continuation continuation) {
        Object result;
        // Only OnBackClick dispatches the dismiss label; other intents complete with Unit.
        if ((MobileWithdrawalStore.Intent) action instanceof MobileWithdrawalStore.Intent.OnBackClick) {
            result = executor.dispatchLabel(MobileWithdrawalStore.Label.OnDismissLabel.INSTANCE, continuation);
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
