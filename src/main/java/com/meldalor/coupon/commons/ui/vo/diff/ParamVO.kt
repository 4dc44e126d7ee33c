/*
 * Describes a coupon item's parameter for display: the current text, a pending new value, and the
 * direction of change.
 */
package com.meldalor.coupon.commons.ui.vo.diff

import com.meldalor.core.api.ui.Change
import com.meldalor.coupon.api.domain.data.CouponItem
import com.meldalor.coupon.api.domain.data.diff.ParamChange

data class ParamVO(
    val value: String?,
    val unacceptedValue: String?,
    val direction: Change
) {
    companion object {
        /**
         * Prefers the change's fromString and falls back to the item's paramString; a null change
         * gives no pending value and Change.NONE.
         */
        fun create(couponItem: CouponItem, paramChange: ParamChange?) =
            ParamVO(
                value = paramChange?.fromString ?: couponItem.paramString,
                unacceptedValue = paramChange?.toString,
                direction = paramChange?.change ?: Change.NONE
            )
    }
}
