/*
 * A Retrofit API that posts a SessionIdDto as the body to a URL given at call time. It returns no
 * response data.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

import ru.zalvovik.mobile.paymentsdk.internal.feature.dradadex.data.SessionIdDto

/**
 * API для передачи профайлинка
 */
internal interface SessionIdApi {

    @POST
    suspend fun sendSessionId(@Url url: String, @Body request: SessionIdDto)
}
