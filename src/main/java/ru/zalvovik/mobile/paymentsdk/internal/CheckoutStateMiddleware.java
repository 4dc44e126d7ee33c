/*
 * Handler for the announcements store's exchange actions. It acts only on Back, by dispatching the
 * CloseScreen label, and returns Unit for every other action without touching the executor.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CheckoutStateMiddleware implements ActionHandler2<AnnouncementsStore.ExchangeAction, AnnouncementsStore.AnnouncementsState, QiwiStoreFactory.WalletStoreResult, AnnouncementsStore.ExchangeLabel> {
    @Override
    public Object handle(AnnouncementsStore.ExchangeAction action, StoreExecutor<? super AnnouncementsStore.ExchangeAction, ?, AnnouncementsStore.AnnouncementsState, QiwiStoreFactory.WalletStoreResult, AnnouncementsStore.ExchangeLabel> executor, Continuation<? super Unit> continuation) {
        Object result;
        if (action instanceof AnnouncementsStore.ExchangeAction.Back) {
            // Back closes the screen.
            result = executor.dispatchLabel(AnnouncementsStore.ExchangeLabel.CloseScreen.INSTANCE, continuation);
            // A suspended dispatch returns the COROUTINE_SUSPENDED marker unchanged, so the
            // caller's continuation is resumed later; a completed one is reported as Unit.
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
