/*
 * Lazily builds the onReceivedError log text, and a null URL prints as null.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class FailingUrlLogMessage(
    private val failingUrl: String?
) : () -> String {
    override fun invoke(): String = "onReceivedError(): failingUrl=$failingUrl"
}
