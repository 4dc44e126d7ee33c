/*
 * Creates an SbpPaymentDetailsHolder from the stored payment way and the network module instance;
 * the string argument is ignored.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class SbpPaymentDetailsFactory(private val paymentWay: String) : (String) -> SbpPaymentDetailsHolder {
    override fun invoke(question: String): SbpPaymentDetailsHolder =
        SbpPaymentDetailsHolder(
            paymentWay,
            NetworkModule.getInstance(),
        )
}
