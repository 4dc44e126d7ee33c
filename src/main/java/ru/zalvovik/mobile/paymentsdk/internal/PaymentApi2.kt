/*
 * Retrofit interface for card payments: looking up card BIN info and starting a payment with a
 * saved or a new card. Each call suspends and returns a BaseResponse. The payment id goes in the
 * X-Payment-Id header for the BIN lookup but in the URL path for both payment calls.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.BaseResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.cards.data.BinResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.cards.data.NewCardRequest
import ru.zalvovik.mobile.paymentsdk.internal.feature.cards.data.SavedCardRequest

internal interface PaymentApi2 {

    @GET("info/bin/{bin}")
    suspend fun getBinInfo(
        @Header("X-Payment-Id") paymentId: String,
        @Path("bin") binPath: Int,
    ): BaseResponse<BinResponse>

    /**
     * When masterpassFingerprint is null, Retrofit leaves the X-Masterpass-Fingerprint header out
     * of the request.
     */
    @POST("payment/{paymentId}/start/pcidss/savedCard")
    suspend fun payWithSavedCard(
        @Header("X-Masterpass-Fingerprint") masterpassFingerprint: String?,
        @Path("paymentId") paymentId: String,
        @Body body: SavedCardRequest,
    ): BaseResponse<Unit>

    @POST("payment/{paymentId}/start/pcidss/newCard")
    suspend fun payWithNewCard(
        @Path("paymentId") paymentId: String,
        @Body body: NewCardRequest,
    ): BaseResponse<Unit>
}
