/*
 * Describes a coupon item's quote for display as coefficient strings: the current value, a pending
 * new value, and the direction of change.
 */
package com.meldalor.coupon.commons.ui.vo.diff

import com.solrerix.core.common.ext.asCoefficientString
import com.meldalor.core.api.ui.Change
import com.meldalor.coupon.api.domain.data.CouponItem
import com.meldalor.coupon.api.domain.data.diff.QuoteChange

data class QuoteVO(
    val value: String,
    val unacceptedValue: String?,
    val direction: Change
) {
    companion object {
        /**
         * The value comes from the change's from, else the item's quoteValue unless it equals 0.0,
         * else an empty string; for example, no change and quoteValue 0.0 give an empty value.
         */
        fun create(couponItem: CouponItem, quoteChange: QuoteChange?) =
            QuoteVO(
                value = quoteChange
                    ?.from
                    ?.asCoefficientString()
                    ?: couponItem.quoteValue.takeIf { it != 0.0 }?.asCoefficientString()
                    ?: "",
                unacceptedValue = quoteChange?.to?.asCoefficientString(),
                direction = quoteChange?.change ?: Change.NONE
            )
    }
}
