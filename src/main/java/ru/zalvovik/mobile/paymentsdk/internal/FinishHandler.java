package ru.zalvovik.mobile.paymentsdk.internal;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class FinishHandler implements ActionHandler2 {
    @Nullable
    @Override
    public Object handle(
        Object intent,
        StoreExecutor executor,
        Continuation continuation
    ) {
        AnnouncementContract.AnnouncementContractIntent dispatchedIntent = (AnnouncementContract.AnnouncementContractIntent) intent;
        if (dispatchedIntent instanceof AnnouncementContract.AnnouncementContractIntent.OnNextClicked) {
            Object object = executor.dispatchLabel(
                AnnouncementContract.AnnouncementContractEffect.OpenPaymentResult.INSTANCE,
                continuation
            );
            if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return object;
            }
        }
        return Unit.INSTANCE;
    }
}
