/*
 * Starts a Mir Pay session and reports its payment result for one fixed paymentId. Before each API
 * call it fetches a fresh dradadex token and sends it in the request. startSession returns the
 * session data, while sendStartMirPay ignores the response.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.mirpay.data.MirPaySession
import ru.zalvovik.mobile.paymentsdk.internal.feature.mirpay.data.StartMirPayRequest
import ru.zalvovik.mobile.paymentsdk.internal.feature.mirpay.data.StartMirPaySessionRequest
import ru.jalnovio.mirpay.sdk.data.model.payment.PaymentResult

internal class MirPaySessionRepository(
    val paymentId: String,
    private val mirPayApiService: MirPayApi,
    private val dradadexWrapper: DradadexWrapper,
) {
    suspend fun startSession(): MirPaySession {
        val token = dradadexWrapper.fetchToken()
        val payload = StartMirPaySessionRequest(sessionType = "ISDK", dradadexTid = token)
        // The !! throws NullPointerException when the response carries no responseData.
        return mirPayApiService.startMirPaySession(paymentId, payload).responseData!!
    }

    suspend fun sendStartMirPay(paymentResult: PaymentResult) {
        val token = dradadexWrapper.fetchToken()
        mirPayApiService.startMirPay(paymentId, StartMirPayRequest(paymentResult = paymentResult.value, dradadexTid = token))
    }
}
