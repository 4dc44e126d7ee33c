/*
 * On each tick it compares the view model's current coupon sales info with the last processed one
 * and publishes the resulting sale change state. It then records the current info as processed
 * and, after 10 seconds, emits that state's isColored flag.
 */
package com.meldalor.event.ui.viewmodel

import com.meldalor.event.ui.internal.EventViewModelUtil

import io.reactivex.Observable
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

internal class SaleChangeTimerMapper(private val stream: EventViewModelClosure8)
    : Function<Long, Observable<Boolean>> {
    override fun apply(it: Long): Observable<Boolean> {
        val currentCouponSalesInfo = stream.viewModel.rxCurrentCouponSalesInfo.value
        val eventSaleChange = EventViewModelUtil.getEventSaleChange(currentCouponSalesInfo,
            stream.viewModel.latestProcessedCouponSalesInfo
        )
        stream.viewModel.rxSaleChangeState.accept(eventSaleChange)
        // This runs after the comparison, so the next tick diffs against this tick's info.
        stream.viewModel.latestProcessedCouponSalesInfo = currentCouponSalesInfo
        return Observable.timer(10, TimeUnit.SECONDS, stream.viewModel.saleChangesScheduler)
            .map(SaleChangeColoredPredicate(eventSaleChange))
    }
}
