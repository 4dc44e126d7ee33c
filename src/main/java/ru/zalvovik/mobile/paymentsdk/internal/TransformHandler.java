package ru.zalvovik.mobile.paymentsdk.internal;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Maps the save-wallet switch into a state result carrying the same checked value; other intents
 * are ignored.
 */
public final class TransformHandler implements ActionHandler2 {
    @Nullable
    @Override
    public Object handle(
        Object intent,
        StoreExecutor executor,
        Continuation continuation
    ) {
        PaymentSummaryStore.Intent2 dispatchedIntent = (PaymentSummaryStore.Intent2) intent;
        if (dispatchedIntent instanceof PaymentSummaryStore.Intent2.OnSaveWalletChecked) {
            // This sends a result that changes state, not a label, so nothing is navigated.
            Object object = executor.dispatchResult(
                new PaymentSummaryStoreFactory.Result.SaveWalletChecked(((PaymentSummaryStore.Intent2.OnSaveWalletChecked) dispatchedIntent).checked),
                continuation
            );
            // COROUTINE_SUSPENDED must be returned as is so that the coroutine resumes later.
            if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return object;
            }
        }
        return Unit.INSTANCE;
    }
}
