/*
 * Coroutine exception handler bound to a SberPayViewModel. An uncaught exception is first logged
 * with the SberPay click error message, then turned into an error model by the view model's error
 * handler and shown as an error dialog through its router.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final SberPayViewModel scope;

    /**
     * The key is handed to the context element so that the handler is found under it in a
     * coroutine context.
     */
    public ExceptionHandler(CoroutineExceptionHandler.Key key, SberPayViewModel scope) {
        super(key);
        this.scope = scope;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        this.scope.getLogger().log(exception, SberPayClickErrorMessage.INSTANCE);
        SberPayViewModel viewModel = this.scope;
        viewModel.getAppRouter().openScreen(new ErrorDialogData(viewModel.getErrorHandler().toErrorModel(exception, false)));
    }
}
