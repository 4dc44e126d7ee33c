/*
 * Casts a coupon history state to its Data subtype; any other subtype throws ClassCastException,
 * so input must already be limited to Data.
 */
package com.meldalor.event.ui.viewmodel

import com.meldalor.history.domain.model.CouponHistoryState

import io.reactivex.functions.Function

object EventViewModelSpecialInlinedFilterAndMapClosure2
    : Function<CouponHistoryState?, CouponHistoryState.Data> {
    override fun apply(t: CouponHistoryState)
        = t as CouponHistoryState.Data
}
