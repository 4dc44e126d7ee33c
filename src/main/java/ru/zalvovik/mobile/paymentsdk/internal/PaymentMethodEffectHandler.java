/*
 * Turns a pay click on card input into a ShowSuccess label and ignores every other intent. It
 * dispatches a label, not a result, so the state stays unchanged.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class PaymentMethodEffectHandler implements IntentHandler<CardInputContract.CardInputIntent, CardInputContract.State, CardsStoreFactory.CardInputActionResult, CardInputContract.CheckoutLabel> {

    @Override
    public Object handleIntent(CardInputContract.CardInputIntent o, StoreExecutor<? super CardInputContract.CardInputIntent, ?, CardInputContract.State, CardsStoreFactory.CardInputActionResult, CardInputContract.CheckoutLabel> executor, Continuation<? super Unit> continuation) {
        Object result;
        if (o instanceof CardInputContract.CardInputIntent.OnPayClicked) {
            // dispatchLabel may suspend; that marker is passed back unchanged, and any other value
            // becomes Unit.
            result = executor.dispatchLabel(CardInputContract.CheckoutLabel.ShowSuccess.INSTANCE, continuation);
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            // Other intents finish at once with Unit and dispatch nothing.
            result = Unit.INSTANCE;
        }
        return result;
    }
}
