package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CheckoutActionHandler implements IntentHandler {
    @Override
    public Object handleIntent(Object intent, StoreExecutor executor, Continuation continuation) {
        Object result;
        // Only CheckoutActionReset emits a label; every other intent completes with Unit.
        if ((CheckoutStore.CardInputIntent) intent instanceof CheckoutStore.CardInputIntent.CheckoutActionReset) {
            result = executor.dispatchLabel(CheckoutStore.CheckoutLabel.CheckoutLabelDone.INSTANCE, continuation);
            // Keep COROUTINE_SUSPENDED so the coroutine machinery resumes later; otherwise report
            // Unit.
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
