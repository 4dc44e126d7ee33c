/*
 * Supplies the fixed text handleRedirectPost through a string-returning function.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object HandleRedirectPostMessage : () -> String {

    override fun invoke() = "handleRedirectPost"
}
