package com.meldalor.coupon.api.domain.data

import com.meldalor.core.api.domain.CompositeQuoteID

/**
 * Data model which can be used to calculate Coupon related logic
 */
data class AcceptedCouponItem(

    val userAccepted: CouponItem,

    val lastAccepted: CouponItem

) {

    /**
     * Identity comes from lastAccepted, the latest state accepted, not from the user's own
     * selection.
     */
    val eventID: Int
        get() = lastAccepted.eventID

    val compositeQuoteID: CompositeQuoteID
        get() = lastAccepted.compositeQuoteID
}
