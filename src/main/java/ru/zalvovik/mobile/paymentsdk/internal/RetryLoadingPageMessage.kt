/*
 * Supplies the fixed log text for a retry when there is no last web command.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class RetryLoadingPageMessage : () -> String {
    override fun invoke(): String =
        "onRetryLoadingPageClick: lastWebCommand is null. Cannot retry loading page"
}
