/*
 * Defines the event screen's bottom-sheet betting delegate on top of the base one: selecting a
 * coupon item from an event and quote, forwarding event updates, exposing bet placement status,
 * and unregistering.
 */
package com.meldalor.event.ui.delegate

import com.meldalor.betting.domain.controller.BetPlaceStatus
import com.meldalor.betting2.domain.data.BetSource
import com.meldalor.betting2.ui.delegate.IBottomSheetBetVMDelegate
import com.meldalor.event.domain.model.EventData
import com.meldalor.event.domain.model.QuoteData
import com.gojuno.koptional.Optional
import io.reactivex.Observable

interface IEventBottomSheetBetVMDelegate : IBottomSheetBetVMDelegate {
    fun selectCouponItem(event: EventData, quote: QuoteData, source: BetSource)
    fun updateCouponItems(eventsUpdateInfo: List<EventData>)
    val rxBetPlaceStatus: Observable<Optional<BetPlaceStatus>>

    fun unregister()
}
