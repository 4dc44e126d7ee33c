/*
 * Coroutine exception handler bound to a SbpTransferViewModel. When a coroutine in its context
 * fails with an uncaught exception, the handler turns the throwable into an error model through
 * the owner's error handler. It then opens an ErrorDialogData screen through the owner's app
 * router. It does not change the view model's state.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final SbpTransferViewModel owner;

    /**
     * The context finds this element by the key passed to super, so the key decides whether
     * coroutines use this handler.
     */
    public CoroutineErrorHandler(CoroutineExceptionHandler.Key key, SbpTransferViewModel owner) {
        super(key);
        this.owner = owner;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        SbpTransferViewModel owner = this.owner;
        // The error leaves the SDK (toErrorModel's default exitFromSdk = true).
        owner.getAppRouter().openScreen(new ErrorDialogData(owner.getErrorHandler().toErrorModel(exception, true)));
    }
}
