/*
 * Retrofit interface for the call that fetches the list of SBP banks for a payment.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.BaseResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.sbp.banksrepository.data.SbpBanksResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.sbp.banksrepository.data.SbpBanksWithDefaultBankRequest

internal interface SbpBanksApi {

    /**
     * Suspends until the POST finishes; the payment id goes in the X-Payment-Id header, the
     * request object is the body, and the result comes wrapped in BaseResponse.
     */
    @POST("info/banksOfSbp")
    suspend fun fetchSbpBanks(
        @Header("X-Payment-Id") paymentId: String,
        @Body params: SbpBanksWithDefaultBankRequest
    ): BaseResponse<SbpBanksResponse>

}
