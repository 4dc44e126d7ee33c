/*
 * Retrofit endpoint that starts a wallet payment for a payment id and returns the resulting
 * payment action in a BaseResponse.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.BaseResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction
import ru.zalvovik.mobile.paymentsdk.internal.feature.webpayment.data.StartWalletRequest

internal interface StartWalletApi {
    /**
     * paymentId fills the path segment; Retrofit sends no X-Auth-Token header when authToken is
     * null.
     */
    @POST("payment/{paymentId}/start/wallet")
    suspend fun startWallet(
        @Path("paymentId") paymentId: String,
        @Body body: StartWalletRequest,
        @Header("X-Auth-Token") authToken: String?
    ): BaseResponse<PaymentAction>
}
