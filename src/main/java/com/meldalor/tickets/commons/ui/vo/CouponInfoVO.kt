/*
 * Holds a coupon entry's display data: marker, coloured title, stake states, date, time and
 * optional type.
 */
package com.meldalor.tickets.commons.ui.vo

import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.vo.CouponAmountChangeState

/**
 * As a plain class, two instances compare by identity, not by field values.
 */
class CouponInfoVO(
    val marker: String?,
    val title: IStringVO,
    val titleColor: IColorVO,
    val monetaryStakeState: CouponAmountChangeState,
    val bonusStakeState: CouponAmountChangeState?,
    val date: IStringVO,
    val time: IStringVO,
    val type: IStringVO?,
)
