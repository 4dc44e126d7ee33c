/*
 * Reacts only to OnPasswordChanged intents by dispatching a PasswordChanged result with the new
 * password and R.string.cp_empty. Any other intent returns Unit at once without touching the
 * executor.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import ru.zalvovik.mobile.paymentsdk.R;

/**
 * On each password change, dispatches the new password with the cp_empty error, which clears the
 * error shown.
 */
public final class EmptyStateEffectHandler implements IntentHandler<SignInStore.SignInIntent, SignInStore.State, SignInResult.SignInOutcome, SignInStore.SignInLabel> {

    @Override
    public Object handleIntent(SignInStore.SignInIntent intent, StoreExecutor<? super SignInStore.SignInIntent, ?, SignInStore.State, SignInResult.SignInOutcome, SignInStore.SignInLabel> executor, Continuation<? super Unit> continuation) {
        Object result;
        if (intent instanceof SignInStore.SignInIntent.OnPasswordChanged) {
            result = executor.dispatchResult(
                    new SignInResult.SignInOutcome.PasswordChanged(
                            ((SignInStore.SignInIntent.OnPasswordChanged) intent).getPassword(), R.string.cp_empty),
                    continuation);
            // If dispatchResult suspends, its marker is returned as it is so the caller suspends
            // too. Any finished value is replaced by Unit, which matches the Continuation<Unit>
            // contract.
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            // Intents this handler does not own finish at once, so other handlers in the same set
            // can act on them.
            result = Unit.INSTANCE;
        }
        return result;
    }
}
