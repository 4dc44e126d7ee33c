/*
 * Has the same fields as CouponInfoVO, here for an operation entry; as a plain class it has no
 * generated equals or copy.
 */
package com.meldalor.tickets.commons.ui.vo

import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.vo.CouponAmountChangeState

class OperationInfoVO(
    val marker: String?,
    val title: IStringVO,
    val titleColor: IColorVO,
    val monetaryStakeState: CouponAmountChangeState,
    val bonusStakeState: CouponAmountChangeState?,
    val date: IStringVO,
    val time: IStringVO,
    val type: IStringVO?,
)
