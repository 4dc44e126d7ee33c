package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SelectionMiddleware implements ActionHandler2 {
    @Override
    public Object handle(Object action, StoreExecutor executor, Continuation continuation) {
        Object result;
        // Only PayClicked is handled, dispatching NavigateBack; other intents complete with Unit.
        if ((PayMethodStore.Intent) action instanceof PayMethodStore.Intent.PayClicked) {
            result = executor.dispatchLabel(PayMethodStore.Label.NavigateBack.INSTANCE, continuation);
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
