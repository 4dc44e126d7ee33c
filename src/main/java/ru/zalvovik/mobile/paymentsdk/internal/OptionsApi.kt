/*
 * Retrofit interface that fetches options with a GET to the options path and wraps the result in
 * BaseResponse.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import retrofit2.http.GET
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.BaseResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.options.data.OptionsResponse

internal interface OptionsApi {
    @GET("options")
    suspend fun getOptions(): BaseResponse<OptionsResponse>
}
