/*
 * Builds an Express data pack from the latest accepted items and stake. It takes each item's
 * lastAccepted value and leaves both the selected quote ID and the bets-in-system count null.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.betting.domain.data.StakeData
import com.meldalor.betting.domain.data.internal.CouponItemsDataPack
import com.meldalor.coupon.domain.data.AcceptedCouponItem
import io.reactivex.functions.BiFunction

internal class ExpressCouponItemsDataPackCombiner : BiFunction<List<AcceptedCouponItem>, StakeData, CouponItemsDataPack> {

    override fun apply(
        acceptedCouponItems: List<AcceptedCouponItem>,
        stakeData: StakeData
    ): CouponItemsDataPack = CouponItemsDataPack(
        couponItems = acceptedCouponItems.map { it.lastAccepted },
        selectedCouponItemCompositeQuoteID = null,
        betsInSystem = null,
        stakeData = stakeData
    )
}
