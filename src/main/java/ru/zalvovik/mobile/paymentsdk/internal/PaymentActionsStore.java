/*
 * Executor for the saved cards store that turns two remove card events into navigation labels. The
 * constructor passes the dispatchers, the handler set, an empty set and the logger to
 * StoreExecutor. onUnhandledIntent dispatches Dismissed for a cancel click and NavigateBack for a
 * back click.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;

public final class PaymentActionsStore extends StoreExecutor<SavedCardsStore.RemoveCardEvent, Object, SavedCardsStore.State, CardsStore2.Action2, SavedCardsStore.SavedCardsLabel> {
    public PaymentActionsStore(DispatcherProvider dispatchers,
            Set<ActionHandler2<SavedCardsStore.RemoveCardEvent, SavedCardsStore.State, CardsStore2.Action2, SavedCardsStore.SavedCardsLabel>> handlers,
            TaggedLogger logger) {
        // the third argument is the default empty set
        super(dispatchers, handlers, java.util.Collections.emptySet(), logger);
    }

    /**
     * Any other event returns Unit without dispatching anything, and getState is never read.
     */
    @Override
    public Object onUnhandledIntent(SavedCardsStore.RemoveCardEvent action, Function0<? extends SavedCardsStore.State> getState, Continuation<? super Unit> continuation) {
        Object result;
        if (action instanceof SavedCardsStore.RemoveCardEvent.OnCancelClicked) {
            // Cancel dismisses the screen, while back navigates back below.
            result = dispatchLabel(SavedCardsStore.SavedCardsLabel.Dismissed.INSTANCE, continuation);
            // A suspended dispatch passes the COROUTINE_SUSPENDED marker back to the caller;
            // otherwise the result becomes Unit. The back branch below works the same way.
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else if (action instanceof SavedCardsStore.RemoveCardEvent.OnBackClicked) {
            result = dispatchLabel(SavedCardsStore.SavedCardsLabel.NavigateBack.INSTANCE, continuation);
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
