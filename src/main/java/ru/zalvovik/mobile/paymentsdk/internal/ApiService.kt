/*
 * Declares Retrofit endpoint interfaces whose suspend methods each return a BaseResponse wrapper
 * around a typed payload; Retrofit builds their implementations, and callers must invoke them from
 * a coroutine.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.BaseResponse
import ru.zalvovik.mobile.paymentsdk.internal.data.api.response.IconsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.splash.data.DeviceIdentityResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.splash.data.InitRequest

internal interface ApiService {

    @POST("initializeClient/sdk")
    suspend fun initializeClient(@Body body: InitRequest): BaseResponse<DeviceIdentityResponse>

    @GET("static/icons")
    suspend fun getIcons(): BaseResponse<IconsResponse>

    /**
     * Sends the payment id as the X-Payment-Id header and the channel as a query parameter, so
     * both must be supplied on every call.
     */
    @GET("info/announcements")
    suspend fun getAnnouncements(
        @Header("X-Payment-Id") paymentId: String,
        @Query("channel") channel: String,
    ): BaseResponse<AnnouncementsResponse>
}

internal interface PaymentApi13 {

    @GET("static/offer")
    suspend fun getOffer(@Header("X-Payment-Id") paymentId: String): BaseResponse<String>
}
