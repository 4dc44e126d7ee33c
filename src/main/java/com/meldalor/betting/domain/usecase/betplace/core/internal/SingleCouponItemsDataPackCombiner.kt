/*
 * Builds the first Single data pack from the items' lastAccepted values and the stake, selecting
 * the first item's compositeQuoteID.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.betting.domain.data.StakeData
import com.meldalor.betting.domain.data.internal.CouponItemsDataPack
import com.meldalor.coupon.domain.data.AcceptedCouponItem
import io.reactivex.functions.BiFunction

internal class SingleCouponItemsDataPackCombiner : BiFunction<List<AcceptedCouponItem>, StakeData, CouponItemsDataPack> {

    /**
     * An empty item list gives a null selected quote ID instead of failing.
     */
    override fun apply(
        acceptedCouponItems: List<AcceptedCouponItem>,
        stakeData: StakeData
    ): CouponItemsDataPack = CouponItemsDataPack(
        couponItems = acceptedCouponItems.map { it.lastAccepted },
        selectedCouponItemCompositeQuoteID = acceptedCouponItems.firstOrNull()?.compositeQuoteID,
        betsInSystem = null,
        stakeData = stakeData
    )
}
