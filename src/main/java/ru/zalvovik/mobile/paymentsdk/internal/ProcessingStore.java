/*
 * StoreExecutor for payment-details intents that also overrides onUnhandledIntent. When that hook
 * gets OnScreenLoaded, it dispatches the NavigateBack label, so loading the screen leads to a back
 * navigation. Any other intent that reaches the hook is dropped without reading the state.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;

public final class ProcessingStore extends StoreExecutor<PaymentDetailsStore.Intent, Object, PaymentDetailsStore.State, BankAccountStoreFactory.Intent, PaymentDetailsStore.Label> {
    public ProcessingStore(DispatcherProvider dispatchers, Set<ActionHandler2<PaymentDetailsStore.Intent, PaymentDetailsStore.State, BankAccountStoreFactory.Intent, PaymentDetailsStore.Label>> handlers, TaggedLogger logger) {
        // No action handlers: the third argument is the default empty set
        super(dispatchers, handlers, java.util.Collections.emptySet(), logger);
    }

    /**
     * getState is never called, so the current state has no effect on the outcome.
     */
    @Override
    public Object onUnhandledIntent(PaymentDetailsStore.Intent intent, Function0<? extends PaymentDetailsStore.State> getState, Continuation<? super Unit> continuation) {
        Object result;
        if (intent instanceof PaymentDetailsStore.Intent.OnScreenLoaded) {
            result = dispatchLabel(PaymentDetailsStore.Label.NavigateBack.INSTANCE, continuation);
            // Returns the COROUTINE_SUSPENDED marker unchanged while the label is still pending;
            // once dispatch has finished it returns Unit.
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            // Unhandled intents other than OnScreenLoaded are silently ignored.
            result = Unit.INSTANCE;
        }
        return result;
    }
}
