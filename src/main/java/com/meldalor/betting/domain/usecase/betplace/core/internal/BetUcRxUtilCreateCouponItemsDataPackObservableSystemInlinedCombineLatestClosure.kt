/*
 * Builds the system-bet data pack from an optional system size, stake data and accepted items,
 * with no selected item and a clamped system size.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.betting.domain.data.StakeData
import com.meldalor.betting.domain.data.internal.CouponItemsDataPack
import com.meldalor.coupon.domain.data.AcceptedCouponItem
import com.gojuno.koptional.Optional
import io.reactivex.functions.Function3

class BetUcRxUtilCreateCouponItemsDataPackObservableSystemInlinedCombineLatestClosure :
    Function3<Optional<Int>, StakeData, List<AcceptedCouponItem>, CouponItemsDataPack> {

    override fun apply(
        t1: Optional<Int>,
        t2: StakeData,
        couponItems: List<AcceptedCouponItem>
    ): CouponItemsDataPack {
        val betsInSystem = t1.toNullable()
        // The size defaults to 2, is capped at item count minus one and has a floor of 2: null
        // with 5 items gives 2, 4 with 5 items gives 4, and 3 with 2 items gives 2.
        return CouponItemsDataPack(
            couponItems.map { it.lastAccepted },
            null,
            minOf(betsInSystem ?: 2, couponItems.size - 1).coerceAtLeast(2),
            t2
        )
    }
}
