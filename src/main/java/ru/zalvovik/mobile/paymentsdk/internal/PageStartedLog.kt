/*
 * Builds the page-started log message only when it is invoked.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class PageStartedLog(private val url: String) : () -> String {
    override fun invoke(): String {
        return "onLoadingPageStarted: url='$url'"
    }
}
