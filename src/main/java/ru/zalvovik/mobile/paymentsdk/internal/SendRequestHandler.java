/*
 * Sign-in store handler that reacts only to BackClicked, publishing the SignInSucceeded label.
 * Other intents finish at once with Unit.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SendRequestHandler implements ActionHandler2<SignInStore.SignInIntent, SignInStore.State, SignInResult.SignInOutcome, SignInStore.SignInLabel> {
    @Nullable
    @Override
    public Object handle(
        SignInStore.SignInIntent intent,
        StoreExecutor<? super SignInStore.SignInIntent, ?, SignInStore.State, SignInResult.SignInOutcome, SignInStore.SignInLabel> executor,
        Continuation<? super Unit> continuation
    ) {
        if (intent instanceof SignInStore.SignInIntent.BackClicked) {
            Object object = executor.dispatchLabel(
                SignInStore.SignInLabel.SignInSucceeded.INSTANCE,
                continuation
            );
            // Passes the suspension marker through so the coroutine resumes here once the label is
            // dispatched.
            if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return object;
            }
        }
        // Also reached after a label dispatch that completed without suspending.
        return Unit.INSTANCE;
    }
}
