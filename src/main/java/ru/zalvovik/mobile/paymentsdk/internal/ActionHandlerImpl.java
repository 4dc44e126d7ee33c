package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ActionHandlerImpl implements IntentHandler {
    @Override
    public Object handleIntent(Object intent, StoreExecutor executor, Continuation continuation) {
        Object result;
        // Any other intent is ignored and completes at once with Unit.
        if ((YmStore.YmIntent) intent instanceof YmStore.YmIntent.DismissLabelActionClosed) {
            result = executor.dispatchLabel(YmStore.Label.DismissError.INSTANCE, continuation);
            // Pass COROUTINE_SUSPENDED through untouched so the caller suspends; any finished
            // value is replaced by Unit.
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
