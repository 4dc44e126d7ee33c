package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Answers OnPayClicked with a ShowSuccess label; every other intent does nothing.
 */
public final class PaymentMethodEffectHandler implements ActionHandler {

    @Override
    public Object handleIntent(Object o, StoreExecutor executor, Continuation continuation) {
        Object result;
        if ((PaymentMethodStore.Intent) o instanceof PaymentMethodStore.Intent.OnPayClicked) {
            result = executor.dispatchLabel(PaymentMethodStore.Label.ShowSuccess.INSTANCE, continuation);
            // The suspend marker passes through unchanged; a finished dispatch becomes Unit.
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
