/*
 * Builds a ready-to-use client. It binds the SDK service through the application context and fails
 * with an internal error if binding yields no connection. It then constructs the client and runs
 * its one-time initialize, so the returned client already holds a session, and any initialize
 * failure propagates to the caller.
 */
package ru.jalnovio.mirpay.sdk.api.payment

import android.content.Context

import ru.jalnovio.mirpay.sdk.api.MirPayException
import ru.jalnovio.mirpay.sdk.api.payment.abstraction.IMirPayPaymentClient
import ru.jalnovio.mirpay.sdk.data.model.payment.MerchantToken
import ru.jalnovio.mirpay.sdk.helper.SdkServiceBinder

object MirPayPaymentClientFactory {
    @Throws(MirPayException::class)
    suspend fun create(context: Context, merchantToken: MerchantToken): IMirPayPaymentClient {
        val sdkServiceBinder = SdkServiceBinder(context.applicationContext)
        val sdkServiceConnection = sdkServiceBinder.bind()
            ?: throw MirPayException.internalError("Failed to bind remote service.")

        val paymentClient = MirPayPaymentClient(merchantToken, sdkServiceBinder, sdkServiceConnection)
        paymentClient.initialize()

        return paymentClient
    }
}
