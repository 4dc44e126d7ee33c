/*
 * Announcement contract handler that turns the back press into the OpenMain effect, dispatched as
 * a label through the executor. Other intents complete with Unit and dispatch nothing.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ResultMiddleware implements ActionHandler2<AnnouncementContract.AnnouncementContractIntent, AnnouncementContract.State, YmStoreFactory.YmResult, AnnouncementContract.AnnouncementContractEffect> {
    @Override
    public Object handle(AnnouncementContract.AnnouncementContractIntent action, StoreExecutor<? super AnnouncementContract.AnnouncementContractIntent, ?, AnnouncementContract.State, YmStoreFactory.YmResult, AnnouncementContract.AnnouncementContractEffect> executor, Continuation<? super Unit> continuation) {
        Object result;
        if (action instanceof AnnouncementContract.AnnouncementContractIntent.OnBackPressed) {
            result = executor.dispatchLabel(AnnouncementContract.AnnouncementContractEffect.OpenMain.INSTANCE, continuation);
            // The dispatch result is passed on only when it is the COROUTINE_SUSPENDED marker, so
            // the caller either waits to be resumed or sees Unit.
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
