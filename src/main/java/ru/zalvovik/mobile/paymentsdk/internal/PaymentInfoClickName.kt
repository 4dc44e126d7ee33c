/*
 * Supplies the fixed name logged for a payment info click.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object PaymentInfoClickName : Function0<String> {
    override fun invoke(): String {
        return "onPaymentInfoClick"
    }
}
