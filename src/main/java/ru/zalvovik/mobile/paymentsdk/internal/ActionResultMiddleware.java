/*
 * Turns a rebill toggle intent into a RebillToggled message, sent through the executor's
 * dispatchResult and carrying the intent's enabled flag. Any other intent finishes at once with
 * Unit.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ActionResultMiddleware implements ActionHandler2 {
    @Override
    public Object handle(Object action, StoreExecutor executor, Continuation continuation) {
        // The parameters are raw types, so an action that is not a ToggleStore.Intent throws
        // ClassCastException here.
        ToggleStore.Intent intent = (ToggleStore.Intent) action;
        Object result;
        if (intent instanceof ToggleStore.Intent.OnRebillToggled) {
            result = executor.dispatchResult(new ToggleResult.Message.RebillToggled(((ToggleStore.Intent.OnRebillToggled) intent).enabled), continuation);
            // A suspended dispatch hands the COROUTINE_SUSPENDED marker back to the caller; a
            // completed one becomes Unit.
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
