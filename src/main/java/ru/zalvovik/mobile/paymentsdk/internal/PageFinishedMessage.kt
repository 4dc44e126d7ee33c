/*
 * Builds, on each invoke, a message naming the finished page URL, or null.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class PageFinishedMessage(private val url: String?) : () -> Any {
    override fun invoke() = "onLoadingPageFinished: url='${url}'"
}
