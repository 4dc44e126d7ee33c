/*
 * Mobile withdrawal handler of the type that ActionsStore accepts. It reacts to the back click by
 * dispatching OnShowActions. SummaryMiddleware handles the retry click for the same store.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ProcessingMiddleware implements ActionHandler2<MobileWithdrawalStore.Action2, MobileWithdrawalStore.State, MobileStoreFactory.Intent, MobileWithdrawalStore.MobileWithdrawalLabel> {
    @Override
    public Object handle(MobileWithdrawalStore.Action2 action, StoreExecutor<? super MobileWithdrawalStore.Action2, ?, MobileWithdrawalStore.State, MobileStoreFactory.Intent, MobileWithdrawalStore.MobileWithdrawalLabel> executor, Continuation<? super Unit> continuation) {
        Object result;
        // Only OnBackClicked shows the actions (OnNextClicked starts the payment in
        // NextClickedIntentExecutor); other intents complete with Unit.
        if (action instanceof MobileWithdrawalStore.Action2.OnBackClicked) {
            result = executor.dispatchLabel(MobileWithdrawalStore.MobileWithdrawalLabel.OnShowActions.INSTANCE, continuation);
            // The marker check matters: returning Unit while the dispatch is suspended would let
            // the caller carry on early and later be resumed a second time through the same
            // continuation.
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
