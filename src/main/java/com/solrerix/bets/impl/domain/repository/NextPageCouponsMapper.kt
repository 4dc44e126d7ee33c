/*
 * Appends a following page of coupons to an existing BettingHistoryState. Non-null coupons are
 * mapped through the repository with the given bet types, coupons that map to null are dropped,
 * and the results are added after prevState's bets.
 */
package com.solrerix.bets.impl.domain.repository

import com.solrerix.bets.api.domain.data.BetTypeInfo
import com.solrerix.bets.api.domain.data.BettingHistoryState
import com.solrerix.bets.impl.network.query.GetPrevCouponsResponse
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance

internal class NextPageCouponsMapper(
    private val prevState: BettingHistoryState,
    private val repository: BettingHistoryRepository,
    private val betTypeInfos: List<BetTypeInfo>
) : (GetPrevCouponsResponse) -> FallibleInstance<BettingHistoryState> {

    override fun invoke(response: GetPrevCouponsResponse): FallibleInstance<BettingHistoryState> {
        val coupons = response.coupons.filterNotNull().mapNotNull { coupon ->
            repository.mapCoupon(coupon, betTypeInfos)
        }

        // Only bets, hasMoreData and sequenceId change, while version stays as in prevState; for
        // example, 20 earlier bets plus 10 mapped coupons give 30 bets, with the new ones last.
        return prevState
            .copy(
                bets = prevState.bets + coupons,
                hasMoreData = response.hasMoreData,
                sequenceId = response.lastSequenceId
            )
            .asFallibleInstance()
    }

}
