/*
 * On the card input screen, turns a close click into the NavigateBack label. Any other card input
 * intent passes through with no effect.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class RetryHandler implements ActionHandler2<CardInputContract.CardInputIntent, CardInputContract.State, CardsStoreFactory.CardInputActionResult, CardInputContract.CheckoutLabel> {
    @Nullable
    @Override
    public Object handle(
        CardInputContract.CardInputIntent intent,
        StoreExecutor<? super CardInputContract.CardInputIntent, ?, CardInputContract.State, CardsStoreFactory.CardInputActionResult, CardInputContract.CheckoutLabel> executor,
        Continuation<? super Unit> continuation
    ) {
        if (intent instanceof CardInputContract.CardInputIntent.OnCloseClicked) {
            Object object = executor.dispatchLabel(
                CardInputContract.CheckoutLabel.NavigateBack.INSTANCE,
                continuation
            );
            // Returning COROUTINE_SUSPENDED hands control back while dispatchLabel is pending. The
            // continuation later resumes with its result.
            if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return object;
            }
        }
        // Completion value for ignored intents and for a label delivered without suspending.
        return Unit.INSTANCE;
    }
}
