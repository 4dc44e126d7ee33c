/*
 * Handles a failed coroutine for the phone-input screen. It logs the throwable with the
 * click-error tag through the model's logger, then opens an error dialog built from the model's
 * error handler.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class PaymentExceptionHandler2 extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final PhoneInputViewModel model;

    public PaymentExceptionHandler2(CoroutineExceptionHandler.Key key, PhoneInputViewModel model) {
        super(key);
        this.model = model;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        // Logging runs before navigation, so the error is recorded even if opening the dialog
        // throws.
        this.model.getLogger().log(exception, ClickErrorMessage.INSTANCE);
        PhoneInputViewModel model = this.model;
        // The mapper's default for its last parameter (exitFromSdk = true) is passed as it is.
        model.getAppRouter().openScreen(new ErrorDialogData(model.getErrorHandler().toErrorModel(exception, true)));
    }
}
