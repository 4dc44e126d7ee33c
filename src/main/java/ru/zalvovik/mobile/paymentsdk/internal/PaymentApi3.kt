/*
 * Declares Retrofit suspend endpoints for one payment's mobile-operator withdrawal flow. Each
 * endpoint puts the payment id into the URL path and returns its reply wrapped in BaseResponse.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.BaseResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.mobileoperators.withdraw.data.FeesResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.mobileoperators.withdraw.data.OtpIsRequiredRequest
import ru.zalvovik.mobile.paymentsdk.internal.feature.mobileoperators.withdraw.data.OtpRequiredResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.mobileoperators.withdraw.data.PurchaseChannelsResponse

internal interface PaymentApi3 {

    @GET("payment/{paymentId}/purchaseChannels")
    suspend fun fetchPurchaseChannels(@Path("paymentId") paymentId: String): BaseResponse<PurchaseChannelsResponse>

    /**
     * The request object is sent as the POST body, so the configured converter serializes it; the
     * reply tells whether an OTP is required.
     */
    @POST("payment/{paymentId}/otpIsRequired")
    suspend fun sendOtpIsRequired(
        @Path("paymentId") paymentId: String,
        @Body request: OtpIsRequiredRequest

    ): BaseResponse<OtpRequiredResponse>

    /**
     * The channel argument is added as a query parameter, giving a URL like
     * payment/{paymentId}/fees?channel=value.
     */
    @GET("payment/{paymentId}/fees")
    suspend fun fetchFees(@Path("paymentId") paymentId: String,
                          @Query("channel") channel: String):
            BaseResponse<FeesResponse>

}
