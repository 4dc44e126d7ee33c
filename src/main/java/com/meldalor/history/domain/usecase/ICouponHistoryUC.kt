/*
 * Declares the coupon history use case contract: callers push UI events and filter settings in,
 * and read history state, outgoing UI events and filter info back as observables.
 */
package com.meldalor.history.domain.usecase

import com.meldalor.history.domain.CouponHistoryFilterPayload
import com.meldalor.history.domain.model.CouponHistoryOutgoingUiEvent
import com.meldalor.history.domain.model.CouponHistoryState
import com.meldalor.history.ui.event.CouponHistoryIncomingUiEvent
import com.meldalor.history.ui.vo.filter.CouponHistoryFiltersInfo2

import io.reactivex.Completable
import io.reactivex.Observable

interface ICouponHistoryUC {

    fun handleUiEvent(event: CouponHistoryIncomingUiEvent): Completable

    fun couponEventsFilter(eventIds: Set<Int>?)

    fun couponMarkerFilter(marker: String?)

    fun couponStateFilterToggle(filter: CouponHistoryFilterPayload?)

    fun switchCouponConditionsFetching(enabled: Boolean)

    val rxCouponHistoryState: Observable<CouponHistoryState>

    /**
     * Each emission carries a list of events rather than a single event.
     */
    val rxOutgoingUiEvents: Observable<List<CouponHistoryOutgoingUiEvent>>

    val rxFilterInfo: Observable<CouponHistoryFiltersInfo2>
}
