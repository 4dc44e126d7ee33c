/*
 * Declares the coupon-history screen logic. It exposes streams of filter info, screen state,
 * ticket events and outgoing UI events, a single entry point for incoming UI events, and direct
 * setters for the marker, event and state filters plus an updating toggle.
 */
package com.meldalor.history.api.domain.usecase

import com.meldalor.history.api.domain.CouponHistoryFilterPayload
import com.meldalor.history.api.domain.model.CouponHistoryFiltersInfo
import com.meldalor.history.api.domain.model.CouponHistoryOutgoingUiEvent
import com.meldalor.history.api.domain.model.CouponHistoryState
import com.meldalor.history.api.ui.event.CouponHistoryIncomingUiEvent

import io.reactivex.Completable
import io.reactivex.Observable

interface ICouponHistoryUC {

    val rxFilterInfo: Observable<CouponHistoryFiltersInfo>
    val rxCouponHistoryState: Observable<CouponHistoryState>
    val rxCreateTicketEvent: Observable<String>
    val rxOutgoingUiEvents: Observable<List<CouponHistoryOutgoingUiEvent>>
    val isSmartRequestAvailable: Boolean

    /**
     * Returns a Completable, so success or failure of the handling reaches the caller only through
     * it.
     */
    fun handleUiEvent(incomingEvent: CouponHistoryIncomingUiEvent): Completable

    fun couponMarkerFilter(marker: String)

    fun couponEventsFilter(eventIds: Set<Int>)

    fun couponStateFilterToggle(payload: CouponHistoryFilterPayload)

    fun toggleUpdating(toggle: Boolean)
}
