/*
 * Payment details handler: a process click emits the Dismiss label, and every other intent is
 * ignored. The result is either the coroutine suspension marker or Unit.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class StatusHandler implements ActionHandler2<PaymentDetailsStore.Intent, PaymentDetailsStore.State, BankAccountStoreFactory.Intent, PaymentDetailsStore.Label> {
    @Nullable
    @Override
    public Object handle(
        PaymentDetailsStore.Intent intent,
        StoreExecutor<? super PaymentDetailsStore.Intent, ?, PaymentDetailsStore.State, BankAccountStoreFactory.Intent, PaymentDetailsStore.Label> executor,
        Continuation<? super Unit> continuation
    ) {
        if (intent instanceof PaymentDetailsStore.Intent.OnProcessClick) {
            Object object = executor.dispatchLabel(
                  PaymentDetailsStore.Label.Dismiss.INSTANCE,
                  continuation
              );
            // Forwarding COROUTINE_SUSPENDED lets the caller suspend while the label is delivered
            // and then resume through the continuation.
            if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return object;
            }
        }
        // Completion for all other cases.
        return Unit.INSTANCE;
    }
}
