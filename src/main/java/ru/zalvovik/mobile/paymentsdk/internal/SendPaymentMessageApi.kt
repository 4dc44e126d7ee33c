/*
 * Declares a Retrofit endpoint that posts a send-message request to the confirmation path of one
 * payment. The payment id is put into the URL, and the result comes back wrapped in a
 * BaseResponse.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.BaseResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendMessageResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendPaymentMessageRequest

internal interface SendPaymentMessageApi {
    /**
     * Retrofit substitutes paymentIdPath for {paymentId} and URL-encodes it by default.
     */
    @POST("payment/{paymentId}/confirmation/sendMessage")
    suspend fun sendPaymentMessage(
        @Path("paymentId") paymentIdPath: String,
        @Body sendPaymentMessageRequest: SendPaymentMessageRequest,
    ): BaseResponse<SendMessageResponse>
}
