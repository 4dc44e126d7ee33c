/*
 * Maps a submit intent on the payment store to the Exit label and ignores all other intents. It
 * returns either the coroutine suspension marker or Unit.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ResultHandler implements ActionHandler2<PaymentStore2.Intent2, PaymentStore2.State, WalletStoreFactory.WalletResult, PaymentStore2.Label> {
    @Nullable
    @Override
    public Object handle(
        PaymentStore2.Intent2 intent,
        StoreExecutor<? super PaymentStore2.Intent2, ?, PaymentStore2.State, WalletStoreFactory.WalletResult, PaymentStore2.Label> executor,
        Continuation<? super Unit> continuation
    ) {
        if (intent instanceof PaymentStore2.Intent2.Submit) {
            Object object = executor.dispatchLabel(
                PaymentStore2.Label.Exit.INSTANCE,
                continuation
            );
            // When dispatchLabel suspends, its marker must be returned as is so the caller
            // suspends too.
            if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return object;
            }
        }
        // Unit signals completion.
        return Unit.INSTANCE;
    }
}
