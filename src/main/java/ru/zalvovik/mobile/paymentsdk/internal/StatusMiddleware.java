/*
 * Password change handler that answers OnBackClick by dispatching OnDismissLabel. Every other
 * intent, including OnCloseClick, returns Unit here.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class StatusMiddleware implements ActionHandler2<PasswordChangeStore.Intent, PasswordChangeStore.State, NewPasswordStoreFactory.NewPasswordResult, PasswordChangeStore.Label> {
    @Override
    public Object handle(PasswordChangeStore.Intent action, StoreExecutor<? super PasswordChangeStore.Intent, ?, PasswordChangeStore.State, NewPasswordStoreFactory.NewPasswordResult, PasswordChangeStore.Label> executor, Continuation<? super Unit> continuation) {
        Object result;
        if (action instanceof PasswordChangeStore.Intent.OnBackClick) {
            result = executor.dispatchLabel(PasswordChangeStore.Label.OnDismissLabel.INSTANCE, continuation);
            // A suspended dispatch returns the COROUTINE_SUSPENDED marker unchanged, so the caller
            // is resumed later; a completed one becomes Unit.
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
