/*
 * Declares the payment client contract: a suspending call that turns a payment token into an
 * Intent, possibly throwing MirPayException, and a suspending disconnect.
 */
package ru.jalnovio.mirpay.sdk.api.payment.abstraction

import android.content.Intent

import ru.jalnovio.mirpay.sdk.api.MirPayException
import ru.jalnovio.mirpay.sdk.data.model.payment.PaymentToken

public interface IMirPayPaymentClient {

    @Throws(MirPayException::class)
    public suspend fun createPaymentIntent(paymentToken: PaymentToken): Intent

    public suspend fun disconnect()
}
