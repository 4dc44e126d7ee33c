package ru.zalvovik.mobile.paymentsdk.internal;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;

public final class ProcessingStore extends StoreExecutor {
    public ProcessingStore(DispatcherProvider dispatchers, Set<IntentHandler<PaymentStore.Intent2, PaymentStore.PaymentState, BankAccountStoreFactory.Intent, PaymentStore.Label>> handlers, TaggedLogger logger) {
        // Default-argument constructor: mask 4 leaves the third argument at its default
        super(dispatchers, handlers, null, logger, 4, null);
    }

    @Override
    public Object executeIntent(Object intent, Function0 getState, Continuation continuation) {
        Object result;
        if ((PaymentStore.Intent2) intent instanceof PaymentStore.Intent2.OnScreenLoaded) {
            result = dispatchLabel(PaymentStore.Label.NavigateBack.INSTANCE, continuation);
            // A suspended dispatch passes COROUTINE_SUSPENDED up; otherwise the result is Unit.
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
