/*
 * Contract for the top screen's bet bottom-sheet delegate: selecting a tapped quote into the
 * coupon, refreshing coupon items from event lists, ending that refresh registration, and a coupon
 * deep-link check.
 */
package com.meldalor.top.impl.fon.ui.delegate

import androidx.lifecycle.LiveData

import com.meldalor.betting.impl.ui.delegate.IBottomSheetBetVMDelegate
import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.core.sportbook.api.event.EventQuote
import com.meldalor.coupon.api.domain.data.BetSource

interface ITopBottomSheetBetVMDelegate : IBottomSheetBetVMDelegate {

    fun selectCouponItem(event: Event, quote: EventQuote, source: BetSource)

    fun updateCouponItems(events: List<Event>)

    fun unregister()

    val shouldOpenCouponDialog: LiveData<Boolean>

    fun handleCouponDeepLink()
}
