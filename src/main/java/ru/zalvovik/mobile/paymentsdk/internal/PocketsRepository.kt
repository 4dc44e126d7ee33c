/*
 * Loads pockets for a fixed paymentId; a null responseData throws NullPointerException.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.PocketListResponse

internal class PocketsRepository(
    val paymentId: String,
    val pocketsApiService: PocketsApi
) {
    suspend fun loadPockets(xRequestId: String? = null): PocketListResponse {
        return pocketsApiService.getPockets(xRequestId, paymentId).responseData!!
    }
}
