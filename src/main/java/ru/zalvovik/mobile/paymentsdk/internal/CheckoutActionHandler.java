/*
 * Handles card-input intents on behalf of a StoreExecutor. A CheckoutActionReset intent makes it
 * emit the ShowProgress checkout label through the executor. All other intents are ignored, so the
 * handler never dispatches a result or changes state.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CheckoutActionHandler implements ActionHandler2<CardInputContract.CardInputIntent, CardInputContract.State, CardsStoreFactory.CardInputActionResult, CardInputContract.CheckoutLabel> {
    @Override
    public Object handle(CardInputContract.CardInputIntent intent, StoreExecutor<? super CardInputContract.CardInputIntent, ?, CardInputContract.State, CardsStoreFactory.CardInputActionResult, CardInputContract.CheckoutLabel> executor, Continuation<? super Unit> continuation) {
        Object result;
        if (intent instanceof CardInputContract.CardInputIntent.CheckoutActionReset) {
            result = executor.dispatchLabel(CardInputContract.CheckoutLabel.ShowProgress.INSTANCE, continuation);
            // Keeps the COROUTINE_SUSPENDED marker so the caller suspends until the label is
            // delivered; otherwise the call has finished and Unit is returned.
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            // Intents other than CheckoutActionReset fall through with no effect.
            result = Unit.INSTANCE;
        }
        return result;
    }
}
