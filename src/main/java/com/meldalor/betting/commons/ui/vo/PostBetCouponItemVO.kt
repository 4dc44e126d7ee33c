/*
 * Holds display texts for one coupon item's name, quote and coefficient.
 */
package com.meldalor.betting.commons.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO

data class PostBetCouponItemVO(
    val name: IStringVO,
    val quoteName: IStringVO,
    val coefficient: IStringVO
)
