/*
 * Reads the payment result string from a fixed extra of the returned Intent and wraps it in
 * PaymentResult. When the extra is absent, getStringExtra yields null and an internal
 * MirPayException is thrown rather than returning null.
 */
package ru.jalnovio.mirpay.sdk.api.payment

import android.content.Intent

import ru.jalnovio.mirpay.sdk.api.MirPayException
import ru.jalnovio.mirpay.sdk.data.model.payment.PaymentResult

object MirPayPaymentResultExtractor {
    @Throws(MirPayException::class)
    fun extract(intent: Intent): PaymentResult {
        val result = intent.getStringExtra(Extra.IN_APP_PAYMENT_RESULT)?.let {
            PaymentResult(it)
        }

        return result ?: throw MirPayException.internalError("Payment result doesn't exist.")
    }

    private object Extra {
        const val IN_APP_PAYMENT_RESULT = "ru.jalnovio.wallet.intent.extra.inapp.IN_APP_PAYMENT_RESULT"
    }
}
