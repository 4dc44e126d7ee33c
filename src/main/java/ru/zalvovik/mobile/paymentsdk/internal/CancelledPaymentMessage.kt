/*
 * Supplies the fixed log text for a payment the user cancelled.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object CancelledPaymentMessage : (() -> String) {

    override fun invoke(): String = "User cancelled payment"
}
