/*
 * Coupon count and coefficient for the drawer header, both held as display strings.
 */
package com.meldalor.drawer.impl.ui.data

import com.solrerix.ui.core.common.vo.IStringVO

data class HeaderCouponInfo(
    val count: IStringVO,
    val coefficient: IStringVO,
)
