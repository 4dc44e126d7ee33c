package ru.zalvovik.mobile.paymentsdk.internal

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.BaseResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction

internal interface PaymentActionsApi {

    /**
     * Fetches the next action for a payment; the token goes in a header, never in the path, and a
     * null token sends no header.
     */
    @GET("payment/{paymentId}/action")
    suspend fun getPaymentAction(
        @Path("paymentId") paymentId: String,
        @Header("X-Auth-Token") authToken: String?,
    ): BaseResponse<PaymentAction>
}
