/*
 * Pairs a header coupon count with its coefficient as StringVO values.
 */
package com.meldalor.drawer.ui.vo

import com.meldalor.core.vo.StringVO

data class HeaderCouponInfo(
        val count: StringVO,
        val coefficient: StringVO
)
