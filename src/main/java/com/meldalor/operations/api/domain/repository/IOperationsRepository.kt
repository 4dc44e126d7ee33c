/*
 * Declares the repository contract for paged operation history. The page loads return only success
 * or failure wrapped around Unit, while the loaded data reaches callers through the bundle stream.
 * Detail lookups by marker and the bet-type dictionary fetch are one-shot Single calls, and
 * clearing completes without a value.
 */
package com.meldalor.operations.api.domain.repository

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.operations.api.domain.data.CouponDetails
import com.meldalor.operations.api.domain.data.HistoryBundle
import com.meldalor.operations.api.network.data.OperationBetType
import com.meldalor.operations.api.network.query.HistoryCasinoItemDetailsResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.Unit

interface IOperationsRepository {

    /**
     * Page data is read from this stream rather than from the load results.
     */
    val rxHistoryBundle: Observable<HistoryBundle>

    fun loadFirstOperationsPage(lang: String): Single<FallibleInstance<Unit>>

    fun loadNextOperationsPage(lang: String): Single<FallibleInstance<Unit>>

    fun clear(): Completable

    fun getLineDetails(marker: String): Single<FallibleInstance<CouponDetails>>

    fun getTotoDetails(marker: String): Single<FallibleInstance<CouponDetails>>

    fun getCasinoDetails(marker: String): Single<HistoryCasinoItemDetailsResponse>

    fun loadBetTypes(lang: String): Single<Map<String, OperationBetType>>
}
