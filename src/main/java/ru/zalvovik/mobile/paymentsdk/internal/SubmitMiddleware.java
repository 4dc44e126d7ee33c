package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SubmitMiddleware implements ActionHandler2 {
    @Override
    public Object handle(Object action, StoreExecutor executor, Continuation continuation) {
        Object result;
        // Only BackClicked closes the screen; all other intents complete with Unit.
        if ((PayMethodStore.Intent) action instanceof PayMethodStore.Intent.BackClicked) {
            result = executor.dispatchLabel(PayMethodStore.Label.CloseScreen.INSTANCE, continuation);
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
