package ru.zalvovik.mobile.paymentsdk.internal;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;

public final class PaymentActionsStore extends StoreExecutor {
    public PaymentActionsStore(DispatcherProvider dispatchers,
            Set<ActionHandler2<SavedCardsStore.Intent, SavedCardsStore.State, SavedCardsResult.Message, SavedCardsStore.Label>> handlers,
            TaggedLogger logger) {
        // the third argument keeps its default value
        super(dispatchers, handlers, null, logger, 4, null);
    }

    @Override
    public Object onUnhandledIntent(Object action, Function0 getState, Continuation continuation) {
        SavedCardsStore.Intent intent = (SavedCardsStore.Intent) action;
        Object result;
        if (intent instanceof SavedCardsStore.Intent.Cancel) {
            // Cancel dismisses the screen, while Confirm navigates back below.
            result = dispatchLabel(SavedCardsStore.Label.Dismissed.INSTANCE, continuation);
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else if (intent instanceof SavedCardsStore.Intent.Confirm) {
            result = dispatchLabel(SavedCardsStore.Label.NavigateBack.INSTANCE, continuation);
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
