/*
 * Turns a first-page coupon response into a fresh BettingHistoryState. Each non-null coupon goes
 * through the repository's mapCoupon with the bet types given at construction, and coupons that
 * map to null are dropped. The mapped list, together with the response's hasMoreData,
 * lastMaxLoadedVersion and lastSequenceId, forms the new state, which is wrapped as a
 * FallibleInstance.
 */
package com.solrerix.bets.impl.domain.repository

import com.solrerix.bets.api.domain.data.BetTypeInfo
import com.solrerix.bets.api.domain.data.BettingHistoryState
import com.solrerix.bets.impl.network.query.GetLastCouponsResponse
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance

internal class FirstPageCouponsMapper(
    private val repository: BettingHistoryRepository,
    private val betTypeInfos: List<BetTypeInfo>
) : (GetLastCouponsResponse) -> FallibleInstance<BettingHistoryState> {

    override fun invoke(response: GetLastCouponsResponse): FallibleInstance<BettingHistoryState> {
        val coupons = response.coupons.filterNotNull().mapNotNull { coupon ->
            repository.mapCoupon(coupon, betTypeInfos)
        }

        return coupons
            .run {
                // Nothing from an earlier state is kept; version is taken from the response,
                // unlike the next-page mapper, which keeps the previous version.
                BettingHistoryState(
                    bets = this,
                    hasMoreData = response.hasMoreData,
                    version = response.lastMaxLoadedVersion,
                    sequenceId = response.lastSequenceId
                )
            }
            .asFallibleInstance()
    }

}
