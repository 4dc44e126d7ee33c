/*
 * Shares the current list of constraint violations as a state flow that starts as an empty list.
 * publishViolations replaces the whole list, and observers then see the new value.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.ConstraintViolation;

/**
 * Holds the current violations of field constraints.
 */
public final class ConstraintsState {

    public final MutableStateFlow<List<ConstraintViolation>> violations = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());

    /**
     * Emits through the state flow. Because StateFlow compares values by equality, publishing a
     * list equal to the current one does not notify collectors again. A suspension marker is
     * returned as it is; otherwise the result is Unit.
     */
    public final Object publishViolations(List<ConstraintViolation> violations, Continuation<? super Unit> continuation) {
        Object result = this.violations.emit(violations, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
