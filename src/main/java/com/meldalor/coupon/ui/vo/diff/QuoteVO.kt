/*
 * Builds coefficient strings for a coupon item's quote: a QuoteChange supplies the shown value
 * (from), the unaccepted value (to) and the direction; without one, or with a null from, the
 * item's quoteValue is shown, and a null unaccepted value means no pending change.
 */
package com.meldalor.coupon.ui.vo.diff

import com.meldalor.core.ui.vo.Change
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.coupon.domain.data.diff.QuoteChange
import com.solrerix.core.common.ext.asCoefficientString

data class QuoteVO(val value: String,
                   val unacceptedValue: String?,
                   val direction: Change) {
    companion object {
        fun create(couponItem: CouponItem, quoteChange: QuoteChange?): QuoteVO {
            return QuoteVO(
                    quoteChange?.from?.asCoefficientString() ?: couponItem.quoteValue.asCoefficientString(),
                    quoteChange?.to?.asCoefficientString(),
                    quoteChange?.change ?: Change.NONE
            )
        }
    }
}
