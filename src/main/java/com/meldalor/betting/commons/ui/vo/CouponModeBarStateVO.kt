/*
 * Holds the coupon mode bar's text, its optional aggregate quote and a system-bet-type flag.
 */
package com.meldalor.betting.commons.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.coupon.commons.ui.vo.diff.QuoteVO

data class CouponModeBarStateVO(
    val mainText: IStringVO,
    val aggregateQuote: QuoteVO?,
    val isSystemBetType: Boolean
)
