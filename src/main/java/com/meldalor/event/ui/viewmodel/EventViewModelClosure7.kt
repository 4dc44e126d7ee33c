/*
 * Maps the items of loaded coupon history data to coupon sale states keyed by string, delegating
 * to EventViewModelUtil.mapCouponHistoryState.
 */
package com.meldalor.event.ui.viewmodel

import com.meldalor.event.ui.internal.EventViewModelUtil
import com.meldalor.history.domain.model.CouponHistoryState
import com.meldalor.history.domain.model.CouponSaleState

import io.reactivex.functions.Function

internal object EventViewModelClosure7
    : Function<CouponHistoryState.Data, Map<String, CouponSaleState>> {
    override fun apply(it: CouponHistoryState.Data)
        = EventViewModelUtil.mapCouponHistoryState(it.items)
}
