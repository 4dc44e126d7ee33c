/*
 * Declares the network operations for betting history: three coupon queries that take a bet type
 * filter, and one bet type dictionary query. Each returns a Single of a FallibleInstance that
 * wraps the raw response.
 */
package com.solrerix.bets.impl.network

import com.solrerix.bets.api.domain.data.BetTypeFilter
import com.solrerix.bets.impl.network.query.GetBetTypesResponse
import com.solrerix.bets.impl.network.query.GetCouponsUpdatesResponse
import com.solrerix.bets.impl.network.query.GetLastCouponsResponse
import com.solrerix.bets.impl.network.query.GetPrevCouponsResponse
import com.meldalor.core.api.data.FallibleInstance
import io.reactivex.Single

interface IBettingHistoryDataSource {

    fun getLastCoupons(betTypesFilter: List<BetTypeFilter>): Single<FallibleInstance<GetLastCouponsResponse>>

    fun getPrevCoupons(lastSequenceId: String, betTypesFilter: List<BetTypeFilter>): Single<FallibleInstance<GetPrevCouponsResponse>>

    /**
     * Takes both lastMaxLoadedVersion and lastSequenceId, where the other coupon queries take at
     * most the sequence id.
     */
    fun getCouponsUpdates(
            lastMaxLoadedVersion: String,
            lastSequenceId: String,
            betTypesFilter: List<BetTypeFilter>
    ): Single<FallibleInstance<GetCouponsUpdatesResponse>>

    fun getBetTypes(lang: String, version: String): Single<FallibleInstance<GetBetTypesResponse>>
}
