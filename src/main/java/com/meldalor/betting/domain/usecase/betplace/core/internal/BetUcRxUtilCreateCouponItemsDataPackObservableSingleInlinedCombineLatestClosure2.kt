/*
 * Combines the selected quote ID, stake data and accepted coupon items into one data pack for
 * single bets, with no system size.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.betting.domain.data.StakeData
import com.meldalor.betting.domain.data.internal.CouponItemsDataPack
import com.meldalor.coupon.domain.data.AcceptedCouponItem
import com.meldalor.data.dto.CompositeQuoteID
import io.reactivex.functions.Function3

class BetUcRxUtilCreateCouponItemsDataPackObservableSingleInlinedCombineLatestClosure2 :
    Function3<CompositeQuoteID, StakeData, List<AcceptedCouponItem>, CouponItemsDataPack> {

    override fun apply(
        t1: CompositeQuoteID,
        t2: StakeData,
        couponItems: List<AcceptedCouponItem>
    ): CouponItemsDataPack {
        // Matches with equalsIgnoreParam and keeps the matching item's own ID rather than the
        // incoming one.
        var couponItemId =
            couponItems.firstOrNull { acceptedCouponItem ->
                acceptedCouponItem.compositeQuoteID.equalsIgnoreParam(t1)
            }?.compositeQuoteID
        // When nothing matches, falls back to the first item; an empty list leaves the ID null.
        if (couponItemId == null) {
            couponItemId = couponItems.firstOrNull()?.compositeQuoteID
        }

        return CouponItemsDataPack(couponItems.map { it.lastAccepted }, couponItemId, null, t2)
    }
}
