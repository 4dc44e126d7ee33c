/*
 * Tells a list diff whether two coupon widget entries stand for the same row. Two Item entries
 * match when their accepted coupon items share a composite quote ID. Each placeholder kind matches
 * only another of its own kind, and any mixed pair is treated as different.
 */
package com.meldalor.coupon.ui.internal.util

import com.meldalor.core.ui.util.AbstractDiffCallback
import com.meldalor.coupon.ui.vo.CouponWidgetItemVO

class CouponItemDiffCallback(
    oldItems: List<CouponWidgetItemVO>,
    newItems: List<CouponWidgetItemVO>
) : AbstractDiffCallback<CouponWidgetItemVO>(
    oldItems,
    newItems
) {
    override fun areItemsTheSame(
        oldItem: CouponWidgetItemVO,
        newItem: CouponWidgetItemVO
    ): Boolean {
        return when {
            oldItem is CouponWidgetItemVO.Item &&
                    newItem is CouponWidgetItemVO.Item ->
                oldItem.item.couponItemWhenDiffAccepted.compositeQuoteID == newItem.item.couponItemWhenDiffAccepted.compositeQuoteID
            // A placeholder carries no key here, so any two placeholders of the same kind count as
            // one row.
            oldItem is CouponWidgetItemVO.EmptyCouponPlaceholder &&
                    newItem is CouponWidgetItemVO.EmptyCouponPlaceholder -> true
            oldItem is CouponWidgetItemVO.FastBetEnabledPlaceholder &&
                    newItem is CouponWidgetItemVO.FastBetEnabledPlaceholder -> true
            else -> false
        }
    }
}
