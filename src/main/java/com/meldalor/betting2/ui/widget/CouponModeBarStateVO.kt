/*
 * Input to CouponModeBar.acceptState; a null aggregateQuote hides the quote.
 */
package com.meldalor.betting2.ui.widget

import com.meldalor.core.vo.StringVO
import com.meldalor.coupon.ui.vo.diff.QuoteVO

data class CouponModeBarStateVO(
    val mainText: StringVO,
    val aggregateQuote: QuoteVO?
)
