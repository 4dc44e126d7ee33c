/*
 * Handles sign-in intents on behalf of a StoreExecutor. A CaptchaTextChanged intent is passed on
 * as a CaptchaTextChanged result that carries the same text, which the store can reduce into its
 * state. All other intents are ignored.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class NavigateActionHandler implements ActionHandler2<SignInStore.SignInIntent, SignInStore.State, SignInResult.SignInOutcome, SignInStore.SignInLabel> {
    @Override
    public Object handle(SignInStore.SignInIntent intent, StoreExecutor<? super SignInStore.SignInIntent, ?, SignInStore.State, SignInResult.SignInOutcome, SignInStore.SignInLabel> executor, Continuation<? super Unit> continuation) {
        Object result;
        if (intent instanceof SignInStore.SignInIntent.CaptchaTextChanged) {
            // The text is copied unchanged, so an empty string reaches the result as an empty
            // string.
            String captchaText = ((SignInStore.SignInIntent.CaptchaTextChanged) intent).getCaptchaText();
            result = executor.dispatchResult(new SignInResult.SignInOutcome.CaptchaTextChanged(captchaText), continuation);
            // dispatchResult may suspend; the COROUTINE_SUSPENDED marker must be returned as-is,
            // and only a completed call is mapped to Unit.
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
