/*
 * Retrofit interface with a suspend GET on payment/{paymentId}/legalInformation. The id is
 * substituted into the path, and the legal info comes back wrapped in BaseResponse.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import retrofit2.http.GET
import retrofit2.http.Path

import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.BaseResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.legalinfo.data.LegalInfoResponse

internal interface LegalInfoApi {
    @GET("payment/{paymentId}/legalInformation")
    suspend fun getLegalInfo(@Path("paymentId") paymentId: String): BaseResponse<LegalInfoResponse>
}
