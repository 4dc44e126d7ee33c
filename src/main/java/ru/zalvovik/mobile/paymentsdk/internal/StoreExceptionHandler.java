/*
 * Coroutine exception handler bound to a WebPaymentViewModel. An uncaught exception is turned into
 * an error model, with false passed where CoroutineErrorHandler passes true. The error is shown as
 * an ErrorDialogData screen, and the owner's state is then reset with ResetFilterTransform.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class StoreExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final WebPaymentViewModel owner;

    public StoreExceptionHandler(CoroutineExceptionHandler.Key key, WebPaymentViewModel owner) {
        super(key);
        this.owner = owner;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        WebPaymentViewModel owner = this.owner;
        owner.getAppRouter().openScreen(new ErrorDialogData(owner.getErrorHandler().toErrorModel(exception, false)));
        // Runs after the dialog has been requested, so the screen reopens on reset state behind
        // the error dialog.
        this.owner.updateState(ResetFilterTransform.INSTANCE);
    }
}
