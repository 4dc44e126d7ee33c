/*
 * Turns accepted entries into their lastAccepted CouponItem, keeping order, to feed the carousel.
 * It uses the same mapping as SingleBetUCRxAllCouponItemsClosure.
 */
package com.meldalor.betting.domain.usecase.betplace.singlebet

import com.meldalor.coupon.domain.data.AcceptedCouponItem
import com.meldalor.coupon.domain.data.CouponItem
import io.reactivex.functions.Function

internal object SingleBetUCPresentationCarouselItemsClosure :
    Function<List<AcceptedCouponItem>, List<CouponItem>> {

    override fun apply(acceptedCouponItems: List<AcceptedCouponItem>) =
        acceptedCouponItems.map { it.lastAccepted }
}
