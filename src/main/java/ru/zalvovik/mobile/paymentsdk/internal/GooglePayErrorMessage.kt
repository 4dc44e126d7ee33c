/*
 * Supplies a fixed Google Pay error text through a parameterless function.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object GooglePayErrorMessage : () -> String {
    override fun invoke(): String = "google pay error"
}
