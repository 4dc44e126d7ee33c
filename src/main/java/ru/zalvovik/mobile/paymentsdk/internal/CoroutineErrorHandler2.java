/*
 * Is a coroutine exception handler tied to an SbpRefillSelectPocketViewModel. When a coroutine
 * that carries it in its context fails, it maps the throwable to an error model and opens an error
 * dialog through the view model's router.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler2 extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final SbpRefillSelectPocketViewModel viewModel;

    public CoroutineErrorHandler2(CoroutineExceptionHandler.Key key, SbpRefillSelectPocketViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        SbpRefillSelectPocketViewModel viewModel = this.viewModel;
        // The second argument to toErrorModel is false here, unlike the phone-input handler, which
        // passes true.
        viewModel.getAppRouter().openScreen(new ErrorDialogData(viewModel.getErrorHandler().toErrorModel(exception, false)));
    }
}
