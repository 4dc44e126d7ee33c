package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import ru.zalvovik.mobile.paymentsdk.R;
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.data.FailType;
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary;

/**
 * Base handler for error scenarios of a store.
 */
public abstract class ErrorStateHandler {

    /**
     * Opens the status screen with the empty pocket list error.
     */
    public final Object showEmptyPocketError(ExecutorHolder scope, Continuation<? super Unit> continuation) {
        // The status screen uses the error icon, an attention title and the empty pocket list
        // text, and its close command fails with FailType.FAIL; the other fields keep their defaults.
        PaymentFlowStore.Label.OpenStatus openStatus = new PaymentFlowStore.Label.OpenStatus(new StatusParams(R.drawable.cp_ic_error, new TextSource.ResText(R.string.cp_attention),
                new TextSource.ResText(R.string.cp_error_empty_pocket_list), new TextSource.ResText(R.string.cp_empty), new NavCommand.Fail(FailType.FAIL), null, null,
                null));
        // The call may return COROUTINE_SUSPENDED; that marker must be passed back unchanged so
        // the caller resumes later, and any other value is replaced by Unit.
        Object result = scope.getExecutor().dispatchLabel(openStatus, continuation);
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result = Unit.INSTANCE;
        }
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Default does nothing and completes at once; subclasses override it to react to state events.
     */
    public Object handleStateEvent(Event2 event, ExecutorHolder scope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    /**
     * Handles an error action that occurred in the store.
     */
    public abstract Object handleAction(PaymentScenarioInfo action, ExecutorHolder scope, Continuation<? super Unit> continuation);

    /**
     * No-op hook; override it to clear handler state when the store resets.
     */
    public void onReset() {}

    /**
     * Decides from the payment summary whether this handler serves the current store.
     */
    public abstract boolean isSummaryAvailable(PaymentSummary summary);

    public interface Event2 {}
}
