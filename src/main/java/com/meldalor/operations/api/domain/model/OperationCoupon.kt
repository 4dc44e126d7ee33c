/*
 * Immutable coupon whose title, date, time and type are UI string value objects; the title has its
 * own color, while bonus stake state and marker may be null.
 */
package com.meldalor.operations.api.domain.model

import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.vo.CouponAmountChangeState

data class OperationCoupon(
    val title: IStringVO,
    val titleColor: IColorVO,
    val monetaryStakeState: CouponAmountChangeState,
    val bonusStakeState: CouponAmountChangeState?,
    val marker: String?,
    val id: String,
    val saldoId: Long,
    val date: IStringVO,
    val time: IStringVO,
    val type: IStringVO
)
