/*
 * Declares the Retrofit endpoints for a payment's pockets: listing them and unbinding one.
 * Retrofit generates the implementation. Both suspend functions return the shared BaseResponse
 * envelope and take the same optional fingerprint header.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.BaseResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.PocketListResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.UnbindPocketRequest

internal interface PocketsApi {

    @GET("payment/{paymentId}/pockets")
    suspend fun getPockets(
        @Header("X-Masterpass-Fingerprint") masterpassFingerPrint: String?,
        @Path("paymentId") paymentId: String
    ): BaseResponse<PocketListResponse>

    /**
     * The unbind result carries no payload, so only the envelope matters.
     */
    @POST("payment/{paymentId}/unbindPocket")
    suspend fun unbindPocket(
        @Header("X-Masterpass-Fingerprint") masterpassFingerprint: String?,
        @Path("paymentId") paymentId: String,
        @Body unbindPocketRequest: UnbindPocketRequest
    ): BaseResponse<Unit>
}
