/*
 * Lazily supplies a fixed log line for an OK button click.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object OkButtonClickedMessage : () -> String {
    override fun invoke(): String = "User clicked on OK button"
}
