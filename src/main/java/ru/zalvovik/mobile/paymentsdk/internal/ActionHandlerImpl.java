/*
 * Handles sign-up intents passed to it together with the StoreExecutor that runs them. A
 * WithdrawalActionClosed intent makes it emit the WithdrawalLabelEmpty label through the executor,
 * and every other intent is ignored.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ActionHandlerImpl implements IntentHandler<SignUpStore.SignUpIntent, SignUpStore.State, SignUpStoreFactory.Result, SignUpStore.SignUpLabel> {
    @Override
    public Object handleIntent(SignUpStore.SignUpIntent intent, StoreExecutor<? super SignUpStore.SignUpIntent, ?, SignUpStore.State, SignUpStoreFactory.Result, SignUpStore.SignUpLabel> executor, Continuation<? super Unit> continuation) {
        Object result;
        if (intent instanceof SignUpStore.SignUpIntent.WithdrawalActionClosed) {
            result = executor.dispatchLabel(SignUpStore.SignUpLabel.WithdrawalLabelEmpty.INSTANCE, continuation);
            // dispatchLabel may return the COROUTINE_SUSPENDED marker, which must be passed back
            // unchanged so the caller suspends; any other value is replaced by Unit.
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            // Other intent types change nothing and finish at once.
            result = Unit.INSTANCE;
        }
        return result;
    }
}
