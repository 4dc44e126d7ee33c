/*
 * Supplies a fixed message for a failed main-button click, as a function.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object ClickErrorMessage : () -> String {

    override fun invoke() = "error while processing click on Main button"
}
