/*
 * Models the coupon screen's user actions as one sealed hierarchy, so a when over them can be
 * exhaustive.
 */
package com.meldalor.coupon.ui.event

import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.data.dto.CompositeQuoteID

sealed class CouponUIEvent {

    sealed class SelectBetType : CouponUIEvent() {
        object Single : SelectBetType()
        object Express : SelectBetType()
        /**
         * Unlike Single and Express, System carries a count, so it is a data class, not an object.
         */
        data class System(
            val betsInSystem: Int
        ) : SelectBetType()
    }

    data class SelectCouponItem(
        val compositeQuoteID: CompositeQuoteID
    ) : CouponUIEvent()

    data class RemoveCouponItem(
        val compositeQuoteID: CompositeQuoteID
    ) : CouponUIEvent()

    data class AcceptChanges(
        val couponItem: CouponItem
    ) : CouponUIEvent()

    object DisableFastBet : CouponUIEvent()

}
