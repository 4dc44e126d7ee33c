/*
 * Suspending operations in Kotlin's continuation-passing form: update a profile from three
 * strings, confirm a code, clear, and fetch a token string.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PaymentApi6 {
    Object updateProfile(String first, String second, String third, Continuation<? super Unit> continuation);
    Object confirmCode(String code, Continuation<? super Unit> continuation);
    Object clear(Continuation<? super Unit> continuation);
    Object fetchToken(Continuation<? super String> continuation);
}
