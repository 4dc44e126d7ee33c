package ru.zalvovik.mobile.paymentsdk.internal;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class RetryHandler implements ActionHandler2 {
    @Nullable
    @Override
    public Object handle(
        Object intent,
        StoreExecutor executor,
        Continuation continuation
    ) {
        CardInputContract.CardInputIntent mappedIntent = (CardInputContract.CardInputIntent) intent;
        if (mappedIntent instanceof CardInputContract.CardInputIntent.OnCloseClicked) {
            Object object = executor.dispatchLabel(
                CardInputContract.CheckoutLabel.NavigateBack.INSTANCE,
                continuation
            );
            if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return object;
            }
        }
        return Unit.INSTANCE;
    }
}
