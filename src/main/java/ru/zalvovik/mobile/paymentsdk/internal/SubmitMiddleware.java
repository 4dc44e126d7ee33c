/*
 * Bank account info handler that answers BackClicked by dispatching CloseScreen. Other intents,
 * such as PayClicked, complete with Unit.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SubmitMiddleware implements ActionHandler2<BankAccountInfoStore.Intent, BankAccountInfoStore.PaymentState, BankAccountInfoFactory.Result, BankAccountInfoStore.Label> {
    @Override
    public Object handle(BankAccountInfoStore.Intent action, StoreExecutor<? super BankAccountInfoStore.Intent, ?, BankAccountInfoStore.PaymentState, BankAccountInfoFactory.Result, BankAccountInfoStore.Label> executor, Continuation<? super Unit> continuation) {
        Object result;
        if (action instanceof BankAccountInfoStore.Intent.BackClicked) {
            result = executor.dispatchLabel(BankAccountInfoStore.Label.CloseScreen.INSTANCE, continuation);
            // A suspended dispatch hands the marker back to the caller for later resumption;
            // otherwise the handler reports Unit.
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
