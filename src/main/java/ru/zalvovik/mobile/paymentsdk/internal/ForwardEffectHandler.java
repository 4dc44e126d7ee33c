package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Turns a Forward intent into a Forward result carrying the same action; every other intent is
 * ignored.
 */
public final class ForwardEffectHandler implements ActionHandler {

    @Override
    public Object handleIntent(Object o, StoreExecutor executor, Continuation continuation) {
        ForwardStore.Intent2 intent = (ForwardStore.Intent2) o;
        Object result;
        if (intent instanceof ForwardStore.Intent2.Forward) {
            result = executor.dispatchResult(
                    new ForwardStoreFactory.Result2.Forward(((ForwardStore.Intent2.Forward) intent).action),
                    continuation);
            // A suspended marker must be passed back unchanged so the coroutine resumes later; any
            // other value means the dispatch finished.
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
