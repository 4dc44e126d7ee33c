package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import ru.zalvovik.mobile.paymentsdk.R;

/**
 * On each password change, dispatches an empty-password result carrying the password mode and the
 * cp_empty message.
 */
public final class EmptyStateEffectHandler implements ActionHandler {

    @Override
    public Object handleIntent(Object o, StoreExecutor executor, Continuation continuation) {
        PasswordStore.Intent2 intent = (PasswordStore.Intent2) o;
        Object result;
        if (intent instanceof PasswordStore.Intent2.OnPasswordChanged) {
            result = executor.dispatchResult(
                    new PasswordStoreFactory.Result.EmptyPasswordError(
                            ((PasswordStore.Intent2.OnPasswordChanged) intent).passwordMode, R.string.cp_empty),
                    continuation);
            // A suspended result must go back unchanged so the coroutine can resume.
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
