package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final SbpTransferViewModel owner;

    public CoroutineErrorHandler(CoroutineExceptionHandler.Key key, SbpTransferViewModel owner) {
        super(key);
        this.owner = owner;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        SbpTransferViewModel owner = this.owner;
        // Mask 2 with a trailing null uses the default for the third argument.
        owner.appRouter.show(new ErrorDialogData(ErrorHandler.toErrorModel$default(owner.errorHandler, exception, false, 2, null)));
    }
}
