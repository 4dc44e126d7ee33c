/*
 * Keeps only coupon history data whose event id filter is set, that is, wrapped in Some rather
 * than empty.
 */
package com.meldalor.event.ui.viewmodel

import com.meldalor.history.domain.model.CouponHistoryState
import com.gojuno.koptional.Some

import io.reactivex.functions.Predicate

internal object EventViewModelClosure6
    : Predicate<CouponHistoryState.Data> {
    override fun test(it: CouponHistoryState.Data)
        = it.optEventIdsFilter is Some<*>
}
