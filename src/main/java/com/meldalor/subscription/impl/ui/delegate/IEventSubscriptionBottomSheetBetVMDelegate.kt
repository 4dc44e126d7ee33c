/*
 * Bet bottom-sheet contract for subscriptions: it extends IBottomSheetBetVMDelegate with releasing
 * the delegate, batch event updates for coupon items and selecting a single event/quote pair.
 */
package com.meldalor.subscription.impl.ui.delegate

import com.meldalor.betting.impl.ui.delegate.IBottomSheetBetVMDelegate
import com.meldalor.core.sportbook.api.event.LineEventData
import com.meldalor.core.sportbook.api.quote.domain.LineQuoteData
import com.meldalor.coupon.api.domain.data.BetSource

interface IEventSubscriptionBottomSheetBetVMDelegate : IBottomSheetBetVMDelegate {

    fun unregister()

    fun updateCouponItems(eventsUpdateInfo: List<LineEventData>)

    fun selectCouponItem(event: LineEventData, quote: LineQuoteData, source: BetSource)
}
