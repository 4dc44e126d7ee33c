/*
 * Extends the bottom-sheet bet delegate with coupon calls for search: select an event's quote with
 * a bet source, refresh coupon items from event updates, and unregister.
 */
package com.meldalor.search.impl.fon.ui.delegate

import com.meldalor.betting.impl.ui.delegate.IBottomSheetBetVMDelegate
import com.meldalor.core.sportbook.api.event.LineEventData
import com.meldalor.core.sportbook.api.quote.domain.LineQuoteData
import com.meldalor.coupon.api.domain.data.BetSource

interface ISearchBottomSheetBetVMDelegate : IBottomSheetBetVMDelegate {

    fun selectCouponItem(event: LineEventData, quote: LineQuoteData, source: BetSource)

    fun updateCouponItems(eventsUpdateInfo: List<LineEventData>)

    fun unregister()
}
