/*
 * Retrofit service that loads a payment summary with a GET to payment/{paymentId}/summary, the id
 * in the path and an X-Auth-Token header that Retrofit omits when null.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.BaseResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

internal interface PaymentSummaryApi {

    @GET("payment/{paymentId}/summary")
    suspend fun getPaymentSummary(
        @Path("paymentId") paymentId: String,
        @Header("X-Auth-Token") authToken: String?
    ): BaseResponse<PaymentSummary>

}
