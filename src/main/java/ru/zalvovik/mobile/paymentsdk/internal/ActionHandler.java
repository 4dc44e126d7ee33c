package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ActionHandler<Action, State, Result, Label> {
    /**
     * Suspend-style signature: returns COROUTINE_SUSPENDED while suspended, otherwise the
     * completed value.
     */
    Object handleAction(Action action, StoreExecutor<?, ? super Action, State, Result, Label> executor, Continuation<? super Unit> continuation);
}
