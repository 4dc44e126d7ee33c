/*
 * Pairs two snapshots of one coupon item; its event and quote identity come from lastAccepted.
 */
package com.meldalor.coupon.domain.data

import com.meldalor.data.dto.CompositeQuoteID

data class AcceptedCouponItem(
    val userAccepted: CouponItem,
    val lastAccepted: CouponItem
) {
    val eventID: Int
        get() = lastAccepted.eventID

    val compositeQuoteID: CompositeQuoteID
        get() = lastAccepted.compositeQuoteID
}
