package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class PaymentStatusMiddleware implements ActionHandler2 {
    @Override
    public Object handle(Object action, StoreExecutor executor, Continuation continuation) {
        Object result;
        // Only OnClose dispatches a label; other intents complete with Unit.
        if ((PaymentStatusStore.Intent) action instanceof PaymentStatusStore.Intent.OnClose) {
            // A suspended marker is passed through so the caller resumes later.
            result = executor.dispatchLabel(PaymentStatusStore.Label.OnClose.INSTANCE, continuation);
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
