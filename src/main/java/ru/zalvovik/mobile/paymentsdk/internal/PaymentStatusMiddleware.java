/*
 * Password change handler that answers the close click with OnCloseLabel. StatusMiddleware handles
 * the back click for the same store, and each of the two leaves the other's intent alone.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class PaymentStatusMiddleware implements ActionHandler2<PasswordChangeStore.Intent, PasswordChangeStore.State, NewPasswordStoreFactory.NewPasswordResult, PasswordChangeStore.Label> {
    @Override
    public Object handle(PasswordChangeStore.Intent action, StoreExecutor<? super PasswordChangeStore.Intent, ?, PasswordChangeStore.State, NewPasswordStoreFactory.NewPasswordResult, PasswordChangeStore.Label> executor, Continuation<? super Unit> continuation) {
        Object result;
        // Only OnCloseClick dispatches a label; other intents complete with Unit.
        if (action instanceof PasswordChangeStore.Intent.OnCloseClick) {
            result = executor.dispatchLabel(PasswordChangeStore.Label.OnCloseLabel.INSTANCE, continuation);
            // A suspended dispatch passes the COROUTINE_SUSPENDED marker up so the coroutine can
            // resume later; otherwise the handler reports Unit.
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
