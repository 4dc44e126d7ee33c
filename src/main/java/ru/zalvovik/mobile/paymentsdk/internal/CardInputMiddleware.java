/*
 * Payment store handler that answers only the Back intent by sending the Finish label through the
 * executor. Every other intent completes at once with Unit and leaves the executor untouched.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CardInputMiddleware implements ActionHandler2<PaymentStore2.Intent2, PaymentStore2.State, WalletStoreFactory.WalletResult, PaymentStore2.Label> {
    @Override
    public Object handle(PaymentStore2.Intent2 action, StoreExecutor<? super PaymentStore2.Intent2, ?, PaymentStore2.State, WalletStoreFactory.WalletResult, PaymentStore2.Label> executor, Continuation<? super Unit> continuation) {
        Object result;
        if (action instanceof PaymentStore2.Intent2.Back) {
            result = executor.dispatchLabel(PaymentStore2.Label.Finish.INSTANCE, continuation);
            // If the dispatch suspended, the COROUTINE_SUSPENDED marker is passed back so the
            // calling coroutine resumes later; otherwise the outcome is reported as Unit.
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
