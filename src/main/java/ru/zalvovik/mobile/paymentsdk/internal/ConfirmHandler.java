/*
 * Implements one step of an action handler for the announcements store. The returned value follows
 * the Kotlin coroutine convention: either the suspension marker or Unit.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Turns a close in the announcements flow into the Dismiss label; other actions are
 * ignored.
 */
public final class ConfirmHandler implements ActionHandler2<AnnouncementsStore.ExchangeAction, AnnouncementsStore.AnnouncementsState, QiwiStoreFactory.WalletStoreResult, AnnouncementsStore.ExchangeLabel> {
    @Nullable
    @Override
    public Object handle(
        AnnouncementsStore.ExchangeAction intent,
        StoreExecutor<? super AnnouncementsStore.ExchangeAction, ?, AnnouncementsStore.AnnouncementsState, QiwiStoreFactory.WalletStoreResult, AnnouncementsStore.ExchangeLabel> executor,
        Continuation<? super Unit> continuation
    ) {
        if (intent instanceof AnnouncementsStore.ExchangeAction.Close) {
            Object object = executor.dispatchLabel(
                AnnouncementsStore.ExchangeLabel.Dismiss.INSTANCE,
                continuation
            );
            // dispatchLabel may suspend. Passing its COROUTINE_SUSPENDED marker back up lets the
            // caller resume this call later instead of treating it as finished.
            if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return object;
            }
        }
        // Unit means done. It is reached for non-Close intents and when the label was dispatched
        // without suspending.
        return Unit.INSTANCE;
    }

}
