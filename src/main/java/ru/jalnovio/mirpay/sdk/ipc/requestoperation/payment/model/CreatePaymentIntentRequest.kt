package ru.jalnovio.mirpay.sdk.ipc.requestoperation.payment.model

import ru.jalnovio.mirpay.sdk.data.model.payment.PaymentToken

/**
 * A request to run a create payment intent operation.
 *
 * @property paymentToken The payment token.
 */
data class CreatePaymentIntentRequest(
    val paymentToken: PaymentToken,
)
