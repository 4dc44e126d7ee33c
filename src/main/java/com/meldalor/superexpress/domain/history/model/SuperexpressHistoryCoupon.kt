/*
 * Holds one history coupon as preformatted StringVO titles, plus its games, status, raw
 * registration time and detail view objects.
 */
package com.meldalor.superexpress.domain.history.model

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO

/**
 * winSumTitle and betCountTitle are nullable, so consumers must handle their absence; rawRegTime
 * keeps the raw Long beside the formatted date and time titles.
 */
data class SuperexpressHistoryCoupon(
        val marker: String,
        val numberTitle: StringVO,
        val statusTitle: StringVO,
        val dateTitle: StringVO,
        val timeTitle: StringVO,
        val variantCount: StringVO,
        val games: List<SuperexpressHistoryGameData>,
        val stakeSumTitle: StringVO,
        val winSumTitle: StringVO?,
        val status: SuperexpressHistoryCouponStatus,
        val rawRegTime: Long,
        val detailItems: List<IViewObject>,
        val betCountTitle: StringVO?
)
