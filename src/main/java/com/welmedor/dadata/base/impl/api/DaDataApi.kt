/*
 * Retrofit interface that posts a suggestion query to the fms_unit suggest endpoint and emits the
 * parsed response.
 */
package com.welmedor.dadata.base.impl.api

import com.welmedor.dadata.base.impl.api.request.FmsUnitRequest
import com.welmedor.dadata.base.impl.api.response.FmsUnitResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

internal interface DaDataApi {

    /**
     * The path is relative, so it resolves against the Retrofit instance's base URL.
     */
    @POST("suggestions/api/4_1/rs/suggest/fms_unit")
    fun suggestFmsUnit(
        @Body query: FmsUnitRequest
    ): Single<FmsUnitResponse>
}
