/*
 * For each coupon sale map it starts a 30-second interval on the view model's sale-changes
 * scheduler, with the first tick immediate. Each tick goes to SaleChangeTimerMapper, and switchMap
 * drops the previous tick's pending timer when a new tick arrives.
 */
package com.meldalor.event.ui.viewmodel

import com.meldalor.history.domain.model.CouponSaleState

import io.reactivex.Observable
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

internal class EventViewModelClosure8(val viewModel: EventViewModel)
    : Function<Map<String, CouponSaleState>, Observable<Boolean>> {
    override fun apply(it: Map<String, CouponSaleState>)
        = Observable.interval(0, 30, TimeUnit.SECONDS, viewModel.saleChangesScheduler)
            .switchMap(SaleChangeTimerMapper(this))
}
