package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ProcessingMiddleware implements ActionHandler2 {
    @Override
    public Object handle(Object action, StoreExecutor executor, Continuation continuation) {
        Object result;
        // Only OnNextClicked shows the actions; other intents complete with Unit.
        if ((PaymentStatusStore.Intent) action instanceof PaymentStatusStore.Intent.OnNextClicked) {
            result = executor.dispatchLabel(PaymentStatusStore.Label.OnShowActions.INSTANCE, continuation);
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
