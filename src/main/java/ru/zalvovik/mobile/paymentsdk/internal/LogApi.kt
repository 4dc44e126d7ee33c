/*
 * A Retrofit endpoint that posts a batch of network log rows as the JSON request body and suspends
 * until the call finishes.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import retrofit2.http.Body
import retrofit2.http.POST
import ru.zalvovik.mobile.paymentsdk.internal.feature.logger.network.domain.NetworkLog

internal interface LogApi {
    @POST("logMobileSdkRows")
    suspend fun sendLogs(@Body logs: List<NetworkLog>)
}
