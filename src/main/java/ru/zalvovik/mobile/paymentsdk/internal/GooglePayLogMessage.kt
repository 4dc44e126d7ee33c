/*
 * Returns a constant log message for a successful Google Pay result.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object GooglePayLogMessage : () -> String {

    override fun invoke(): String = "google pay success"
}
