/*
 * Filter step that passes only coupon history states of the Data subtype.
 */
package com.meldalor.event.ui.viewmodel

import com.meldalor.history.domain.model.CouponHistoryState

import io.reactivex.functions.Predicate

object EventViewModelSpecialInlinedFilterAndMapClosure
    : Predicate<CouponHistoryState?> {
    override fun test(it: CouponHistoryState)
        = it is CouponHistoryState.Data
}
