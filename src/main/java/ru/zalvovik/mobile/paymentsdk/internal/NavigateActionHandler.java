package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class NavigateActionHandler implements IntentHandler {
    @Override
    public Object handleIntent(Object intent, StoreExecutor executor, Continuation continuation) {
        // Only CaptchaTextChanged produces a result; it forwards the typed captcha text to the
        // reducer.
        SignInStore.Intent action = (SignInStore.Intent) intent;
        Object result;
        if (action instanceof SignInStore.Intent.CaptchaTextChanged) {
            String captchaText = ((SignInStore.Intent.CaptchaTextChanged) action).captchaText;
            result = executor.dispatchResult(new SignInReducer.SignInEffect.TransferResultText(captchaText), continuation);
            // Forward suspension as is; a finished dispatch is normalised to Unit.
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
