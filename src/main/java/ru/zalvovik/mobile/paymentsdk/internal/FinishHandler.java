package ru.zalvovik.mobile.paymentsdk.internal;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class FinishHandler implements ActionHandler2 {
    @Nullable
    @Override
    public Object handle(
        Object intent,
        StoreExecutor executor,
        Continuation continuation
    ) {
        PaymentSummaryStore.Intent2 dispatchedIntent = (PaymentSummaryStore.Intent2) intent;
        if (dispatchedIntent instanceof PaymentSummaryStore.Intent2.OnNextClicked) {
            Object object = executor.dispatchLabel(
                PaymentSummaryStore.Label.OpenPaymentResult.INSTANCE,
                continuation
            );
            if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return object;
            }
        }
        return Unit.INSTANCE;
    }
}
