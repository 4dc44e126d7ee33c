/*
 * Declares a Retrofit suspend endpoint that fetches the SBP payment details of one payment,
 * wrapped in a BaseResponse.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import retrofit2.http.GET
import retrofit2.http.Path
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.BaseResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.sbp.sbptransfer.paymentdetails.data.SbpPaymentDetails

/**
 * API to fetch SBP payment details.
 */
internal interface PaymentDetailsApi {

    /**
     * Retrofit fills the paymentId argument into the {paymentId} segment of this relative URL.
     */
    @GET("payment/{paymentId}/sbpPaymentDetails")
    suspend fun getSbpPaymentDetails(@Path("paymentId") paymentId: String): BaseResponse<SbpPaymentDetails>
}
