package ru.zalvovik.mobile.paymentsdk.internal

import retrofit2.http.GET
import retrofit2.http.Header
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.BaseResponse

/**
 * The payment id travels in the X-Payment-Id header, not in the path or query.
 */
internal interface PaymentApi13 {

    @GET("static/offer")
    suspend fun getOffer(@Header("X-Payment-Id") paymentId: String): BaseResponse<String>
}
