/*
 * Rx mapping function that returns the composite quote ID of the first accepted coupon item; an
 * empty list makes first() throw NoSuchElementException.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.coupon.domain.data.AcceptedCouponItem
import com.meldalor.data.dto.CompositeQuoteID
import io.reactivex.functions.Function

internal object BetUcRxUtilCreateCouponItemsDataPackObservableSingleClosure3 : Function<List<AcceptedCouponItem>, CompositeQuoteID> {

    override fun apply(couponItems: List<AcceptedCouponItem>): CompositeQuoteID {
        return couponItems.first().compositeQuoteID
    }
}
