/*
 * Sorts coupon items by their index in the last accepted list and puts items absent from it after
 * those.
 */
package com.meldalor.betting.commons.domain.usecase.utils

import com.meldalor.coupon.api.domain.data.CouponItem

internal class UnacceptedCouponItemComparator(
        private val lastAcceptedCouponItems: List<CouponItem>,
        private val unacceptedCouponItems: List<CouponItem>
) : Comparator<CouponItem> {

    override fun compare(item1: CouponItem, item2: CouponItem): Int {
        // An absent item uses Int.MAX_VALUE minus its index in the update list, so index 2 gives
        // Int.MAX_VALUE - 2 and an earlier update item sorts later.
        val position1 = lastAcceptedCouponItems.indexOfFirst { it.compositeQuoteID == item1.compositeQuoteID }
                .takeIf { it >= 0 } ?: (Int.MAX_VALUE - unacceptedCouponItems.indexOfFirst { it.compositeQuoteID == item1.compositeQuoteID })
        val position2 = lastAcceptedCouponItems.indexOfFirst { it.compositeQuoteID == item2.compositeQuoteID }
                .takeIf { it >= 0 } ?: (Int.MAX_VALUE - unacceptedCouponItems.indexOfFirst { it.compositeQuoteID == item2.compositeQuoteID })

        return position1 - position2
    }
}
