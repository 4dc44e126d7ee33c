package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CheckoutStateMiddleware implements ActionHandler2 {
    @Override
    public Object handle(Object action, StoreExecutor executor, Continuation continuation) {
        Object result;
        // Only Back is handled; every other intent completes with Unit and dispatches nothing.
        if ((ExchangeStore.Intent) action instanceof ExchangeStore.Intent.Back) {
            // Back leads to the success screen, not to the previous one.
            result = executor.dispatchLabel(ExchangeStore.Label.NavigateToSuccess.INSTANCE, continuation);
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
