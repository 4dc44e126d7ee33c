/*
 * Supplies the fixed text "onRetryLoadingClick" through a no-argument function returning a String.
 */
package ru.zalvovik.mobile.paymentsdk.internal

private object RetryLoadingClickMessage : () -> String {

    override fun invoke(): String = "onRetryLoadingClick"
}
