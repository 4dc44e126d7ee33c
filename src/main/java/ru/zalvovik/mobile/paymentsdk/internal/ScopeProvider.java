/*
 * Gives access to the payment coroutine scope and to a CardStateHolder.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

public interface ScopeProvider {
    PaymentCoroutineScope getScope();

    CardStateHolder getNavigator();
}
