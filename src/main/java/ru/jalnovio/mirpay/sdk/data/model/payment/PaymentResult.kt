/*
 * Wraps a payment result string and rejects blank values at construction.
 */
package ru.jalnovio.mirpay.sdk.data.model.payment

@JvmInline
public value class PaymentResult(
    public val value: String,
) {
    init {
        require(value.isNotBlank()) { "value is blank" }
    }
}
