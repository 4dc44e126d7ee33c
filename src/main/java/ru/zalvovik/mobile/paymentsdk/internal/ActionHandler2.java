package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A suspendable step of a store: it reacts to one intent by sending results or labels through the
 * executor.
 */
public interface ActionHandler2<Intent, State, Result, Label> {
    /**
     * Returns COROUTINE_SUSPENDED when the work suspended, otherwise a finished value such as
     * Unit.
     */
    Object handle(Intent intent, StoreExecutor<? super Intent, ?, State, Result, Label> executor, Continuation<? super Unit> continuation);
}
