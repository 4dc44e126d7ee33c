/*
 * Forwards the save-wallet checkbox state into the store. handle checks the action type and
 * dispatches one result through the executor, so the reducer receives the same boolean the user
 * set.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Turns the save-wallet switch into a SaveWalletChecked result with the same value; every other intent is
 * ignored.
 */
public final class ForwardEffectHandler implements ActionHandler2<AnnouncementsStore.ExchangeAction, AnnouncementsStore.AnnouncementsState, QiwiStoreFactory.WalletStoreResult, AnnouncementsStore.ExchangeLabel> {

    @Override
    public Object handle(AnnouncementsStore.ExchangeAction intent, StoreExecutor<? super AnnouncementsStore.ExchangeAction, ?, AnnouncementsStore.AnnouncementsState, QiwiStoreFactory.WalletStoreResult, AnnouncementsStore.ExchangeLabel> executor, Continuation<? super Unit> continuation) {
        Object result;
        if (intent instanceof AnnouncementsStore.ExchangeAction.OnSaveWalletChecked) {
            result = executor.dispatchResult(
                    new QiwiStoreFactory.WalletStoreResult.SaveWalletChecked(((AnnouncementsStore.ExchangeAction.OnSaveWalletChecked) intent).getChecked()),
                    continuation);
            // The coroutine-suspended marker must pass through unchanged so the coroutine
            // machinery resumes this call later. Otherwise the dispatcher's own return value is
            // swapped for Unit.
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            // No result is dispatched for other actions, so the state is left untouched and Unit
            // ends the call without suspending.
            result = Unit.INSTANCE;
        }
        return result;
    }
}
