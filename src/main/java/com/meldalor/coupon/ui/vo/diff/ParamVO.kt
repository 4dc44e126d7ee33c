/*
 * Turns a coupon item and an optional ParamChange into display values: with a change, fromString
 * is shown and toString is the unaccepted value; otherwise paramString is shown with direction
 * NONE.
 */
package com.meldalor.coupon.ui.vo.diff

import com.meldalor.core.ui.vo.Change
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.coupon.domain.data.diff.ParamChange

data class ParamVO(val value: String?,
                   val unacceptedValue: String?,
                   val direction: Change) {
    companion object {
        fun create(couponItem: CouponItem, paramChange: ParamChange?): ParamVO {
            return ParamVO(
                    paramChange?.fromString ?: couponItem.paramString,
                    paramChange?.toString,
                    paramChange?.change ?: Change.NONE
            )
        }
    }
}
