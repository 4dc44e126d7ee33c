/*
 * Holds a superexpress history coupon prepared for display. It pairs formatted titles with the raw
 * registration time, the status, the game rows and the detail view objects. winSumTitle and
 * betCountTitle may be null.
 */
package com.meldalor.operations.impl.ui.data

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

/**
 * marker is nullable, and rawRegTime keeps the unformatted time next to dateTitle and timeTitle.
 */
data class SuperexpressHistoryCoupon(
    val marker: String?,
    val numberTitle: IStringVO,
    val statusTitle: IStringVO,
    val dateTitle: IStringVO,
    val timeTitle: IStringVO,
    val variantCount: IStringVO,
    val games: List<SuperexpressHistoryGameData>,
    val stakeSumTitle: IStringVO,
    val winSumTitle: IStringVO?,
    val status: SuperexpressHistoryCouponStatus,
    val rawRegTime: Long,
    val detailItems: List<IViewObject>,
    val betCountTitle: IStringVO?
)
