/*
 * Declares the event-specific bet delegate on top of IBottomSheetBetVMDelegate: a bet place status
 * stream, putting an event's quote into the coupon, pushing event updates into existing coupon
 * items, and releasing that update tracking.
 */
package com.meldalor.event.impl.ui.delegate

import com.solrerix.domain.event.model.EventData
import com.solrerix.domain.event.model.QuoteData
import com.meldalor.betting.api.domain.data.BetPlaceStatus
import com.meldalor.betting.impl.ui.delegate.IBottomSheetBetVMDelegate
import com.meldalor.coupon.api.domain.data.BetSource
import com.gojuno.koptional.Optional

import io.reactivex.Observable

interface IEventBottomSheetBetVMDelegate : IBottomSheetBetVMDelegate {

    val rxBetPlaceStatus: Observable<Optional<BetPlaceStatus>>

    fun selectCouponItem(event: EventData, quote: QuoteData, source: BetSource)

    fun updateCouponItems(eventsUpdateInfo: List<EventData>)

    /**
     * Releases the coupon update tracking; callers invoke it once when the owner is torn down.
     */
    fun unregister()
}
