/*
 * Handles one intent of the announcement store: when next is clicked it emits the
 * OpenPaymentResult effect as a label. Every other intent is ignored.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class FinishHandler implements ActionHandler2<AnnouncementContract.AnnouncementContractIntent, AnnouncementContract.State, YmStoreFactory.YmResult, AnnouncementContract.AnnouncementContractEffect> {
    @Nullable
    @Override
    public Object handle(
        AnnouncementContract.AnnouncementContractIntent intent,
        StoreExecutor<? super AnnouncementContract.AnnouncementContractIntent, ?, AnnouncementContract.State, YmStoreFactory.YmResult, AnnouncementContract.AnnouncementContractEffect> executor,
        Continuation<? super Unit> continuation
    ) {
        if (intent instanceof AnnouncementContract.AnnouncementContractIntent.OnNextClicked) {
            Object object = executor.dispatchLabel(
                AnnouncementContract.AnnouncementContractEffect.OpenPaymentResult.INSTANCE,
                continuation
            );
            // Returns the suspension marker unchanged so the caller suspends until dispatchLabel
            // resumes the continuation.
            if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return object;
            }
        }
        // Other intents, and a label dispatched without suspending, both finish with Unit.
        return Unit.INSTANCE;
    }
}
