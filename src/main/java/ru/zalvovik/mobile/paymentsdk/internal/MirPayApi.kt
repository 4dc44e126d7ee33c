/*
 * Retrofit interface for two POST calls on one payment, each addressed by paymentId in the path
 * and each returning a BaseResponse.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.BaseResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.mirpay.data.MirPaySession
import ru.zalvovik.mobile.paymentsdk.internal.feature.mirpay.data.StartMirPayRequest
import ru.zalvovik.mobile.paymentsdk.internal.feature.mirpay.data.StartMirPaySessionRequest

internal interface MirPayApi {

    /**
     * Opens a session; the response wraps a MirPaySession.
     */
    @POST("payment/{paymentId}/startSession/mirPay")
    suspend fun startMirPaySession(
        @Path("paymentId") paymentId: String,
        @Body body: StartMirPaySessionRequest,
    ): BaseResponse<MirPaySession>

    /**
     * Starts the payment; the response carries no data, so only its status matters to the caller.
     */
    @POST("payment/{paymentId}/start/mirPay")
    suspend fun startMirPay(
        @Path("paymentId") paymentId: String,
        @Body body: StartMirPayRequest,
    ): BaseResponse<Unit>
}
