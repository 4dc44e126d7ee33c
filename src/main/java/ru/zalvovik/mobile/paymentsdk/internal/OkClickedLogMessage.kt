/*
 * Singleton log-message supplier that always returns the OK-click text.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object OkClickedLogMessage : () -> Any {
    override fun invoke() = "User clicked on OK button"
}
