/*
 * Announcement store handler that turns the save-wallet checkbox intent into a store result.
 * Unlike the label handlers, it dispatches a result carrying the intent's checked value.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class TransformHandler implements ActionHandler2<AnnouncementContract.AnnouncementContractIntent, AnnouncementContract.State, YmStoreFactory.YmResult, AnnouncementContract.AnnouncementContractEffect> {
    @Nullable
    @Override
    public Object handle(
        AnnouncementContract.AnnouncementContractIntent intent,
        StoreExecutor<? super AnnouncementContract.AnnouncementContractIntent, ?, AnnouncementContract.State, YmStoreFactory.YmResult, AnnouncementContract.AnnouncementContractEffect> executor,
        Continuation<? super Unit> continuation
    ) {
        if (intent instanceof AnnouncementContract.AnnouncementContractIntent.OnSaveWalletChecked) {
            // The intent is cast only after the instanceof check, so getChecked is read from the
            // matching type. For example, a checked box yields SaveWalletChecked(true).
            Object object = executor.dispatchResult(
                new YmStoreFactory.YmResult.SaveWalletChecked(((AnnouncementContract.AnnouncementContractIntent.OnSaveWalletChecked) intent).getChecked()),
                continuation
            );
            // A suspended dispatch returns its marker so the caller suspends too.
            if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return object;
            }
        }
        return Unit.INSTANCE;
    }
}
