/*
 * Singleton function returning the fixed loading-page-started event name.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object LoadingPageStartedLabel: () -> String {
    override fun invoke() = "onLoadingPageStarted"
}
