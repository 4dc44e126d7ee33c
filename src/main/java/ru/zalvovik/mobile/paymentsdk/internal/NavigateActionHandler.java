package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class NavigateActionHandler implements ActionHandler2 {
    @Override
    public Object handle(Object intent, StoreExecutor executor, Continuation continuation) {
        // Only CaptchaTextChanged produces a result; it forwards the typed captcha text to the
        // reducer.
        SignInStore.SignInIntent action = (SignInStore.SignInIntent) intent;
        Object result;
        if (action instanceof SignInStore.SignInIntent.CaptchaTextChanged) {
            String captchaText = ((SignInStore.SignInIntent.CaptchaTextChanged) action).getCaptchaText();
            result = executor.dispatchResult(new SignInResult.SignInOutcome.CaptchaTextChanged(captchaText), continuation);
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
