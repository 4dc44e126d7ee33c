/*
 * Returns the same fixed, non-localized message each time it is invoked.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object GooglePayCancelledMessage : Function0<String> {
    override fun invoke() = "google pay cancelled"
}
