/*
 * Mobile withdrawal handler that answers the retry click by dispatching OnCloseScreen.
 * ProcessingMiddleware covers the back click for the same store, and other actions complete with
 * Unit.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SummaryMiddleware implements ActionHandler2<MobileWithdrawalStore.Action2, MobileWithdrawalStore.State, MobileStoreFactory.Intent, MobileWithdrawalStore.MobileWithdrawalLabel> {
    @Override
    public Object handle(MobileWithdrawalStore.Action2 action, StoreExecutor<? super MobileWithdrawalStore.Action2, ?, MobileWithdrawalStore.State, MobileStoreFactory.Intent, MobileWithdrawalStore.MobileWithdrawalLabel> executor, Continuation<? super Unit> continuation) {
        Object result;
        if (action instanceof MobileWithdrawalStore.Action2.OnRetryClicked) {
            result = executor.dispatchLabel(MobileWithdrawalStore.MobileWithdrawalLabel.OnCloseScreen.INSTANCE, continuation);
            // If the dispatch suspended, the COROUTINE_SUSPENDED marker is returned so the caller
            // resumes later; otherwise the result is Unit.
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
