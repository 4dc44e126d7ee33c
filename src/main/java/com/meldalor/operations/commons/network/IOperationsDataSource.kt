/*
 * Declares the network contract for operation history. It covers paged history loading, details
 * for line, toto and casino bets looked up by marker, and the bet type dictionary for a language.
 */
package com.meldalor.operations.commons.network

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.operations.api.network.data.HistoryOperationState
import com.meldalor.operations.api.network.data.OperationBetType
import com.meldalor.operations.api.network.query.HistoryCasinoItemDetailsResponse
import com.meldalor.operations.api.network.query.HistoryItemDetailsResponse
import com.meldalor.operations.api.network.query.LineCouponResponse
import com.meldalor.operations.commons.network.data.HistoryOperationBundle

import io.reactivex.Single

interface IOperationsDataSource {
    /**
     * initialState and chunkSize default to null, so a first page can be requested with only a
     * language. Passing a previous latestState is how a caller points at a later page.
     */
    fun operations(lang: String, initialState: HistoryOperationState? = null, chunkSize: Int? = null): Single<HistoryOperationBundle>
    fun detailsLine(marker: String, betTypeName: String): Single<FallibleInstance<LineCouponResponse>>
    fun detailsToto(marker: String): Single<FallibleInstance<HistoryItemDetailsResponse>>
    /**
     * Casino details are not wrapped in FallibleInstance, unlike line and toto.
     */
    fun detailsCasino(marker: String): Single<HistoryCasinoItemDetailsResponse>
    fun betTypes(lang: String): Single<Map<String, OperationBetType>>
}
