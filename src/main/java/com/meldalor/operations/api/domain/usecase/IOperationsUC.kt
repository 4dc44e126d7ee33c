/*
 * Declares the use-case contract for operation history that callers work through. Page loads
 * report only success or failure, and history items come separately through the item stream, next
 * to a separate Boolean stream. Line and toto details share the fallible coupon-details result,
 * while casino details return the raw response type without that wrapper.
 */
package com.meldalor.operations.api.domain.usecase

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.operations.api.domain.data.CouponDetails
import com.meldalor.operations.api.domain.data.HistoryBundle
import com.meldalor.operations.api.network.query.HistoryCasinoItemDetailsResponse
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.Unit

interface IOperationsUC {
    val rxHistoryItem: Observable<HistoryBundle>

    val rxCompleted: Observable<Boolean>

    fun loadFirstOperationsPage(lang: String): Single<FallibleInstance<Unit>>

    fun loadNextOperationsPage(lang: String): Single<FallibleInstance<Unit>>

    fun downloadLineDetails(marker: String): Single<FallibleInstance<CouponDetails>>

    fun downloadTotoDetails(marker: String): Single<FallibleInstance<CouponDetails>>

    fun downloadCasinoDetails(marker: String): Single<HistoryCasinoItemDetailsResponse>
}
